/*
 * Watches a Boolean. On true, it puts the default head drawable back on the avatar view and calls
 * isLoginControl(false) on the fragment; false changes nothing.
 */
package com.zendano.spiritual_painting_ai.ui.fragment

import androidx.lifecycle.Observer

import com.zendano.spiritual_painting_ai.R
import com.zendano.spiritual_painting_ai.databinding.FragmentMeBinding

internal class HeadResetObserver(
    private val binding: FragmentMeBinding,
    private val fragment: MeFragment,
) : Observer<Boolean> {
    override fun onChanged(t: Boolean) {
        if (t) {
            binding.ivUserHead.setImageResource(R.drawable.icon_defualt_head)
            fragment.isLoginControl(false)
        }
    }
}
