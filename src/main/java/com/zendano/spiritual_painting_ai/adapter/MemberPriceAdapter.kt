/*
 * Binds membership price cards in a list, sizing each card from a width and item count set by the
 * caller, filling in its texts and styling it by whether it is chosen. The caller must call
 * setPriceItemWidth and setPriceItemCount before items bind, because convert reads both on every
 * bind and width starts at 0.
 */
package com.zendano.spiritual_painting_ai.adapter

import android.graphics.Paint
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatTextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zendano.libcommon.utils.Utils
import com.zendano.spiritual_painting_ai.R
import com.zendano.spiritual_painting_ai.been.json.MemberPriceBeen

class MemberPriceAdapter :
    BaseQuickAdapter<MemberPriceBeen, BaseViewHolder>(R.layout.item_member_price) {
    /**
     * Available width in pixels that the cards divide; stays 0 until setPriceItemWidth runs.
     */
    private var width = 0
    private var priceItemCount = 3
    override fun convert(helper: BaseViewHolder, item: MemberPriceBeen) {
        val priceCardView = helper.getView<FrameLayout>(R.id.flMemberPriceBase)
        // More than three prices give narrower cards: with width 1080 and 45f converted to 135,
        // each card is (1080 - 135) / 3.5 = 270, so about three and a half fit; otherwise, if 60f
        // converts to 180, each is (1080 - 180) / 3 = 300.
        if (priceItemCount > 3) {
            val layoutParams = FrameLayout.LayoutParams(
                ((width - Utils.dip2px(
                    context,
                    45f
                )) / 3.5).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT
            )
            layoutParams.rightMargin = Utils.dip2px(context, 10f)
            priceCardView.layoutParams = layoutParams
        } else {
            val layoutParams = FrameLayout.LayoutParams(
                (width - Utils.dip2px(
                    context,
                    60f
                )) / 3, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            layoutParams.rightMargin = Utils.dip2px(context, 10f)
            priceCardView.layoutParams = layoutParams
        }
        helper.setText(R.id.tvMemberTopTitle, item.topTitle)
        helper.setText(R.id.tvMemberPrice, item.price)
        helper.setText(R.id.tvMemberPriceOld, item.costPrice)
        helper.setText(R.id.tvButTitle, item.buttonTitle)
        helper.setText(R.id.tvButTitle2, item.buttonTitle)
        val view = helper.getView<AppCompatTextView>(R.id.tvMemberPriceOld)
        view.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG //中间加横线
        // Assigning flags above replaced every paint flag, so anti-aliasing has to be turned back
        // on afterwards.
        view.paint.isAntiAlias = true
        // Both branches set both button views and the background, since a recycled holder keeps
        // whatever the last item left.
        if (item.isChoice) {
            helper.setVisible(R.id.tvButTitle, true)
            helper.setGone(R.id.llMemberButTitle, true)
            priceCardView.setBackgroundResource(R.drawable.shape_member_choice_10)
        } else {
            helper.setGone(R.id.llMemberButTitle, false)
            helper.setVisible(R.id.tvButTitle, false)
            priceCardView.setBackgroundResource(R.drawable.shape_member_no_choice_10)
        }
    }

    fun setPriceItemWidth(width: Int) {
        this.width = width
    }

    fun setPriceItemCount(count: Int) {
        priceItemCount = count
    }

}
