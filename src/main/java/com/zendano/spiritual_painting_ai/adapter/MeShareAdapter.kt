/*
 * Lists the user's shared images with their review state. Each row loads the image, shows its
 * words and a formatted creation time, and turns shareStatus into a colored status label. The
 * rejection reason is shown only for rejected shares.
 */
package com.zendano.spiritual_painting_ai.adapter

import android.graphics.Color
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zendano.spiritual_painting_ai.R
import com.zendano.spiritual_painting_ai.been.json.MeShareListBeen
import org.raphets.roundimageview.RoundImageView
import play.lq_empty.base.util.TimeManagerUtil

class MeShareAdapter : BaseQuickAdapter<MeShareListBeen, BaseViewHolder>(R.layout.item_me_share) {
    override fun convert(holder: BaseViewHolder, item: MeShareListBeen) {
        holder.apply {
            val roundImageView = getView<RoundImageView>(R.id.ivCreateImg)
            Glide.with(context).load(item.url).into(roundImageView)
            setText(R.id.tvImgTitle, item.words)

            val tvStatus = getView<AppCompatTextView>(R.id.tvStatus)
            val tvStatusFailReason = getView<AppCompatTextView>(R.id.tvStatusFailReason)

            // The reason is hidden on every bind because a recycled row may still show one from a
            // rejected item. The status label gets no such reset, so a shareStatus other than 1, 0
            // or -1 keeps its previous text and color.
            tvStatusFailReason.visibility = View.GONE
            // （1：发布成功 -1：拒绝 0：审核中）
            when {
                // 1：发布成功
                item.shareStatus == 1 -> {
                    tvStatus.text = "审核成功"
                    tvStatus.setTextColor(Color.parseColor("#35D0B6"))
                }
                // 0：审核中
                item.shareStatus == 0 -> {
                    tvStatus.text = "审核中"
                    tvStatus.setTextColor(Color.parseColor("#FF0000"))
                }
                // -1：拒绝
                item.shareStatus == -1 -> {
                    tvStatus.text = "审核失败"
                    tvStatus.setTextColor(Color.parseColor("#FFFFFF"))
                    tvStatusFailReason.text = item.failReason
                    tvStatusFailReason.visibility = View.VISIBLE
                }
            }
            // The time is set from createDate through TimeManagerUtil.getYYMMDDHM on every row,
            // whatever the status.
            setText(R.id.tvShareTime, TimeManagerUtil.getYYMMDDHM(item.createDate))
        }
    }
}
