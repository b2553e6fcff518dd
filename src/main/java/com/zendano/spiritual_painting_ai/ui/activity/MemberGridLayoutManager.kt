/*
 * Two-column vertical grid with vertical scrolling turned off, so the grid cannot scroll at all.
 */
package com.zendano.spiritual_painting_ai.ui.activity

import androidx.recyclerview.widget.GridLayoutManager

class MemberGridLayoutManager(activity: MemberActivity) : GridLayoutManager(activity, 2) {
    override fun canScrollVertically(): Boolean {
        return false
    }
}
