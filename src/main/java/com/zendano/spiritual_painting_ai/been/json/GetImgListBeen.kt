/*
 * Image list entry that a multi-type adapter lays out by its status, with choice, edit and index
 * fields kept alongside the image data.
 */
package com.zendano.spiritual_painting_ai.been.json

import com.chad.library.adapter.base.entity.MultiItemEntity

class GetImgListBeen : MultiItemEntity {

    var isChoice = false
    var isEdit = false
    var indexDate: String = ""
    var isMakeResult = false
    var createDate: Long = 0
    var failReason: String = ""
    var modelName: String = ""
    var id: String = ""
    var status: Int = -9999
    var url: String = ""
    var indexTitle: String = ""

    /**
     * Returns status, so an entry that never had a status set reports the -9999 default as its
     * view type.
     */
    override val itemType: Int
        get() = status
}
