/*
 * Handles account cancellation by checking that a reason was entered, asking the user to confirm
 * in a popup, and only then asking AccountCancelModel to cancel. Results come back through a
 * handler object that forwards them to the view.
 */
package com.zendano.spiritual_painting_ai.mvp.presenter

import android.content.Context
import android.text.TextUtils
import com.lxj.xpopup.XPopup
import com.zendano.spiritual_painting_ai.mvp.handler.IAccountCancelHandler
import com.zendano.spiritual_painting_ai.mvp.model.AccountCancelModel
import com.zendano.spiritual_painting_ai.mvp.view.IAccountCancelView
import com.zendano.spiritual_painting_ai.ui.pop.CommonPop
import play.lq_empty.base.mvp.presenter.BasePresenter

class AccountCancelPresenter : BasePresenter<IAccountCancelView>() {

    private val model: AccountCancelModel = createModel(AccountCancelModel())
    private val handler = object :
        IAccountCancelHandler {
        override fun setAccountCancelResultH(result: Boolean) {
            view?.setAccountCancelResultV(result)
        }

        override fun showToast(msg: String) {
            view?.showToast(msg)
        }
    }

    init {
        // The model reports through modelHandler, so linking it here lets setAccountCancelResultH
        // and showToast reach the view.
        model.modelHandler = handler
    }

    fun loginOff(context: Context, content: String) {

        // TextUtils.isEmpty rejects only null and "", so a reason made of spaces still goes on to
        // the confirmation popup.
        if (TextUtils.isEmpty(content)) {
            view?.showToast("请输入注销原因")
            return
        }
        val popup = XPopup.Builder(context)
            .asCustom(CommonPop(context, "您确定要注销账号吗？", "将清空所有内容，此操作无法恢复", {
                // The request is sent only from the confirm action; the cancel action does
                // nothing.
                model.loginOff(context, content)
            }, {}))
        popup.show()
    }
}
