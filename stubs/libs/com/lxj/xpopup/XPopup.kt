// Stands in for XPopup (com.lxj.xpopup): the builder that hands its settings to a popup view.
package com.lxj.xpopup

import android.content.Context
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation

class XPopup {
    class Builder(context: Context) {
        private var touchOutside = true
        private var backPressed = true
        private var animation: PopupAnimation? = null

        fun dismissOnTouchOutside(dismiss: Boolean) = apply { touchOutside = dismiss }
        fun dismissOnBackPressed(dismiss: Boolean) = apply { backPressed = dismiss }
        fun popupAnimation(animation: PopupAnimation) = apply { this.animation = animation }

        fun asCustom(popup: BasePopupView): BasePopupView = popup.also {
            it.dismissOnTouchOutside = touchOutside
            it.dismissOnBackPressed = backPressed
            it.popupAnimation = animation
        }
    }
}
