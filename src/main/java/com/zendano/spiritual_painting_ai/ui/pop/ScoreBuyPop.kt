/*
 * Shows a centered popup with a two-column grid of score packages and two payment rows, then runs
 * a two-step order flow. onCreate clears any old selection, picks the first package, and wires the
 * grid clicks to update choiceIndex. It also wires the payment rows to set orderTarget to "1" or
 * "2". The buy button calls buyPay, which sends a prepay request built from orderType "6", the
 * selected index and the target. The order id that comes back is passed to orderPay, whose
 * response is parsed by target and posted on a LiveDataBus channel before the popup closes.
 */
package com.zendano.spiritual_painting_ai.ui.pop

import android.content.Context
import android.text.TextUtils
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.core.CenterPopupView
import com.zendano.spiritual_painting_ai.R
import com.zendano.spiritual_painting_ai.adapter.ScoreBuyAdapter
import com.zendano.spiritual_painting_ai.been.json.OrderIdBeen
import com.zendano.spiritual_painting_ai.been.json.OrderPayBeen
import com.zendano.spiritual_painting_ai.been.json.ScoreConfigBeen
import com.zendano.spiritual_painting_ai.been.json.WxPrePayBeen
import com.zendano.spiritual_painting_ai.net.NetHeadConfig
import com.zendano.spiritual_painting_ai.net.SpiritualPaintingAIApi
import play.lq_empty.base.been.ResponseBeen
import play.lq_empty.base.ext.onClickEnable
import play.lq_empty.base.net.RetrofitManager
import play.lq_empty.base.net.callBackRequest
import play.lq_empty.base.net.call_back.LoadingCallBack
import play.lq_empty.base.ui.livedata.BaseUnStickyLiveData
import play.lq_empty.base.ui.livedata.LiveDataBus
import java.util.SortedMap
import java.util.TreeMap

/**
 * score is only shown as text. The isChoice flags in scoreConfigList are changed in place, and the
 * adapter reads that same list.
 */
class ScoreBuyPop(context: Context, var score: String, val scoreConfigList: MutableList<ScoreConfigBeen>) : CenterPopupView(context) {
    private var rvScoreList: RecyclerView? = null
    private var tvCurrentScore: AppCompatTextView? = null
    private var ivClose: AppCompatImageView? = null
    private var butBuyScore: AppCompatButton? = null

    private var llAliPay: LinearLayoutCompat? = null
    private var llWxPay: LinearLayoutCompat? = null
    private var ivAliPayStatus: AppCompatImageView? = null
    private var ivWxPayStatus: AppCompatImageView? = null

    private val adapter: ScoreBuyAdapter by lazy {
        ScoreBuyAdapter()
    }

    //选中价格的索引
    private var choiceIndex = -1
    /**
     * "1" selects the path that posts to "WxpPayOrderBeen" and "2" the path that posts to
     * "AlipayOrderStr". The row clicks overwrite this value, and the buy button reads it at the
     * moment of the click.
     */
    private var orderTarget = "2"

    override fun getImplLayoutId(): Int {
        return R.layout.pop_buy_socre
    }

    override fun onCreate() {
        super.onCreate()
        // Flags are cleared first because the caller's list may still carry an earlier selection.
        // An empty list leaves choiceIndex at -1, and buyPay then sends -1 as scoreIndex.
        for (been in scoreConfigList) {
            been.isChoice = false
        }

        if (scoreConfigList.size > 0) {
            choiceIndex = 0
            scoreConfigList[0].isChoice = true
        }

        rvScoreList = findViewById(R.id.rvScoreList)
        rvScoreList?.adapter = adapter

        // Turning off vertical scrolling makes the grid lay out its rows in the popup's space
        // instead of scrolling on its own.
        rvScoreList?.layoutManager = object : GridLayoutManager(context, 2) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }

        // setNewInstance keeps this same list, so isChoice changes made by the click handler show
        // after notifyDataSetChanged.
        adapter.setNewInstance(scoreConfigList)

        // Single selection works by clearing every flag and then setting one. A full refresh is
        // used so that both the old and the new item are redrawn.
        adapter.setOnItemClickListener { adapter, view, position ->
            for (been in scoreConfigList) {
                been.isChoice = false
            }

            scoreConfigList[position].isChoice = true
            choiceIndex = position

            adapter.notifyDataSetChanged()
        }

        tvCurrentScore = findViewById(R.id.tvCurrentScore)
        tvCurrentScore?.text = score
        ivClose = findViewById(R.id.ivClose)

        ivClose?.run {
            onClickEnable {
                dismiss()
            }
        }

        butBuyScore = findViewById(R.id.butBuyScore)

        butBuyScore?.run {
            onClickEnable {
                buyPay(orderTarget)
            }
        }

        llAliPay = findViewById(R.id.llAliPay)
        llWxPay = findViewById(R.id.llWxPay)

