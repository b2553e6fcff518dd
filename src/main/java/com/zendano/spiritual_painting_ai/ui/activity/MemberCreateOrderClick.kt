/*
 * Click handler that asks the activity's presenter to create a paid order from payType and
 * orderTarget; the target is sent as a decimal string, so 1 becomes "1".
 */
package com.zendano.spiritual_painting_ai.ui.activity

import android.view.View

internal class MemberCreateOrderClick(
    private val activity: MemberActivity
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        val presenter = activity.presenter
        presenter.createOrderPay(activity, activity.payType, activity.orderTarget.toString())
    }
}
