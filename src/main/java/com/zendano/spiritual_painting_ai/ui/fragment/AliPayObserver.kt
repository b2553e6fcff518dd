/*
 * Each non-empty String it observes goes to fragment.rechargeAmount?.requestAliPay. An empty
 * string, or a null rechargeAmount, makes the change a no-op.
 */
package com.zendano.spiritual_painting_ai.ui.fragment

import android.text.TextUtils

import androidx.lifecycle.Observer

internal class AliPayObserver(private val fragment: MeFragment) : Observer<String> {
    override fun onChanged(it: String) {
        if (!TextUtils.isEmpty(it)) fragment.rechargeAmount?.requestAliPay(it)
    }
}
