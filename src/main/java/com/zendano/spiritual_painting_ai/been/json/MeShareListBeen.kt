/*
 * One share record holding an image id, URL and words, plus a nullable shareStatus and a failure
 * reason.
 */
package com.zendano.spiritual_painting_ai.been.json

class MeShareListBeen {

    var createDate: Long = 0
    var shareStatus: Int? = null
    var failReason: String = ""
    var id: String = ""
    var url: String = ""
    var words: String = ""
    var imgId: String = ""
}
