/*
 * Opens AccountCancelActivity when clicked, but only after MeFragment's isLoginIntent() returns
 * true; otherwise the click has no effect.
 */
package com.zendano.spiritual_painting_ai.ui.fragment

import android.content.Intent
import android.view.View

import com.zendano.spiritual_painting_ai.ui.activity.AccountCancelActivity

internal class AccountCancelClick(private val fragment: MeFragment) : (View) -> Unit {
    override fun invoke(p1: View) {
        if (!fragment.isLoginIntent()) return
        fragment.startActivity(Intent(fragment.requireContext(), AccountCancelActivity::class.java))
    }
}
