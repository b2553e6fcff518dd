/*
 * Supplies pages to a banner carousel from a list of image URLs. Each page inflates
 * item_img_detail_banner stretched to fill the banner. Binding loads that page's URL into its
 * rounded image view with Glide, using the context passed to the constructor.
 */
package com.zendano.spiritual_painting_ai.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.youth.banner.adapter.BannerAdapter
import com.zendano.spiritual_painting_ai.R
import org.raphets.roundimageview.RoundImageView

class DetailImgAdapter(val context: Context, val datas: List<String>) : BannerAdapter<String, DetailImgAdapter.BannerViewHolder>(datas) {

    @SuppressLint("UseRequireInsteadOfGet")
    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerViewHolder {
        // parent is asserted non-null; attachToRoot is false so the banner itself attaches the
        // page.
        val imageView = LayoutInflater.from(parent!!.context).inflate(R.layout.item_img_detail_banner, parent, false)
        // Replacing the layout params makes each page match the banner in both directions,
        // whatever size the layout file declares.
        imageView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        return BannerViewHolder(imageView)
    }

    override fun onBindView(holder: BannerViewHolder?, data: String?, position: Int, size: Int) {
        // holder is asserted non-null; the image view was already found when the holder was
        // created, so binding only starts the load.
        Glide.with(context).load(data).into(holder!!.imageView)
    }

    /**
     * Looks up ivCreateImg once per holder, so binding a page does not search the view tree again.
     */
    inner class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // 你的item中一个控件
        var imageView: RoundImageView = itemView.findViewById(R.id.ivCreateImg)

    }
}
