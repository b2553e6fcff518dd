// Stand-in for Alipay's PayTask (billing that can't be had here: no Alipay app, no gateway): every order is left unpaid.
package com.alipay.sdk.app

import android.app.Activity

class PayTask(@Suppress("UNUSED_PARAMETER") activity: Activity) {

    /** Alipay's answer to an order: resultStatus 6001, the payment left unpaid. */
    fun payV2(orderInfo: String, @Suppress("UNUSED_PARAMETER") showLoading: Boolean): Map<String, String> = answer(orderInfo)

    companion object {
        /** Only a test replaces this. */
        @JvmStatic
        var answer: (String) -> Map<String, String> = { mapOf("resultStatus" to "6001", "result" to "", "memo" to "用户中途取消") }
    }
}
