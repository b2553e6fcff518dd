/*
 * Passes each observed WxPrePayBeen to fragment.rechargeAmount?.requestWxPay. When rechargeAmount
 * is null, the update is dropped.
 */
package com.zendano.spiritual_painting_ai.ui.fragment

import androidx.lifecycle.Observer

import com.zendano.spiritual_painting_ai.been.json.WxPrePayBeen

internal class WxPayObserver(private val fragment: MeFragment) : Observer<WxPrePayBeen> {
    override fun onChanged(it: WxPrePayBeen) {
        fragment.rechargeAmount?.requestWxPay(it)
    }
}
