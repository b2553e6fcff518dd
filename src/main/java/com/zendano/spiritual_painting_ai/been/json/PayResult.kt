/*
 * Copies three keys out of the map. Each value is null when its key is absent.
 */
package com.zendano.spiritual_painting_ai.been.json

/** 支付宝支付结果（PayTask.payV2 返回的 map） */
class PayResult(rawResult: Map<String, String>) {
    val resultStatus: String? = rawResult["resultStatus"]
    val result: String? = rawResult["result"]
    val memo: String? = rawResult["memo"]
}
