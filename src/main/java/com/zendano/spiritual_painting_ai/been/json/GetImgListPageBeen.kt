/*
 * Holds one page of results: total and list, defaulting to 0 and empty.
 */
package com.zendano.spiritual_painting_ai.been.json

class GetImgListPageBeen {

    var total: Int = 0
    var list: MutableList<GetImgListBeen> = mutableListOf()
}
