/*
 * Starts MeShareActivity using fragment.context when clicked. The launch is skipped entirely when
 * isLoginIntent() returns false.
 */
package com.zendano.spiritual_painting_ai.ui.fragment

import android.content.Intent
import android.view.View

import com.zendano.spiritual_painting_ai.ui.activity.MeShareActivity

internal class ShareClick(private val fragment: MeFragment) : (View) -> Unit {
    override fun invoke(p1: View) {
        if (!fragment.isLoginIntent()) return
        fragment.startActivity(Intent(fragment.context, MeShareActivity::class.java))
    }
}
