package com.zendano.spiritual_painting_ai.ui.fragment

import android.view.View

/**
 * A separate no-op handler with the same empty behavior as UserCenterNoOpClick.
 */
internal object UserCenterNoOpClickB : (View) -> Unit {
    override fun invoke(p1: View) {
    }
}
