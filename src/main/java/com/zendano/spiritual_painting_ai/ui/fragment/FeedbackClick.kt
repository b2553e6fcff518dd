/*
 * Starts FeedbackActivity from MeFragment when clicked. The launch happens only if isLoginIntent()
 * returns true; otherwise the click is ignored.
 */
package com.zendano.spiritual_painting_ai.ui.fragment

import android.content.Intent
import android.view.View

import com.zendano.spiritual_painting_ai.ui.activity.FeedbackActivity

internal class FeedbackClick(private val fragment: MeFragment) : (View) -> Unit {
    override fun invoke(p1: View) {
        if (!fragment.isLoginIntent()) return
        fragment.startActivity(Intent(fragment.requireContext(), FeedbackActivity::class.java))
    }
}
