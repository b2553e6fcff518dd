/*
 * Shows style options as a title over an image loaded from the icon value. A selection overlay
 * appears only on items whose isChoice is set; the caller sets that flag and triggers the refresh.
 */
package com.zendano.spiritual_painting_ai.adapter

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zendano.spiritual_painting_ai.R
import com.zendano.spiritual_painting_ai.been.json.StyleBeen
import org.raphets.roundimageview.RoundImageView

class CreateStyleAdapter : BaseQuickAdapter<StyleBeen, BaseViewHolder>(R.layout.item_create_style) {

    override fun convert(holder: BaseViewHolder, item: StyleBeen) {
        holder.apply {
            setText(R.id.tvStyleTitle, item.name)
            val roundImageView = getView<RoundImageView>(R.id.ivStyleBg)
            Glide.with(context).load(item.icon).into(roundImageView)//图片
            if (item.isChoice) {
                // setGone with false makes the overlay visible, and true hides it, so both
                // branches are needed to reset recycled rows.
                setGone(R.id.llStyleChoiceBg, false)
            } else {
                setGone(R.id.llStyleChoiceBg, true)
            }
        }
    }

}
