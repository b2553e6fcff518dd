/*
 * Horizontal, non-reversed linear layout on a MemberActivity context that refuses scrolling on
 * both axes, so only items that fit are seen.
 */
package com.zendano.spiritual_painting_ai.ui.activity

import androidx.recyclerview.widget.LinearLayoutManager

internal class EvaHeadLayoutManager(activity: MemberActivity) :
    LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false) {
    override fun canScrollVertically(): Boolean = false
    override fun canScrollHorizontally(): Boolean = false

}
