/*
 * Shows member reviews, each row with the reviewer's avatar, nickname, role name and review text.
 */
package com.zendano.spiritual_painting_ai.adapter

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zendano.spiritual_painting_ai.R
import com.zendano.spiritual_painting_ai.been.json.MemberPriceEvaList
import org.raphets.roundimageview.RoundImageView

class MemberEvaAdapter : BaseQuickAdapter<MemberPriceEvaList, BaseViewHolder>(R.layout.item_member_eva) {
    override fun convert(holder: BaseViewHolder, item: MemberPriceEvaList) {
        val ivImageView = holder.getView<RoundImageView>(R.id.ivHeadEva)
        Glide.with(context).load(item.head_img).into(ivImageView)

        // If nickName is null, Kotlin's toString() gives the text "null"; the other fields are
        // passed to setText as they are.
        holder.setText(R.id.tvEvaUserNickName, item.nickName.toString())
        holder.setText(R.id.tvEvaMemberType, item.roleName)
        holder.setText(R.id.tvEvaContent, item.content)
    }
}
