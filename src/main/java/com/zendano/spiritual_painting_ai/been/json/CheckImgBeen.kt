/*
 * Holds a nullable status code together with a failure reason and a URL, both empty strings by
 * default.
 */
package com.zendano.spiritual_painting_ai.been.json

class CheckImgBeen {

    var status: Int? = null
    var failReason: String = ""
    var url: String = ""
}
