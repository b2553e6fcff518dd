/*
 * Draws a row of user avatars, each 30dp square, laid out to overlap so they look stacked.
 */
package com.zendano.spiritual_painting_ai.adapter

import android.widget.FrameLayout
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zendano.libcommon.utils.Utils
import com.zendano.spiritual_painting_ai.R
import org.raphets.roundimageview.RoundImageView

class EvaUserHeadAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.layout_member_eva_head) {
    override fun convert(holder: BaseViewHolder, item: String) {
        val ivImageView = holder.getView<RoundImageView>(R.id.ivHeadEva)
        Glide.with(context).load(item).into(ivImageView)

        val params = FrameLayout.LayoutParams(Utils.dip2px(context, 30f), Utils.dip2px(context, 30f))
        // The first avatar has no margin and each later one gets a -10dp start margin, so three
        // avatars span 30 + 20 + 20 = 70dp instead of 90dp.
        if (holder.position == 0) {
            params.marginStart = 0
        } else {
            params.marginStart = -Utils.dip2px(context, 10f)
        }
        ivImageView.layoutParams = params
    }
}
