/*
 * Binds the user's created images, choosing one of three layouts by each item's itemType: -1 for a
 * failed job showing its reason, 0 for one still in progress showing an animated GIF, and 1 for a
 * finished image loaded with Glide. In edit mode a choice marker reflects the item's isChoice
 * flag, except on in-progress items. Time and title are set for every type.
 */
package com.zendano.spiritual_painting_ai.adapter

import android.text.TextUtils

import androidx.appcompat.widget.AppCompatImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zendano.libcommon.utils.Utils
import com.zendano.spiritual_painting_ai.R
import com.zendano.spiritual_painting_ai.been.json.GetImgListBeen

import play.lq_empty.base.widget.SelectableRoundedImageView

class MyCreateAdapter : BaseMultiItemQuickAdapter<GetImgListBeen, BaseViewHolder>() {

    init {
        addItemType(-1, R.layout.item_my_create_make_fail)
        addItemType(0, R.layout.item_my_create_makeing)
        addItemType(1, R.layout.item_my_create)
    }


    override fun convert(helper: BaseViewHolder, item: GetImgListBeen) {
        // Hidden first on every bind; only in-progress items make it visible again below.
        helper.setGone(R.id.ivWorksMore, false)
        when (item.itemType) {
            1 -> { //生成完成
                val ivMyCreateImage = helper.getView<SelectableRoundedImageView>(R.id.ivMyCreateImage)
                // The image loads only for a non-empty url, fitted with centerInside and then
                // rounded by 8f converted through Utils.dip2px.
                if (!TextUtils.isEmpty(item.url)) {
                    val options = RequestOptions().centerInside()
                        .transform(RoundedCorners(Utils.dip2px(context, 8f)))
                    Glide.with(context).load(item.url)
                        .apply(options)
                        .into(ivMyCreateImage)
                }
            }
            0 -> { //生成中
                val ivMakeGif = helper.getView<AppCompatImageView>(R.id.ivMakeGif)
                Glide.with(context).asGif()
                    .load(R.drawable.icon_home_makeing_gif)
                    .into(ivMakeGif)
                helper.setGone(R.id.ivWorksMore, true)
            }
            -1 -> {
                helper.setText(R.id.tvFailReason, item.failReason)
            }
        }
        if (item.isEdit) {
            // In-progress items never show the marker, even in edit mode.
            if (item.itemType == 0) {
                helper.setVisible(R.id.ivChoiceItem, false)
            } else {
                val ivChoiceItem = helper.getView<AppCompatImageView>(R.id.ivChoiceItem)
                helper.setVisible(R.id.ivChoiceItem, true)
                // The icon is set on each bind so a recycled marker never keeps the previous
                // item's state.
                if (item.isChoice) {
                    ivChoiceItem.setImageResource(R.drawable.icon_home_choice)
                } else {
                    ivChoiceItem.setImageResource(R.drawable.icon_home_no_choice)
                }
            }
        } else {
            helper.setVisible(R.id.ivChoiceItem, false)
        }
        helper.setText(R.id.tvCreateTime, item.indexDate)
        helper.setText(R.id.tvCreateModelName, item.indexTitle)
    }
}
