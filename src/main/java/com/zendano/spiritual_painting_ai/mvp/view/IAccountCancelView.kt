/*
 * View contract that receives the Boolean outcome of an account cancellation.
 */
package com.zendano.spiritual_painting_ai.mvp.view

import play.lq_empty.base.mvp.view.IBaseView

interface IAccountCancelView: IBaseView {
    fun setAccountCancelResultV(result: Boolean)
}
