package com.zendano.spiritual_painting_ai.ui.fragment

import android.view.View

/**
 * Click handler whose only effect is the isLoginIntent() call.
 */
internal class LoginCheckClick(private val fragment: MeFragment) : (View) -> Unit {
    override fun invoke(p1: View) {
        // Only runs the login check; the result is not needed here
        fragment.isLoginIntent()
    }
}
