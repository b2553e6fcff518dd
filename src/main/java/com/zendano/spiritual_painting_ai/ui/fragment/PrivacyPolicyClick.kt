/*
 * Passes the title 隐私政策 (privacy policy) and fragment.userYSZC to intentWeb; no login check comes
 * first.
 */
package com.zendano.spiritual_painting_ai.ui.fragment

import android.view.View

internal class PrivacyPolicyClick(private val fragment: MeFragment) : (View) -> Unit {
    override fun invoke(p1: View) {
        fragment.intentWeb("隐私政策", fragment.userYSZC)
    }
}
