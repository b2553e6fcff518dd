/*
 * Shows a centred confirmation popup with a title, an optional subtitle and two buttons. The title
 * and subtitle are bound once in onCreate after the views are looked up. The confirm and cancel
 * buttons each run their own callback and then close the popup.
 */
package com.zendano.spiritual_painting_ai.ui.pop

import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import com.lxj.xpopup.core.CenterPopupView
import com.zendano.spiritual_painting_ai.R
import play.lq_empty.base.ext.onClickEnable

class CommonPop(
    context: Context, var title: String, var subTitle: String,
    var sureCallback: () -> Unit, var cancelCallback: () -> Unit
) : CenterPopupView(context) {

    private var  tvCommonTipSubTitle :AppCompatTextView? = null
    private var  tvCommonTipTitle :AppCompatTextView? = null
    private var butSure :AppCompatButton? = null
    private var butCancel :AppCompatButton? = null


    override fun onCreate() {
        super.onCreate()
        tvCommonTipSubTitle = findViewById(R.id.tvCommonTipSubTitle)
        tvCommonTipTitle = findViewById(R.id.tvCommonTipTitle)
        butSure = findViewById(R.id.butSure)
        butCancel = findViewById(R.id.butCancel)

        tvCommonTipTitle?.text = title
        // An empty subtitle leaves the view with the visibility the layout gives it. A non-empty
        // one gets its text and is made visible.
        if (!TextUtils.isEmpty(subTitle)) {
            tvCommonTipSubTitle?.text = subTitle
            tvCommonTipSubTitle?.visibility = View.VISIBLE
        }
        // Each callback runs before dismiss(), so it acts while the popup is still attached.
        butSure?.onClickEnable {
            sureCallback.invoke()
            dismiss()
        }
        butCancel?.onClickEnable {
            cancelCallback.invoke()
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int = R.layout.pop_common
}
