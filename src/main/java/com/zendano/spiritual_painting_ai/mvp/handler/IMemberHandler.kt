/*
 * Callback contract for the membership screen: membership data, an Alipay order string, and WeChat
 * prepay data for starting payment.
 */
package com.zendano.spiritual_painting_ai.mvp.handler

import com.zendano.spiritual_painting_ai.been.json.MemberBeen
import com.zendano.spiritual_painting_ai.been.json.WxPrePayBeen
import play.lq_empty.base.mvp.handler.BaseHandler

interface IMemberHandler : BaseHandler {
    fun setMemberBeenH(been: MemberBeen)

    fun alipayOrderStrH(orderStr:String)

    fun requestWxPayH(data: WxPrePayBeen)
}
