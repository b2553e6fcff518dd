/*
 * Mutable width-and-height pair; both stay zero until a caller sets them.
 */
package com.zendano.spiritual_painting_ai.utils

/**
 * 作品图片的显示宽高
 */
class CreateImgSizeCal {
    var width: Int = 0
    var height: Int = 0
}
