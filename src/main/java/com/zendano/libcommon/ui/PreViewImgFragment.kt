/*
 * Shows one image from a URL in a PhotoView, loaded by Glide, and closes the host activity when
 * the user taps on or outside the photo. The URL arrives through the "ImgUrl" argument that
 * argumentsParam reads, so the image loads only if that runs before initView.
 */
package com.zendano.libcommon.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.github.chrisbanes.photoview.OnPhotoTapListener
import com.zendano.libcommon.databinding.FragmentPreviewPhotoviewBinding

import play.lq_empty.base.ui.fragment.BaseViewBindingFragment

class PreViewImgFragment : BaseViewBindingFragment<FragmentPreviewPhotoviewBinding>() {
    private var imgUrl = ""
    override fun getBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentPreviewPhotoviewBinding {
        return FragmentPreviewPhotoviewBinding.inflate(inflater, container, false)
    }

    override fun initView(view: View) {
        mBinding?.apply {
            // An empty URL skips the Glide request entirely.
            if (!TextUtils.isEmpty(imgUrl))
                Glide.with(requireContext()).load(imgUrl).into(ivPhotoView)
            ivPhotoView.setOnOutsidePhotoTapListener { requireActivity().finish() }
            ivPhotoView.setOnPhotoTapListener(object : OnPhotoTapListener {
                override fun onPhotoTap(view: ImageView?, x: Float, y: Float) {
                    requireActivity().finish()
                }

            })
        }
    }

    override fun initViewInstanceState(savedInstanceState: Bundle?) {
    }

    override fun argumentsParam(arguments: Bundle) {
        if (arguments.containsKey("ImgUrl")) {
            // A null stored value falls back to an empty string, so imgUrl never holds null.
            imgUrl = arguments.getString("ImgUrl", "") ?: ""
        }
    }

}
