/*
 * Once isLoginIntent() returns true, starts WebRuleActivity with the fragment's customerUrl under
 * the "LoadUrl" extra and a fixed title under "WebTitle".
 */
package com.zendano.spiritual_painting_ai.ui.fragment

import android.content.Intent
import android.view.View

import com.zendano.spiritual_painting_ai.ui.activity.WebRuleActivity

internal class CustomerServiceClick(private val fragment: MeFragment) : (View) -> Unit {
    override fun invoke(p1: View) {
        if (!fragment.isLoginIntent()) return
        val intent = Intent(fragment.requireContext(), WebRuleActivity::class.java)
        intent.putExtra("LoadUrl", fragment.customerUrl)
        // The title text means "online customer service".
        intent.putExtra("WebTitle", "在线客服")
        fragment.startActivity(intent)
    }
}
