/*
 * Runs the membership purchase screen. initView wires the price, benefit and review lists, the two
 * payment rows and the pay button, builds the tappable agreement text, starts the offer countdown
 * and asks the presenter for the member center. The presenter's answer arrives in setMemberBeenV,
 * which fills the adapters and selects the first plan through choicePrice, keeping payType in step
 * with the chosen item. Order data comes back through alipayOrderStrV or requestWxPayV and goes to
 * the recharge helper; an Alipay result is posted to payHandler as an SDK_PAY_FLAG message.
 * onDestroy empties both handlers' queues.
 */
package com.zendano.spiritual_painting_ai.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import com.zendano.spiritual_painting_ai.R
import com.zendano.spiritual_painting_ai.been.json.MemberBeen
import com.zendano.spiritual_painting_ai.been.json.MemberPriceBeen
import com.zendano.spiritual_painting_ai.been.json.PayResult
import com.zendano.spiritual_painting_ai.been.json.WxPrePayBeen
import com.zendano.spiritual_painting_ai.bridge.IRechargeAmount
import com.zendano.spiritual_painting_ai.bridge.RechargeAmountImpl
import com.zendano.spiritual_painting_ai.databinding.ActivityMemberBinding
import com.zendano.spiritual_painting_ai.mvp.presenter.MemberPresenter
import com.zendano.spiritual_painting_ai.mvp.view.IMemberView
import play.lq_empty.base.ext.onClickEnable
import play.lq_empty.base.ui.activity.BaseMvpVBActivity
import play.lq_empty.base.ui.livedata.LiveDataBus
import play.lq_empty.base.util.MMKVUtil

/**
 * 开通会员
 */
