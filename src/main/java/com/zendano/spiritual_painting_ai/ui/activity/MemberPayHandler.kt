/*
 * Handler bound to the constructing thread's looper. A SDK_PAY_FLAG message's map is wrapped in
 * PayResult and passed to aliPayReuslt. A SEND_MEMBER_MSG message only increments requestIndex.
 */
package com.zendano.spiritual_painting_ai.ui.activity

import android.os.Handler
import android.os.Message
import com.zendano.spiritual_painting_ai.been.json.PayResult

class MemberPayHandler(private val activity: MemberActivity) : Handler() {
    override fun handleMessage(msg: Message) {
        val what = msg.what
        if (what == activity.SDK_PAY_FLAG) {
            // obj must be a Map<String, String>; any other object makes this cast throw
            // ClassCastException.
            @Suppress("UNCHECKED_CAST") val it = msg.obj as Map<String, String>
            @Suppress("DEPRECATION") val payResult = PayResult(it)
            @Suppress("UNUSED_VARIABLE") val resultInfo =
                payResult.result
            activity.aliPayReuslt(payResult)
        } else if (what == activity.SEND_MEMBER_MSG) {
            activity.requestIndex++
        }
    }
}
