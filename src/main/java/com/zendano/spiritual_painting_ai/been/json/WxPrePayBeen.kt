/*
 * Holds WeChat prepay parameters for fastjson; RechargeAmountImpl.requestWxPay copies six of them,
 * including package1, into a PayReq.
 */
package com.zendano.spiritual_painting_ai.been.json

import com.alibaba.fastjson.annotation.JSONField
import com.tencent.mm.opensdk.modelpay.PayReq

/** 微信支付实体类 */
class WxPrePayBeen {
    var appId           : String? = null
    var partnerid       : String? = null
    var prepayid        : String? = null
    var noncestr        : String? = null
    var timestamp       : String? = null
    var packageValue    : String? = null
    var sign            : String? = null
    var extData         : String? = null
    var options         : PayReq.Options? = null
    var signType        : String? = null
    var tradetype       : String? = null
    /**
     * The JSON key package is a Kotlin keyword, so it is mapped onto package1.
     */
    @JSONField(name = "package")
    var package1      : String? = null
}
