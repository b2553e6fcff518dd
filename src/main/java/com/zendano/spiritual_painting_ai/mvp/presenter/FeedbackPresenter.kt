/*
 * Presenter for the feedback screen. It rejects empty content or email with a toast and otherwise
 * sends the suggestion to FeedbackModel, whose result reaches the view through the registered
 * handler.
 */
package com.zendano.spiritual_painting_ai.mvp.presenter

import android.content.Context
import android.text.TextUtils

import com.zendano.spiritual_painting_ai.mvp.handler.IFeedbackHandler
import com.zendano.spiritual_painting_ai.mvp.model.FeedbackModel
import com.zendano.spiritual_painting_ai.mvp.view.IFeedbackView

import play.lq_empty.base.mvp.presenter.BasePresenter

/**
 * 反馈界面
 */
class FeedbackPresenter : BasePresenter<IFeedbackView>() {

    private val model: FeedbackModel = createModel(FeedbackModel())

    private val handler = object : IFeedbackHandler {
        override fun addFeedbackResultH(result: Boolean) {
            view?.addFeedbackResultV(result)
        }

        override fun showToast(msg: String) {
            view?.showToast(msg)
        }

    }

    init {
        model.setModelHandler(handler)
    }

    /**
     * 添加建议
     *
     * @param  context 上下文
     * @param content 建议内容
     * @param email 邮箱
     */
    fun addSuggestion(
        context: Context,
        content: String,
        email: String
    ) {
        // Content is checked before email, so when both are empty only the content toast appears;
        // with no view attached nothing is shown, and the request is still not sent.
        if (TextUtils.isEmpty(content)) {
            view?.showToast("请输入反馈内容")
            return
        }
        if (TextUtils.isEmpty(email)) {
            view?.showToast("请输入邮箱")
            return
        }
        // The success flag comes back through addFeedbackResultH.
        model.addSuggestion(context, content, email)
    }


}
