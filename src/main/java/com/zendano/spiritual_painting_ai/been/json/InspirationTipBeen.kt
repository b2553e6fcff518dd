/*
 * Holds an id, a model id and words, all strings defaulting to empty; here modelId is a String,
 * not an Int.
 */
package com.zendano.spiritual_painting_ai.been.json

class InspirationTipBeen {

    var modelId: String = ""
    var id: String = ""
    var words: String = ""
}
