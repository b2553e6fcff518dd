package com.zendano.spiritual_painting_ai.ui.fragment

import android.view.View

/**
 * The role-type label's own no-op handler, with the same empty behavior as UserCenterNoOpClick.
 */
internal object RoleTypeNoOpClick : (View) -> Unit {
    override fun invoke(p1: View) {
    }
}
