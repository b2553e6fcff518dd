/*
 * Clickable text span that opens WebRuleActivity with the activity's memberXieyiUrl under the
 * title 会员协议.
 */
package com.zendano.spiritual_painting_ai.ui.activity

import android.content.Intent
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

internal class MemberAgreementSpan(private val activity: MemberActivity) : ClickableSpan() {
    override fun onClick(widget: View) {
        val intent = Intent(activity, WebRuleActivity::class.java).apply {
            putExtra("LoadUrl", activity.memberXieyiUrl)
            putExtra("WebTitle", "会员协议")
        }
        activity.startActivity(intent)
    }

    /**
     * super is not called, so ClickableSpan's link colour and underline are both skipped and the
     * text keeps its surrounding look.
     */
    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
    }
}
