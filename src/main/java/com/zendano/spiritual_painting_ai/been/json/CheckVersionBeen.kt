/*
 * Carries version-check fields: every Int defaults to -1 and both strings to empty, so an unset
 * number reads as -1.
 */
package com.zendano.spiritual_painting_ai.been.json

class CheckVersionBeen {

    var appType: Int = -1
    var osType: Int = -1
    var sort: Int = -1
    var forceUpdate: Int = -1
    var content: String = ""
    var androidDownUrl: String = ""
}
