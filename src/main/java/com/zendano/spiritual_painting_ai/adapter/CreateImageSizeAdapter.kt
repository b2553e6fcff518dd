/*
 * Lists six fixed aspect-ratio options and keeps at most one highlighted. initSizeBeenList builds
 * the options, gives them to the adapter, and installs a click listener that moves the highlight
 * and reports the chosen type through the callback. choiceChangeSize moves the highlight from code
 * without calling back. Both change the isChoice flags on createImageSizeBeenList and then redraw
 * every row.
 */
package com.zendano.spiritual_painting_ai.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zendano.spiritual_painting_ai.R
import com.zendano.spiritual_painting_ai.been.CreateImageSizeBeen

class CreateImageSizeAdapter : BaseQuickAdapter<CreateImageSizeBeen, BaseViewHolder>(R.layout.item_create_image_size) {
    /**
     * Holds the option beans in display order, so a click position indexes straight into it;
     * initSizeBeenList appends to it without clearing it first.
     */
    private var createImageSizeBeenList: MutableList<CreateImageSizeBeen> = mutableListOf()

    override fun convert(holder: BaseViewHolder, item: CreateImageSizeBeen) {
        holder.apply {
            setImageResource(R.id.ivBiliImage, item.biliIcon)
            setText(R.id.tvBili, item.biliName)
            setText(R.id.tvBiliExplain, item.biliExplain)

            // The isChoice flag alone picks the highlighted background, so whatever sets the flags
            // must refresh the rows afterwards.
            if (item.isChoice) {
                setBackgroundResource(R.id.llImageSizeBg, R.drawable.shape_create_but_standard)
            } else {
                setBackgroundResource(R.id.llImageSizeBg, R.drawable.shape_create_image_size)
            }
        }
    }

    /**
     * 初始化大小集合
     */
    fun initSizeBeenList(isSameMake: Boolean, choiceType: (Int) -> Unit) {
        // When isSameMake is false, 1:1 starts selected and the callback fires at once with 1.
        // When it is true, nothing is preselected and no callback fires, so the caller can set the
        // ratio through choiceChangeSize.
        CreateImageSizeBeen().apply {
            type = 1
            biliName = "1:1"
            biliExplain = "头像图"
            biliIcon = R.drawable.icon_create_screen_1bi1
            if (!isSameMake) {
                isChoice = true
                choiceType.invoke(1)
            }
            createImageSizeBeenList.add(this)
        }

        CreateImageSizeBeen().apply {
            type = 2
            biliName = "1:2"
            biliExplain = "手机屏幕"
            biliIcon = R.drawable.icon_create_screen_1bi2
            createImageSizeBeenList.add(this)
        }

        CreateImageSizeBeen().apply {
            type = 3
            biliName = "4:3"
            biliExplain = "文章配图"
            biliIcon = R.drawable.icon_create_screen_4bi3
            createImageSizeBeenList.add(this)
        }

        CreateImageSizeBeen().apply {
            type = 4
            biliName = "3:4"
            biliExplain = "社交媒体"
            biliIcon = R.drawable.icon_create_screen_3bi4
            createImageSizeBeenList.add(this)
        }

        CreateImageSizeBeen().apply {
            type = 5
            biliName = "16:9"
            biliExplain = "电脑壁纸"
            biliIcon = R.drawable.icon_create_screen_16bi9
            createImageSizeBeenList.add(this)
        }
        CreateImageSizeBeen().apply {
            type = 6
            biliName = "9:16"
            biliExplain = "宣传海报"
            biliIcon = R.drawable.icon_create_screen_1bi2
            createImageSizeBeenList.add(this)
        }

        setNewInstance(createImageSizeBeenList)

        // 选中
        setOnItemClickListener { _, _, position ->
            createImageSizeBeenList.forEach {
                // All flags are cleared before one is set, so only one row stays highlighted; for
                // example, tapping position 4 leaves only 16:9 chosen and passes type 5 to
                // choiceType.
                it.isChoice = false
            }
            createImageSizeBeenList[position].isChoice = true
            choiceType.invoke(createImageSizeBeenList[position].type)
            // A full refresh is used because the previously highlighted row must redraw too, not
            // just the tapped one.
            notifyDataSetChanged()
        }
    }

    /**
     * 选择比例
     */
    fun choiceChangeSize(typeSize: Int) {
        // If typeSize matches no option, every flag ends up false and nothing is highlighted;
        // unlike a tap, this path never invokes the callback.
        createImageSizeBeenList.forEach {
            it.isChoice = false
        }

        createImageSizeBeenList.forEach {
            if (it.type==typeSize){
                it.isChoice = true
            }
        }

        notifyDataSetChanged()
    }
}
