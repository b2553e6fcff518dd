/*
 * View contract for the member screen; MemberPresenter's handler calls these methods with member
 * data, an alipay order string and WxPrePayBeen data.
 */
package com.zendano.spiritual_painting_ai.mvp.view

import com.zendano.spiritual_painting_ai.been.json.MemberBeen
import com.zendano.spiritual_painting_ai.been.json.WxPrePayBeen

import play.lq_empty.base.mvp.view.IBaseView

interface IMemberView: IBaseView {
    fun setMemberBeenV(been: MemberBeen)
    fun alipayOrderStrV(orderStr: String)
    fun requestWxPayV(data: WxPrePayBeen)
}
