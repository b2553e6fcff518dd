/*
 * Binds each AddPicBeen to an item_add_pic row. The delete icon shows only while the item is
 * flagged for deletion. The picture slot loads the item's URL, or an add-placeholder drawable when
 * there is no URL.
 */
package com.zendano.spiritual_painting_ai.adapter

import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zendano.spiritual_painting_ai.R
import com.zendano.spiritual_painting_ai.been.AddPicBeen
import org.raphets.roundimageview.RoundImageView

class AddPicAdapter : BaseQuickAdapter<AddPicBeen, BaseViewHolder>(R.layout.item_add_pic) {
    override fun convert(holder: BaseViewHolder, item: AddPicBeen) {
        holder.apply {
            if (item.isDelete) {
                getView<AppCompatImageView>(R.id.ivDelete).visibility = View.VISIBLE
            } else {
                getView<AppCompatImageView>(R.id.ivDelete).visibility = View.GONE
            }

            // TextUtils.isEmpty treats both null and "" as empty, so an item with no URL shows as
            // the add button instead of a blank image, and a recycled row never keeps an old
            // picture.
            if (!TextUtils.isEmpty(item.picUrl)) {
                Glide.with(context).load(item.picUrl).into(getView<RoundImageView>(R.id.ivImagePic))
            } else {
                Glide.with(context).load(R.drawable.icon_add_create_mark).into(getView<RoundImageView>(R.id.ivImagePic))
            }
        }
    }
}
