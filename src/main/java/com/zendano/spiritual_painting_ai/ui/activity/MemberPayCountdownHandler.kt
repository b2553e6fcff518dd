/*
 * Runs the pay countdown on the given looper. Each 69632 message shows the activity's payEndTime,
 * lowers it by one and sends itself again after 1000 ms. Once payEndTime is zero or below, it
 * stops and stores a deadline in MMKV.
 */
package com.zendano.spiritual_painting_ai.ui.activity

import android.os.Handler
import android.os.Looper
import android.os.Message
import play.lq_empty.base.util.MMKVUtil
import play.lq_empty.base.util.TimeManagerUtil

class MemberPayCountdownHandler(
    private val activity: MemberActivity,
    looper: Looper
) : Handler(looper) {
    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        if (msg.what == 69632) {
            if (activity.payEndTime > 0) {
                val timeStr = TimeManagerUtil.formatLongToTimeStrReceipt(activity.payEndTime)
                val mPagerNormalViewHolder = activity.mBinding
                mPagerNormalViewHolder?.tvMorePayTime?.text = "支付剩余时间：$timeStr"
                // A payEndTime of 3 shows three ticks; the fourth message takes the else branch.
                activity.payEndTime--
                sendEmptyMessageDelayed(69632, 1000)
            } else {
                //倒计时结束，记录支付截止时间
                val currentTimeMillis = System.currentTimeMillis()
                // 24 * 60 * 60 * 1000 = 86,400,000 ms, so the stored deadline is one day after
                // this moment.
                MMKVUtil.getMKV().encode("MemberPayTimeEnd", currentTimeMillis + 24 * 60 * 60 * 1000L)
            }
        }
    }
}
