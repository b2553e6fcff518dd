package com.zendano.spiritual_painting_ai.bridge

import com.zendano.spiritual_painting_ai.been.json.WxPrePayBeen

/**
 * 充值接口
 */
interface IRechargeAmount {

    /**
     * 初始化微信api，并向微信注册
     */
    fun initWxApi()

    /**
     * 请求微信支付
     * @param data 支付参数
     */
    fun requestWxPay(data: WxPrePayBeen)

    /**
     * 请求支付宝支付
     * @param orderInfo 支付信息
     */
    fun requestAliPay(orderInfo: String)

    /**
     * 支付宝支付回调
     * @param result
     */
    fun aliPayCallBack(result: Map<String, String>) {}
}
