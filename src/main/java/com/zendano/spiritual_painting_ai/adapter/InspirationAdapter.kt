/*
 * Lists inspiration tips as item_pop_inspiration rows, each showing only the words text of its
 * InspirationTipBeen.
 */
package com.zendano.spiritual_painting_ai.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zendano.spiritual_painting_ai.R
import com.zendano.spiritual_painting_ai.been.json.InspirationTipBeen

class InspirationAdapter : BaseQuickAdapter<InspirationTipBeen, BaseViewHolder>(R.layout.item_pop_inspiration) {
    override fun convert(holder: BaseViewHolder, item: InspirationTipBeen) {
        holder.apply {
            setText(R.id.tvTipsTitle, item.words)
        }
    }
}