        ivAliPayStatus = findViewById(R.id.ivAliPayStatus)
        ivWxPayStatus = findViewById(R.id.ivWxPayStatus)

        // The payment rows send no request. They only switch orderTarget and swap the two status
        // icons so that exactly one shows as chosen.
        llAliPay?.run {
            onClickEnable {
                orderTarget = "2"

                ivAliPayStatus?.run {
                    setImageResource(R.drawable.icon_member_pay_choice)
                }

                ivWxPayStatus?.run {
                    setImageResource(R.drawable.icon_member_pay_no)
                }
            }
        }

        llWxPay?.run {
            onClickEnable {
                orderTarget = "1"

                ivWxPayStatus?.run {
                    setImageResource(R.drawable.icon_member_pay_choice)
                }

                ivAliPayStatus?.run {
                    setImageResource(R.drawable.icon_member_pay_no)
                }
            }
        }
    }

    /**
     * 购买积分支付接口
     * @param orderTarget String 1 微信 2 支付宝
     */
    private fun buyPay(orderTarget: String) {
        // The TreeMap keeps keys sorted, so the JSON used for the header follows key order. For
        // example, index 1 with target "1" gives
        // {"orderTarget":"1","orderType":"6","scoreIndex":1}. The same map is also sent as the
        // request parameters.
        val paramMap: SortedMap<String, Any> = TreeMap()
        paramMap["orderType"] = "6"
        paramMap["scoreIndex"] = choiceIndex
        paramMap["orderTarget"] = orderTarget

        val paramsJsonStr = JSON.toJSONString(paramMap)
        val apiNet = RetrofitManager.getInstance().setCreate(SpiritualPaintingAIApi::class.java)
        val prePayObservable = apiNet.payOrder(
                NetHeadConfig.getNetHeader(context, paramsJsonStr, "/order/prePay"),
                paramMap
        )

        callBackRequest(
                prePayObservable,
                context,
                object : LoadingCallBack() {
                    override fun callBackSuccess(responseBeen: ResponseBeen) {
                        // A null data value is treated as empty. Only non-empty data is parsed for
                        // orderId and passed on to orderPay with the same target. Otherwise
                        // nothing else happens and the popup stays open.
                        val prepayData = responseBeen.data ?: ""

                        if (!TextUtils.isEmpty(prepayData)) {
                            val orderIdBeen = JSON.parseObject(prepayData, OrderIdBeen::class.java)
                            orderPay(context, orderIdBeen.orderId, orderTarget)
                        }
                    }

                    // A failure only shows the message, and the popup stays open so the user can
                    // tap buy again.
                    override fun callBackFail(e: Throwable, msg: String) {
                        ToastUtils.showShort(msg)
                    }
                }
        )
    }

    /**
     * 商品支付接口
     * @param orderId String 订单id
     * @param orderTarget String 1 微信 2 支付宝
     */
    fun orderPay(context: Context, orderId: String, orderTarget: String) {
        // The header is built over the one-key JSON {"orderId":...} with the "/order/pay" path, in
        // the same way buyPay builds it for "/order/prePay".
        val paramsMap:SortedMap<String, Any> = TreeMap()
        paramsMap["orderId"] = orderId
        val paramsJsonStr = JSON.toJSONString(paramsMap)

        val spiritualPaintingAIApi = RetrofitManager.getInstance().setCreate(SpiritualPaintingAIApi::class.java)
        val responseBeenObservable = spiritualPaintingAIApi.orderPay(
                NetHeadConfig.getNetHeader(context, paramsJsonStr, "/order/pay"),
                paramsMap
        )

        callBackRequest(
                responseBeenObservable,
                context,
                object : LoadingCallBack() {
                    override fun callBackSuccess(responseBeen: ResponseBeen) {
                        val data = responseBeen.data ?: ""
                        if (!TextUtils.isEmpty(data)) {
                            //支付宝支付
                            if (orderTarget == "2") {
                                val paverBeen = JSON.parseObject(data, OrderPayBeen::class.java)
                                val liveDataBus: BaseUnStickyLiveData<String> = LiveDataBus.with("AlipayOrderStr")

                                liveDataBus.value = paverBeen.orderStr
                                dismiss()
                            }

                            //微信支付
                            if (orderTarget == "1") {
                                val wxPayOrderBeen = JSON.parseObject(data, WxPrePayBeen::class.java)
                                val liveDataBus: BaseUnStickyLiveData<WxPrePayBeen> = LiveDataBus.with("WxpPayOrderBeen")
                                liveDataBus.value = wxPayOrderBeen

                                dismiss()
                            }
                        }
                    }

                    // As in buyPay, a failure shows a toast and keeps the popup up.
                    override fun callBackFail(e: Throwable, msg: String) {
                        ToastUtils.showShort(msg)
                    }
                },
                true
        )
    }
}
