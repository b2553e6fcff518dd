/*
 * When clicked, calls presenter.showCustomerPopQun with the fragment's context, but only if
 * fragment.isLoginIntent() returns true.
 */
package com.zendano.spiritual_painting_ai.ui.fragment

import android.view.View

internal class CustomerQunPopClick(private val fragment: MeFragment) : (View) -> Unit {
    override fun invoke(p1: View) {
        if (!fragment.isLoginIntent()) return
        fragment.presenter.showCustomerPopQun(fragment.requireContext())
    }
}
