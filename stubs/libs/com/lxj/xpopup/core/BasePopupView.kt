// Stands in for XPopup's popup views (com.lxj.xpopup.core): a dimmed full-screen layer over the activity's content.
package com.lxj.xpopup.core

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Rect
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import com.lxj.xpopup.enums.PopupAnimation

abstract class BasePopupView(context: Context) : FrameLayout(context) {
    internal var dismissOnTouchOutside = true
    internal var dismissOnBackPressed = true
    internal var popupAnimation: PopupAnimation? = null
    internal open val implGravity = Gravity.CENTER
    var isShow = false
        private set
    private var impl: View? = null
    private var downOutside = false
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() = backPressed()
    }

    protected abstract fun getImplLayoutId(): Int
    protected open fun onCreate() {}
    protected open fun onShow() {}
    protected open fun onDismiss() {}

    open fun show(): BasePopupView {
        if (isShow) return this
        val activity = activityOf(context)
        activity.findViewById<ViewGroup>(android.R.id.content)
            .addView(this, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        isShow = true
        if (activity is ComponentActivity) activity.onBackPressedDispatcher.addCallback(backCallback)
        isFocusableInTouchMode = true
        requestFocus()
        if (impl == null) {
            setBackgroundColor(0x80000000.toInt())
            impl = LayoutInflater.from(context).inflate(getImplLayoutId(), this, false).also {
                (it.layoutParams as LayoutParams).gravity = implGravity
                addView(it)
            }
            onCreate()
        }
        // Only ScaleAlphaFromCenter animates here, and only when it was set on the builder; in
        // XPopup each popup type also has its own default entrance, such as a bottom popup sliding
        // up.
        if (popupAnimation == PopupAnimation.ScaleAlphaFromCenter) impl?.run {
            alpha = 0f; scaleX = 0.85f; scaleY = 0.85f
            animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(200).start()
        }
        onShow()
        return this
    }

    /**
     * The view is removed at once with no exit animation, whereas XPopup plays the popup's exit
     * animation before removing it.
     */
    open fun dismiss() {
        if (!isShow) return
        isShow = false
        backCallback.remove()
        (parent as? ViewGroup)?.removeView(this)
        onDismiss()
    }

    private fun backPressed() {
        if (dismissOnBackPressed) dismiss()
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.keyCode != KeyEvent.KEYCODE_BACK) return super.dispatchKeyEvent(event)
        if (event.action == KeyEvent.ACTION_UP) backPressed()
        return true
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val rect = Rect().also { impl?.getHitRect(it) }
        val outside = !rect.contains(event.x.toInt(), event.y.toInt())
        when (event.action) {
            MotionEvent.ACTION_DOWN -> downOutside = outside
            MotionEvent.ACTION_UP -> if (downOutside && outside && dismissOnTouchOutside) dismiss()
        }
        return true
    }

    private fun activityOf(context: Context): Activity = when (context) {
        is Activity -> context
        is ContextWrapper -> activityOf(context.baseContext)
        else -> error("A popup needs an Activity context")
    }
}

abstract class CenterPopupView(context: Context) : BasePopupView(context)

abstract class BottomPopupView(context: Context) : BasePopupView(context) {
    override val implGravity = Gravity.BOTTOM
}
