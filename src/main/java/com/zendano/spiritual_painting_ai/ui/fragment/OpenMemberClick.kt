/*
 * Starts MemberActivity using fragment.context, and does nothing unless isLoginIntent() returns
 * true. Its body is the same as OpenMemberPageClick's.
 */
package com.zendano.spiritual_painting_ai.ui.fragment

import android.content.Intent
import android.view.View

import com.zendano.spiritual_painting_ai.ui.activity.MemberActivity

internal class OpenMemberClick(private val fragment: MeFragment) : (View) -> Unit {
    override fun invoke(p1: View) {
        if (!fragment.isLoginIntent()) return
        fragment.startActivity(Intent(fragment.context, MemberActivity::class.java))
    }
}
