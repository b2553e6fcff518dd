/*
 * Mutable holder for one creation's detail: words and negative words, model and style data, author
 * name and head image, like state, size values and a list of image URLs.
 */
package com.zendano.spiritual_painting_ai.been.json

class CreateDetailBeen {

    var words: String = ""
    var hasVisitImg = false
    /**
     * modelId and goodsCount are nullable Ints, so readers must handle null rather than relying on
     * a numeric default.
     */
    var modelId: Int? = null
    var nickName: String = ""
    var modelName: String = ""
    var goodsCount: Int? = null
    var headImgUrl: String = ""
    var size: Int = -1
    var shareId: String = ""
    var styleName: String = ""
    var createDate: Long = 0
    var hasLike: Boolean = false
    var styleId: String = ""
    var sizeStr: String = ""
    var negativeWords: String = ""
    var resolution: String = ""
    var isMJ = false
    var isFHD = false

    /**
     * Starts as an empty list, so iterating it before assignment yields no images instead of
     * failing.
     */
    var imgUrl: List<ImgUrlList> = ArrayList()
}
