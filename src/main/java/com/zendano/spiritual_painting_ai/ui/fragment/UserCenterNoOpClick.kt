/*
 * A stateless singleton click handler: invoke ignores the view and does nothing.
 */
package com.zendano.spiritual_painting_ai.ui.fragment

import android.view.View

internal object UserCenterNoOpClick : (View) -> Unit {
    override fun invoke(p1: View) {
    }
}
