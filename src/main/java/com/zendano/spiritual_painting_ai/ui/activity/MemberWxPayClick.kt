/*
 * Click handler that sets the activity's orderTarget to 1 and marks the ivWxPayStatus icon as
 * chosen while resetting ivAliPayStatus.
 */
package com.zendano.spiritual_painting_ai.ui.activity

import android.view.View
import com.zendano.spiritual_painting_ai.R
import com.zendano.spiritual_painting_ai.databinding.ActivityMemberBinding

internal class MemberWxPayClick(
    private val activity: MemberActivity,
    private val bind: ActivityMemberBinding
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        // MemberCreateOrderClick later sends this value as the string "1".
        activity.orderTarget = 1
        bind.ivWxPayStatus.setImageResource(R.drawable.icon_member_pay_choice)
        bind.ivAliPayStatus.setImageResource(R.drawable.icon_member_pay_no)
    }
}
