/*
 * One image size option; type and biliIcon start at -1, unchosen.
 */
package com.zendano.spiritual_painting_ai.been

class CreateImageSizeBeen {
    var type = -1
    var biliName = ""
    var biliExplain = ""
    var biliIcon = -1
    var isChoice = false
}
