/*
 * List item for a multi-type adapter whose view type is taken from size.
 */
package com.zendano.spiritual_painting_ai.been.json

import com.chad.library.adapter.base.entity.MultiItemEntity

class CreateListBeen : MultiItemEntity {

    var id: String = ""
    var url: String = ""
    var hasLike: Boolean = false
    var goodsCount: Int? = 0
    var size: Int = -1

    /**
     * Returns size, so an item whose size was never set reports view type -1.
     */
    override val itemType: Int
        get() = size
}
