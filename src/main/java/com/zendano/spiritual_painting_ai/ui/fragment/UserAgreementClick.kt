/*
 * Passes the title 用户协议 (user agreement) and fragment.userXY to intentWeb; no login check comes
 * first.
 */
package com.zendano.spiritual_painting_ai.ui.fragment

import android.view.View

internal class UserAgreementClick(private val fragment: MeFragment) : (View) -> Unit {
    override fun invoke(p1: View) {
        fragment.intentWeb("用户协议", fragment.userXY)
    }
}
