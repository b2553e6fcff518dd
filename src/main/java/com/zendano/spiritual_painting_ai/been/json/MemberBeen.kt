/*
 * Groups the price and evaluation lists with two URL strings; both lists start empty rather than
 * null.
 */
package com.zendano.spiritual_painting_ai.been.json

class MemberBeen {
    var memberConfigs: List<MemberPriceBeen> = ArrayList()
    var evaList: List<MemberPriceEvaList> = ArrayList()
    var memberXieyiUrl: String = ""
    var autoSubXieyiUrl: String = ""
}
