/*
 * When clicked, calls presenter.showExitAppPop with the fragment's context, only if
 * fragment.isLoginIntent() returns true.
 */
package com.zendano.spiritual_painting_ai.ui.fragment

import android.view.View

internal class ExitAppPopClick(private val fragment: MeFragment) : (View) -> Unit {
    override fun invoke(p1: View) {
        if (!fragment.isLoginIntent()) return
        fragment.presenter.showExitAppPop(fragment.requireContext())
    }
}
