/*
 * Shows membership benefits built from three parallel in-code lists of names, subtitles and icons.
 * addExplainList rebuilds the displayed list on each call: lifetime members get all six benefits,
 * others only the first four. convert then shows each benefit's icon, name and subtitle.
 */
package com.zendano.spiritual_painting_ai.adapter

import androidx.appcompat.widget.AppCompatImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zendano.spiritual_painting_ai.R
import com.zendano.spiritual_painting_ai.been.MemberExplainBeen

class MemberExplainAdapter : BaseQuickAdapter<MemberExplainBeen, BaseViewHolder>(R.layout.item_member_explain) {
    private var list: MutableList<MemberExplainBeen> = mutableListOf()
    /**
     * nameList, subNameList and iconList are read at the same index, so they must keep the same
     * length and order; entry i of each describes one benefit.
     */
    private val nameList: ArrayList<String> = arrayListOf("无限次使用", "更多风格", "无广告", "模型更新", "Mj大模型", "专属生成通道")
    private val subNameList: ArrayList<String> = arrayListOf("不限制输入", "实时更新风格", "无广告，随时生成", "实时接收更多模型", "精美,3D图片生成", "出图更快、更稳定")
    private val iconList: ArrayList<Int> = arrayListOf(
        R.drawable.icon_member_explain_1, R.drawable.icon_member_explain_2,
        R.drawable.icon_member_explain_3, R.drawable.icon_member_explain_4,
        R.drawable.icon_member_explain_5, R.drawable.icon_member_explain_7
    )

    override fun convert(holder: BaseViewHolder, item: MemberExplainBeen) {
        holder.apply {
            getView<AppCompatImageView>(R.id.ivExplain).setImageResource(item.iconId)
            setText(R.id.tvName, item.name)
            setText(R.id.tvSubName, item.subName)
        }
    }

    /**
     * 添加list
     */
    fun addExplainList(isForeverMember: Boolean) {
        // Cleared first so that repeated calls replace the benefits instead of adding them again.
        list.clear()
        for (i in 0 until nameList.size) {
            MemberExplainBeen().apply {
                name = nameList[i]
                subName = subNameList[i]
                iconId = iconList[i]
                if (isForeverMember) {
                    list.add(this)
                } else {
                    // When isForeverMember is false, only indices 0 to 3 are kept, which drops the
                    // last two benefits; beans are still built for all six.
                    if (i < 4) {
                        list.add(this)
                    }
                }
            }
        }
        setNewInstance(list)
        notifyDataSetChanged()
    }
}
