/*
 * Full-screen image preview that pages through image URLs passed in the intent, one
 * PreViewImgFragment per URL, opening at a given index. initIntentData fills imgList and pos, and
 * initView reads both, so initView depends on running after it. A counter text follows the
 * selected page.
 */
package com.zendano.libcommon.ui

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.zendano.libcommon.databinding.ActivityPreviewImgBinding

import play.lq_empty.base.ui.activity.BaseViewBindingActivity
import play.lq_empty.base.ui.adapter.BasePagerAdapter

class PreViewImgActivity : BaseViewBindingActivity<ActivityPreviewImgBinding>() {
    private val titles = mutableListOf<String>()
    private val fragments = mutableListOf<Fragment>()
    var imgList = mutableListOf<String>()
    private var pos = 0
    private var pageAdapter: BasePagerAdapter<Fragment, String>? = null
    override fun initIntentData(intent: Intent) {
        if (intent.hasExtra("ImgUrlList")) {
            // Replaces the default empty list with the intent's "ImgUrlList" extra, cast to a
            // mutable list.
            imgList = intent.getStringArrayListExtra("ImgUrlList") as MutableList<String>
        }
        if (intent.hasExtra("ImgPos")) {
            pos = intent.getIntExtra("ImgPos", 0)
        }
    }

    override fun initView() {
        mBinding?.apply {
            for (imgUrl in imgList) {
                val fragment = PreViewImgFragment()
                val bundle = Bundle()
                bundle.putString("ImgUrl", imgUrl)
                fragment.arguments = bundle
                fragments.add(fragment)
                // One empty title per fragment keeps both lists the same length for the pager
                // adapter.
                titles.add("")
            }
            pageAdapter =
                BasePagerAdapter(supportFragmentManager, fragments, titles)
            vpPreViewImg.adapter = pageAdapter
            vpPreViewImg.currentItem = pos
            // The counter is one-based, so pos 2 with five URLs shows "3/5".
            tvPhotoNum.text = "${pos + 1}/${imgList.size}"
            vpPreViewImg.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                // Refreshes the counter on each page change, so position 0 of four pages gives
                // "1/4".
                override fun onPageSelected(position: Int) {
                    tvPhotoNum.text = "${position + 1}/${imgList.size}"
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
        }
    }

    override fun initActivityStatus() {

    }

    override fun initViewInstanceState(savedInstanceState: Bundle?) {
    }

}
