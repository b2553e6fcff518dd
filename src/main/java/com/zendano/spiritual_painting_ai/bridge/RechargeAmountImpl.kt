/*
 * Starts WeChat and Alipay payments from an Activity. initWxApi must be called before
 * requestWxPay: api stays null until then, so api?.sendReq would send nothing. requestAliPay runs
 * payV2 on a new thread and passes its result map to aliPayCallBack, which does nothing unless a
 * subclass overrides it.
 */
package com.zendano.spiritual_painting_ai.bridge

import android.app.Activity
import android.text.TextUtils
import com.alipay.sdk.app.PayTask
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.zendano.spiritual_painting_ai.been.json.WxPrePayBeen

open class RechargeAmountImpl(var mContext: Activity) : IRechargeAmount {
    private var api: IWXAPI? = null

    override fun initWxApi() {
        api = WXAPIFactory.createWXAPI(mContext, "WX_APP_ID_PLACEHOLDER") // 初始化微信api
        api?.registerApp("WX_APP_ID_PLACEHOLDER") //将该app注册到微信
    }

    override fun requestWxPay(data: WxPrePayBeen) {
        val req = PayReq()
        req.appId = "WX_APP_ID_PLACEHOLDER"
        req.partnerId = data.partnerid
        req.prepayId = data.prepayid
        req.packageValue = data.package1
        req.nonceStr = data.noncestr
        req.timeStamp = data.timestamp
        req.sign = data.sign
        api?.sendReq(req)
    }

    override fun requestAliPay(orderInfo: String) {
        // Empty orders return without starting a thread or calling back.
        if (TextUtils.isEmpty(orderInfo)) return
        val payRunnable = Runnable {
            val alipay = PayTask(mContext) // 构造PayTask 对象
            val result =
                alipay.payV2(orderInfo, true) // 调用支付接口，获取支付结果
            // This runs on the worker thread.
            aliPayCallBack(result) // 支付宝支付回调
        }

        // 必须异步调用
        Thread(payRunnable).start()
    }
}
