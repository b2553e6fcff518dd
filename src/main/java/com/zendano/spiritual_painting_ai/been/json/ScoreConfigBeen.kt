/*
 * Score purchase option; score and price are strings, not numbers.
 */
package com.zendano.spiritual_painting_ai.been.json

class ScoreConfigBeen {
    var score: String = "" //分数
    var price: String = "" //售价

    var isChoice = false // 是否选中
}
