/*
 * Presenter for the member screen that passes member center and order payment requests to
 * MemberModel and returns the results to IMemberView. The model reports back only through the
 * IMemberHandler built in init, which hands each callback to the view method with the matching
 * purpose.
 */
package com.zendano.spiritual_painting_ai.mvp.presenter

import android.content.Context

import com.zendano.spiritual_painting_ai.been.json.MemberBeen
import com.zendano.spiritual_painting_ai.been.json.WxPrePayBeen
import com.zendano.spiritual_painting_ai.mvp.handler.IMemberHandler
import com.zendano.spiritual_painting_ai.mvp.model.MemberModel
import com.zendano.spiritual_painting_ai.mvp.view.IMemberView

import play.lq_empty.base.mvp.presenter.BasePresenter

class MemberPresenter: BasePresenter<IMemberView>() {

    private val memberMode: MemberModel
    private val handler: IMemberHandler

    init {
        // Each relay uses view?., so a result that arrives while no view is set is dropped.
        handler = object : IMemberHandler {
            override fun setMemberBeenH(been: MemberBeen) {
                view?.setMemberBeenV(been)
            }

            override fun alipayOrderStrH(orderStr: String) {
                view?.alipayOrderStrV(orderStr)
            }

            override fun requestWxPayH(data: WxPrePayBeen) {
                view?.requestWxPayV(data)
            }

            override fun showToast(msg: String) {
                view?.showToast(msg)
            }
        }
        // The handler is built first, so setModelHandler receives an initialized object.
        memberMode = createModel(MemberModel())
        memberMode.setModelHandler(handler)
    }

    fun memberCenter(context: Context){
        memberMode.memberCenter(context)
    }

    fun createOrderPay(context: Context, payType: String, orderTarget: String) {
        memberMode.createOrderPay(context, payType, orderTarget)
    }

}
