/*
 * Shows a list of created images whose row layout depends on each item's type value, which the
 * init block maps to an aspect-ratio layout. Each row loads the image URL, shows the like count,
 * and picks a filled or unfilled like icon from hasLike.
 */
package com.zendano.spiritual_painting_ai.adapter

import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zendano.spiritual_painting_ai.R
import com.zendano.spiritual_painting_ai.been.json.CreateListBeen
import org.raphets.roundimageview.RoundImageView

class CreateContentAdapter : BaseMultiItemQuickAdapter<CreateListBeen, BaseViewHolder>(null) {
    init {
        // Type values 1 to 6 follow the same ratio order as the types set in
        // CreateImageSizeAdapter; types 3 (4:3) and 4 (3:4) share one layout.
        addItemType(1, R.layout.item_create_content11)// 1:1 头像图
        addItemType(2, R.layout.item_create_content12)// 1:2 手机屏幕
        addItemType(3, R.layout.item_create_content34)// 4:3 文章配图
        addItemType(4, R.layout.item_create_content34)// 3:4 社交媒体
        addItemType(5, R.layout.item_create_content16bi9)// 16:9 电脑壁纸
        addItemType(6, R.layout.item_create_content9bi16)// 9:16 宣传海报
    }

    override fun convert(holder: BaseViewHolder, item: CreateListBeen) {
        holder.apply {
            val roundImageView = getView<RoundImageView>(R.id.ivCreateImg)
            Glide.with(context).load(item.url).into(roundImageView)

            // A null goodsCount is shown as 0 rather than the text "null".
            setText(R.id.tvFansCount, (item.goodsCount ?: 0).toString())//点赞数量

            val likeCountTv = getView<AppCompatTextView>(R.id.tvFansCount)

            // The icon goes in the start slot at its intrinsic size, and the other three slots are
            // cleared; both branches set it, so a recycled row never keeps the wrong state.
            if (item.hasLike) {//是否点赞
                likeCountTv.setCompoundDrawablesWithIntrinsicBounds(context.resources.getDrawable(R.drawable.icon_create_detail_z), null, null, null)
            } else {//是否点赞
                likeCountTv.setCompoundDrawablesWithIntrinsicBounds(context.resources.getDrawable(R.drawable.icon_create_detailn_z), null, null, null)
            }
        }
    }
}
