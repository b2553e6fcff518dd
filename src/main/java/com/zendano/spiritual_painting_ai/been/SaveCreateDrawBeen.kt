/*
 * Fields of a saved draw request, all strings starting empty.
 */
package com.zendano.spiritual_painting_ai.been

import com.alibaba.fastjson.annotation.JSONField

class SaveCreateDrawBeen {
    var words: String = ""
    var styleId: String = ""
    var size: String = ""
    var visitImg: String = ""
    var negativeWords: String = ""//反向词
    var visitPerc: String = ""
    var fastModel: String = ""
    /**
     * The setter's JSONField maps the JSON key isFHD when fastjson fills this object.
     */
    @set:JSONField(name = "isFHD")
    var isFHD: String = ""
}
