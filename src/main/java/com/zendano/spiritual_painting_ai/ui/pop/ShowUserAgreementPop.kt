/*
 * Shows a centered consent dialog with cancel and agree buttons and a text line holding two
 * clickable character ranges. Each range opens a page in WebRuleActivity and stores its own read
 * flag in MMKV. Agreeing stores "loginAgreement" as true, while cancelling stores nothing. The
 * callbacks are read at click time, so they must be set through the setters before the user taps;
 * any callback left unset is skipped.
 */
package com.zendano.spiritual_painting_ai.ui.pop

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.zendano.spiritual_painting_ai.R
import com.zendano.spiritual_painting_ai.ui.activity.WebRuleActivity
import play.lq_empty.base.util.MMKVUtil

class ShowUserAgreementPop(context: Context) : CenterPopupView(context) {
    private var btnCancel : Button? = null
    private var btnOk : Button? = null
    private var tvAgreementLink: TextView? = null

    private var userDisagreeOnClick: (() -> Unit)? = null

    private var userAgreementOnClick: (() -> Unit)? = null

    override fun onCreate() {
        super.onCreate()
        btnCancel = findViewById(R.id.btn_cancel)
        btnOk = findViewById(R.id.btn_ok)

        btnCancel?.run {
            setOnClickListener {
                dismiss()
                userDisagreeOnClick?.invoke()
            }
        }

        btnOk?.run {
            setOnClickListener {
                dismiss()
                // The flag is written before the callback runs, so code inside the callback
                // already sees the agreement as stored.
                MMKVUtil.getMKV().encode("loginAgreement", true)
                userAgreementOnClick?.invoke()
            }
        }

        tvAgreementLink = findViewById(R.id.tvAgreementLink)

        // The spans use fixed offsets into the text from the layout: 4 to 10 and 11 to 17, with
        // the end excluded. If that text is shorter than 17 characters, setSpan throws
        // IndexOutOfBoundsException.
        val agreementStr = tvAgreementLink?.text?.toString() ?: ""
        val ssAgreementStr= SpannableString(agreementStr)
        ssAgreementStr.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {

                // The read flag is set when the link is tapped, before the page opens, and not
                // when the page is actually read.
                MMKVUtil.getMKV().encode("IsReadUserProtocol", true)
                val intent = Intent(context, WebRuleActivity::class.java)
                intent.putExtra("LoadUrl", "https://www.studio-site.example/ai-draw/userxieyi/index.html")
                intent.putExtra("WebTitle", "用户协议")
                context.startActivity(intent)
            }
        }, 4, 10, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        ssAgreementStr.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                MMKVUtil.getMKV().encode("IsReadPrivacyPolicy", true)
                val intent = Intent(context, WebRuleActivity::class.java)
                intent.putExtra("LoadUrl", "https://www.studio-site.example/ai-draw/ys/index.html")
                intent.putExtra("WebTitle", "隐私政策")
                context.startActivity(intent)
            }
        }, 11, 17, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        tvAgreementLink?.run {
            // LinkMovementMethod is needed for the ClickableSpans to receive taps at all.
            // highlightColor sets the background shown while a link is pressed.
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = Color.parseColor("#333333")
            text = ssAgreementStr
        }
    }

    fun setUserDisagreeOnClick(userDisagreeOnClick: () -> Unit) {
        this.userDisagreeOnClick = userDisagreeOnClick
    }

    /**
     * This callback runs after the dialog has closed and the agreement flag has been saved.
     */
    fun setUserAgreementOnClick(userAgreementOnClick: () -> Unit) {
        this.userAgreementOnClick = userAgreementOnClick
    }

    override fun getImplLayoutId(): Int {
        return R.layout.xpop_user_agreement
    }

}
