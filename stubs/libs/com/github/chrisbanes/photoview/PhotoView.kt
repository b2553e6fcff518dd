// Stands in for PhotoView (com.github.chrisbanes.photoview): an ImageView that reports taps on its picture and outside it.
package com.github.chrisbanes.photoview

import android.content.Context
import android.graphics.RectF
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView

fun interface OnPhotoTapListener {
    /** [x] and [y] are the tap's place in the picture, from 0 to 1. */
    fun onPhotoTap(view: ImageView?, x: Float, y: Float)
}

fun interface OnOutsidePhotoTapListener {
    fun onOutsidePhotoTap(imageView: ImageView)
}

class PhotoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {
    private var photoTapListener: OnPhotoTapListener? = null
    private var outsideTapListener: OnOutsidePhotoTapListener? = null
    private val detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            val picture = pictureRect()
            if (picture.contains(e.x, e.y)) photoTapListener?.onPhotoTap(
                this@PhotoView, (e.x - picture.left) / picture.width(), (e.y - picture.top) / picture.height()
            ) else outsideTapListener?.onOutsidePhotoTap(this@PhotoView)
            return true
        }
    })

    fun setOnPhotoTapListener(listener: OnPhotoTapListener) { photoTapListener = listener }

    fun setOnOutsidePhotoTapListener(listener: OnOutsidePhotoTapListener) { outsideTapListener = listener }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        detector.onTouchEvent(event)
        return true
    }

    /** Where the picture is drawn in this view; a picture without its own size fills the padded area. */
    private fun pictureRect(): RectF {
        val d = drawable ?: return RectF()
        if (d.intrinsicWidth <= 0 || d.intrinsicHeight <= 0)
            return RectF(paddingLeft.toFloat(), paddingTop.toFloat(), (width - paddingRight).toFloat(), (height - paddingBottom).toFloat())
        val rect = RectF(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat())
        imageMatrix.mapRect(rect)
        rect.offset(paddingLeft.toFloat(), paddingTop.toFloat())
        return rect
    }
}