class MemberActivity : BaseMvpVBActivity<ActivityMemberBinding, IMemberView, MemberPresenter>(),
    IMemberView {

    /**
     * Message codes for the handlers; SDK_PAY_FLAG tags the Alipay result that rechargeAmount
     * posts to payHandler.
     */
    val SDK_PAY_FLAG = 1
    val SEND_MEMBER_MSG = 2
    var requestIndex = 0

    /**
     * The chosen plan's roleType, sent as orderType.
     */
    var payType = ""

    /**
     * 1 微信, 2 支付宝
     */
    var orderTarget = 2

    /**
     * Seconds left of the timed offer, counted down by MemberPayCountdownHandler.
     */
    var payEndTime = 0L
    var memberXieyiUrl = ""
    var autoSubXieyiUrl = ""

    /**
     * Stays empty until setMemberBeenV replaces it. choicePrice indexes into it, so each position
     * must come from the adapter built on this same list.
     */
    private var memberConfigs: List<MemberPriceBeen> = ArrayList()

    private val priceAdapter by lazy { MemberPriceAdapterCreator() }
    private val explainAdapter by lazy { MemberExplainAdapterCreator() }
    private val evaAdapter by lazy { MemberEvaAdapterCreator() }
    private val evaHeadAdapter by lazy { EvaUserHeadAdapterCreator() }

    // Built with the activity on the main thread: Alipay answers from a worker thread.
    private val payHandler = MemberPayHandler(this)
    private val countdownHandler by lazy { MemberPayCountdownHandler(this, Looper.getMainLooper()) }

    /**
     * Built on the first payment request, so initWxApi runs only then and only once. The override
     * passes Alipay's result map to payHandler as the message object.
     */
    private val rechargeAmount: IRechargeAmount by lazy {
        object : RechargeAmountImpl(this) {
            override fun aliPayCallBack(result: Map<String, String>) {
                payHandler.sendMessage(payHandler.obtainMessage(SDK_PAY_FLAG, result))
            }
        }.apply { initWxApi() }
    }

    override fun createPresenter(): MemberPresenter = MemberPresenter()

    override fun initIntentData(intent: Intent) {
    }

    override fun initActivityStatus() {
    }

    override fun initView() {
        super.initView()
        setTitleBar(R.color.baseColor, false)
        mBinding?.let { bind ->
            bind.rvMemberPrice.layoutManager = MemberLinearLayoutManager(this)
            bind.rvMemberPrice.adapter = priceAdapter
            bind.rvMemberExplain.layoutManager = MemberGridLayoutManager(this)
            bind.rvMemberExplain.adapter = explainAdapter
            bind.rvEvaList.layoutManager = EvaLinearLayoutManager(this)
            bind.rvEvaList.adapter = evaAdapter
            bind.llEvaUserHeadList.layoutManager = EvaHeadLayoutManager(this)
            bind.llEvaUserHeadList.adapter = evaHeadAdapter

            priceAdapter.setOnItemClickListener { _, _, position ->
                choicePrice(position)
            }

            bind.llWxPay.onClickEnable(MemberWxPayClick(this, bind))
            bind.llAliPay.onClickEnable(MemberAliPayClick(this, bind))
            // Runs the Alipay row's click at once, bypassing the debounce, so the screen opens
            // with that row applied as if it had been tapped.
            MemberAliPayClick(this, bind).invoke(bind.llAliPay)
            bind.butPay.onClickEnable(MemberCreateOrderClick(this))

            val member = "《会员协议》"
            val autoSub = "《自动续费服务协议》"
            val agreement = "开通即表示同意${member}和$autoSub"
            // Offsets come from indexOf on the built sentence, so the spans follow the titles even
            // if the wording changes. Here member starts at 7 and spans 6 chars (7 to 13), and
            // autoSub starts at 14 and spans 10 (14 to 24).
            val memberStart = agreement.indexOf(member)
            val autoSubStart = agreement.indexOf(autoSub)
            val span = SpannableString(agreement)
            span.setSpan(MemberAgreementSpan(this), memberStart, memberStart + member.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            span.setSpan(AutoSubAgreementSpan(this), autoSubStart, autoSubStart + autoSub.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            span.setSpan(ForegroundColorSpan(Color.parseColor("#35D0B6")), memberStart, memberStart + member.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            span.setSpan(ForegroundColorSpan(Color.parseColor("#35D0B6")), autoSubStart, autoSubStart + autoSub.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            bind.tvMemberAgreement.text = span
            // Without LinkMovementMethod the spans receive no taps; the transparent highlight
            // hides the tint shown while a span is pressed.
            bind.tvMemberAgreement.movementMethod = LinkMovementMethod.getInstance()
            bind.tvMemberAgreement.highlightColor = Color.TRANSPARENT
        }

        // The offer ends at the stored time; once it has passed the handler stores the next one.
        val payTimeEnd = MMKVUtil.getMKV().decodeLong("MemberPayTimeEnd", 0L)
        // Converts milliseconds left to whole seconds by integer division: an end 90,500 ms away
        // gives 90. A past end, or a missing one stored as 0, gives a negative value.
        payEndTime = (payTimeEnd - System.currentTimeMillis()) / 1000
        countdownHandler.sendEmptyMessage(69632)

        // The answer comes back through setMemberBeenV.
        presenter.memberCenter(this)
    }

    /**
     * The chosen plan sets payType; a lifetime (永久) plan shows all six benefits.
     */
    private fun choicePrice(position: Int) {
        // Single choice: every flag is cleared before the tapped plan is set, then the whole list
        // is redrawn because two rows change.
        for (been in memberConfigs) {
            been.isChoice = false
        }
        val been = memberConfigs[position]
        been.isChoice = true
        payType = been.roleType.toString()
        priceAdapter.notifyDataSetChanged()
        explainAdapter.addExplainList(been.topTitle.contains("永久"))
    }

    override fun setMemberBeenV(been: MemberBeen) {
        memberXieyiUrl = been.memberXieyiUrl
        autoSubXieyiUrl = been.autoSubXieyiUrl
        memberConfigs = been.memberConfigs
        // Width and count are set before setNewInstance, so the rows bound from the new list
        // already use them.
        priceAdapter.setPriceItemWidth(mWidth)
        priceAdapter.setPriceItemCount(memberConfigs.size)
        priceAdapter.setNewInstance(memberConfigs.toMutableList())
        // With no plans, payType keeps its previous value and the benefit list is still filled,
        // with false.
        if (memberConfigs.isNotEmpty()) {
            choicePrice(0)
        } else {
            explainAdapter.addExplainList(false)
        }
        evaAdapter.setNewInstance(been.evaList.toMutableList())
        // The avatar row mirrors evaList one to one, in the same order.
        evaHeadAdapter.setNewInstance(been.evaList.map { it.head_img }.toMutableList())
    }

    override fun alipayOrderStrV(orderStr: String) {
        rechargeAmount.requestAliPay(orderStr)
    }

    override fun requestWxPayV(data: WxPrePayBeen) {
        rechargeAmount.requestWxPay(data)
    }

    /**
     * 9000 is Alipay's paid state; the 我的 tab reloads the user on "RefreshMe".
     */
    fun aliPayReuslt(payResult: PayResult) {
        // Compares the status as a string; any other value, including an empty one, counts as a
        // failure.
        if (payResult.resultStatus == "9000") {
            showToast("支付成功")
            LiveDataBus.with<Boolean>("RefreshMe").value = true
        } else {
            showToast("支付失败")
        }
    }

    override fun onDestroy() {
        // Drops pending countdown ticks and payment results so none of them runs after the screen
        // is gone.
        countdownHandler.removeCallbacksAndMessages(null)
        payHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
