/*
 * Fetches member-center data and runs a two-step payment: first creating an order to get its id,
 * then requesting payment details for that id. createOrderPay chains straight into orderPay on
 * success and passes orderTarget along, so the second reply is parsed for the right payment
 * channel. Results and failure messages go to the IMemberHandler set as modelHandler. Every call
 * builds its header with NetHeadConfig.getNetHeader from the JSON of its parameters and the
 * endpoint path.
 */
package com.zendano.spiritual_painting_ai.mvp.model

import android.content.Context
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.zendano.spiritual_painting_ai.been.json.MemberBeen
import com.zendano.spiritual_painting_ai.been.json.OrderIdBeen
import com.zendano.spiritual_painting_ai.been.json.OrderPayBeen
import com.zendano.spiritual_painting_ai.been.json.WxPrePayBeen
import com.zendano.spiritual_painting_ai.mvp.BaseSpiritualPaintingModel
import com.zendano.spiritual_painting_ai.mvp.handler.IMemberHandler
import com.zendano.spiritual_painting_ai.net.AILoadingCallback
import com.zendano.spiritual_painting_ai.net.NetHeadConfig
import com.zendano.spiritual_painting_ai.net.SpiritualPaintingAIApi
import play.lq_empty.base.been.ResponseBeen
import play.lq_empty.base.net.callBackRequest

class MemberModel : BaseSpiritualPaintingModel<IMemberHandler>() {

    //会员中心
    fun memberCenter(context: Context) {

        val spiritualPaintingAIApi: SpiritualPaintingAIApi = createNetApi()
        // This endpoint takes no body parameters, so the header is built from an empty parameter
        // string.
        val apiObservable = spiritualPaintingAIApi.memberCenter(NetHeadConfig.getNetHeader(context, "", "/user/memberCenter"))

        apiObservable.callBackRequest(context, object : AILoadingCallback() {

            override fun callBackSuccess(responseBeen: ResponseBeen) {

                // Null or empty data is ignored without notifying the handler, and a failure below
                // is ignored too.
                val data = responseBeen.data ?: ""
                if (!TextUtils.isEmpty(data)) {
                    val memberBeen = JSON.parseObject(data, MemberBeen::class.java)
                    modelHandler?.setMemberBeenH(memberBeen)
                }

            }

            override fun callBackFail(e: Throwable, msg: String) {

            }
        })
    }

    /**
     * 支付流程-- 第一步--获取 orderId
     */
    fun createOrderPay(context: Context, payType: String, orderTarget: String) {
        // payType is sent under the key orderType. Sorting puts orderTarget before orderType in
        // the JSON, because "a" sorts before "y".
        val para = sortedMapOf<String, Any>()
        para["orderType"] = payType
        para["orderTarget"] = orderTarget
        val paraStr = JSON.toJSONString(para)

        val spiritualPaintingAIApi: SpiritualPaintingAIApi = createNetApi()
        val apiObservable = spiritualPaintingAIApi.payOrder(NetHeadConfig.getNetHeader(context, paraStr, "/order/prePay"), para)

        apiObservable.callBackRequest(context, object : AILoadingCallback() {

            override fun callBackSuccess(responseBeen: ResponseBeen) {
                val data = responseBeen.data ?: ""
                if (!TextUtils.isEmpty(data)) {

                    val orderIdBeen = JSON.parseObject(data, OrderIdBeen::class.java)
                    // The second step starts only after the server returns a non-empty order body.
                    // It reuses the same orderTarget so orderPay knows which type to parse its
                    // reply into.
                    orderPay(context, orderIdBeen.orderId, orderTarget)
                }
            }

            override fun callBackFail(e: Throwable, msg: String) {
                modelHandler?.showToast(msg)
            }

        })
    }

    /**
     * 支付流程-- 第二步
     * orderTarget：1=微信，2=支付宝
     */
    fun orderPay(context: Context, orderId: String, orderTarget: String) {

        val para = sortedMapOf<String, Any>()
        para["orderId"] = orderId
        val paraStr = JSON.toJSONString(para)

        val spiritualPaintingAIApi: SpiritualPaintingAIApi = createNetApi()
        val apiObservable = spiritualPaintingAIApi.orderPay(NetHeadConfig.getNetHeader(context, paraStr, "/order/pay"), para)

        apiObservable.callBackRequest(context, object : AILoadingCallback() {

            override fun callBackSuccess(responseBeen: ResponseBeen) {
                val data = responseBeen.data ?: ""
                if (!TextUtils.isEmpty(data)) {
                    // The same data is parsed as a different type per channel. "2" yields an order
                    // string for alipayOrderStrH, and "1" yields a WxPrePayBeen for requestWxPayH.
                    // Any other orderTarget, such as "3", calls neither.
                    if (orderTarget == "2") {
                        val orderPayBeen = JSON.parseObject(data, OrderPayBeen::class.java)
                        modelHandler?.alipayOrderStrH(orderPayBeen.orderStr)
                    }

                    if (orderTarget == "1") {
                        val wxPrePayBeen = JSON.parseObject(data, WxPrePayBeen::class.java)
                        modelHandler?.requestWxPayH(wxPrePayBeen)
                    }
                }
            }

            // Failures at this second step reach the view only as a toast through the handler.
            override fun callBackFail(e: Throwable, msg: String) {
                modelHandler?.showToast(msg)
            }
        }, true)
    }

}
