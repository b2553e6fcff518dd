/*
 * Horizontal linear layout with vertical scrolling disabled, while horizontal scrolling stays
 * allowed.
 */
package com.zendano.spiritual_painting_ai.ui.activity

import androidx.recyclerview.widget.LinearLayoutManager

class MemberLinearLayoutManager(activity: MemberActivity) :
    LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false) {
    override fun canScrollVertically(): Boolean {
        return false
    }
}
