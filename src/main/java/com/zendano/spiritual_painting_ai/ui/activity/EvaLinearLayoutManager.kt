/*
 * Vertical linear layout, the LinearLayoutManager default, on a MemberActivity context, with
 * scrolling disabled on both axes.
 */
package com.zendano.spiritual_painting_ai.ui.activity

import androidx.recyclerview.widget.LinearLayoutManager

internal class EvaLinearLayoutManager(activity: MemberActivity) :
    LinearLayoutManager(activity) {
    override fun canScrollVertically(): Boolean = false
    override fun canScrollHorizontally(): Boolean = false
}
