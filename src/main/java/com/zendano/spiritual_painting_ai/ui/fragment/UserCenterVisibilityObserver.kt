/*
 * On true, calls fragment.userCenter() and then sets rlAccountCancel and rlExitAccount to VISIBLE.
 * False changes nothing, so this observer never hides those views.
 */
package com.zendano.spiritual_painting_ai.ui.fragment

import android.view.View

import androidx.lifecycle.Observer

import com.zendano.spiritual_painting_ai.databinding.FragmentMeBinding

internal class UserCenterVisibilityObserver(
    private val fragment: MeFragment,
    private val binding: FragmentMeBinding,
) : Observer<Boolean> {
    override fun onChanged(t: Boolean) {
        if (t) {
            fragment.userCenter()
            binding.rlAccountCancel.visibility = View.VISIBLE
            binding.rlExitAccount.visibility = View.VISIBLE
        }
    }
}
