/*
 * Holds one page of results: total and list, defaulting to 0 and empty.
 */
package com.zendano.spiritual_painting_ai.been.json

class MeSharePageBeen {

    var total: Int = 0
    var list: MutableList<MeShareListBeen> = mutableListOf()
}
