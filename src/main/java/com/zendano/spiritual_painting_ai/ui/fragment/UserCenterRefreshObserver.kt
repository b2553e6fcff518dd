/*
 * Calls fragment.userCenter() each time the observed Boolean is true; false values are ignored.
 */
package com.zendano.spiritual_painting_ai.ui.fragment

import androidx.lifecycle.Observer

internal class UserCenterRefreshObserver(private val fragment: MeFragment) : Observer<Boolean> {
    override fun onChanged(t: Boolean) {
        if (t) fragment.userCenter()
    }
}
