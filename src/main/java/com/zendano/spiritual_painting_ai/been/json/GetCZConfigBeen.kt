/*
 * Config values: freeCount is a nullable String, unlike the Int fhdScore, so readers must handle
 * null and parse it themselves.
 */
package com.zendano.spiritual_painting_ai.been.json

class GetCZConfigBeen {

    var openHd: Boolean = false
    var fhdScore: Int = 0
    var freeCount: String? = null
    var mjModelId: String = ""
}
