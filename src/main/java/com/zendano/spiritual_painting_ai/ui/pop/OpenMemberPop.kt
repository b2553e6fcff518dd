/*
 * Shows a centered popup that asks the user to open membership, with a button that starts
 * MemberActivity and then closes the popup. Views are looked up in onCreate from the layout
 * returned by getImplLayoutId. isMJ decides both the tip text (the caller's msgContent, or a fixed
 * sentence with two orange ranges) and whether the subtitle is replaced.
 */
package com.zendano.spiritual_painting_ai.ui.pop

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.lxj.xpopup.core.CenterPopupView
import com.zendano.spiritual_painting_ai.R
import com.zendano.spiritual_painting_ai.ui.activity.MemberActivity
import play.lq_empty.base.ext.onClickEnable

class OpenMemberPop(
    context: Context,
    var isMJ: Boolean,
    var msgContent: String
) : CenterPopupView(context) {

    /**
     * Nullable because views exist only after onCreate binds them from the inflated layout.
     */
    private var ivClose: AppCompatImageView? = null
    private var butOpenMember: AppCompatButton? = null
    private var tvOpenMemberTip: AppCompatTextView? = null
    private var tvSubTitle: AppCompatTextView? = null

    override fun onCreate() {
        super.onCreate()
        ivClose = findViewById(R.id.ivClose)
        ivClose?.onClickEnable { dismiss() }
        butOpenMember = findViewById(R.id.butOpenMember)
        butOpenMember?.onClickEnable {
            context.startActivity(Intent(context, MemberActivity::class.java))
            dismiss()
        }
        tvOpenMemberTip = findViewById(R.id.tvOpenMemberTip)
        if (isMJ) {
            tvOpenMemberTip?.text = msgContent
        } else {
            // msgContent is ignored in this branch.
            val string = SpannableString("低至0.01/天，畅享无限绘画，不限制作画次数")
            val colorSpan = ForegroundColorSpan(Color.parseColor("#FF8D1D"))
            // Two span objects are needed because setting the same span object twice on one
            // Spannable moves it instead of adding a second range.
            val colorSpan2 = ForegroundColorSpan(Color.parseColor("#FF8D1D"))
            // Offsets are UTF-16 indices into the literal with an exclusive end: 2..8 colors
            // indexes 2 to 7 (six characters), and 16..19 colors three. Editing the text means
            // moving these offsets.
            string.setSpan(colorSpan, 2, 8, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            string.setSpan(colorSpan2, 16, 19, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            tvOpenMemberTip?.text = string
        }

        tvSubTitle = findViewById(R.id.tvSubTitle)
        // Otherwise the subtitle keeps its text from the layout.
        if (isMJ) {
            tvSubTitle?.text = "温馨提示"
        }
    }

    override fun getImplLayoutId() = R.layout.pop_open_member
}
