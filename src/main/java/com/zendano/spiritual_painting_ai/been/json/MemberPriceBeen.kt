/*
 * One price option: price and costPrice are strings rather than numbers, and isChoice starts
 * false.
 */
package com.zendano.spiritual_painting_ai.been.json

class MemberPriceBeen {

    var price: String = ""
    var roleType: Int = 0
    var topTitle: String = ""
    var buttonTitle: String = ""
    var costPrice: String = ""

    var isChoice = false
}
