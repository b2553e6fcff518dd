/*
 * After isLoginIntent() returns true, shows the presenter's score popup with the fragment's
 * context, score and scoreConfig as they stand at click time.
 */
package com.zendano.spiritual_painting_ai.ui.fragment

import android.view.View

internal class ScorePopClick(private val fragment: MeFragment) : (View) -> Unit {
    override fun invoke(p1: View) {
        if (!fragment.isLoginIntent()) return
        fragment.presenter.showScorePop(fragment.requireContext(), fragment.score, fragment.scoreConfig)
    }
}
