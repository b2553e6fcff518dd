/*
 * View contract that receives the Boolean result of submitting feedback.
 */
package com.zendano.spiritual_painting_ai.mvp.view

import play.lq_empty.base.mvp.view.IBaseView

interface IFeedbackView: IBaseView {
    fun addFeedbackResultV(result: Boolean)
}
