/*
 * Backs the main screen and forwards only toast messages from MainModel to the view. delImg asks
 * for confirmation before passing every stored work from WorksManager to the model. checkVersion
 * goes straight to the model.
 */
package com.zendano.spiritual_painting_ai.mvp.presenter

import android.content.Context
import com.lxj.xpopup.XPopup
import com.zendano.spiritual_painting_ai.mvp.handler.IMainHandler
import com.zendano.spiritual_painting_ai.mvp.model.MainModel
import com.zendano.spiritual_painting_ai.mvp.view.IMainView
import com.zendano.spiritual_painting_ai.ui.pop.CommonPop
import com.zendano.spiritual_painting_ai.utils.WorksManager
import play.lq_empty.base.mvp.presenter.BasePresenter

class MainPresenter : BasePresenter<IMainView>() {

    private val model = createModel(MainModel())

    /**
     * Only the model's messages reach the view through the handler.
     */
    private val handler = object : IMainHandler {
        override fun showToast(msg: String) {
            view?.showToast(msg)
        }
    }

    init {
        // Without this registration, toast messages from the model would have no path to the view.
        model.setModelHandler(handler)
    }

    fun delImg(context: Context) {
        XPopup.Builder(context)
            .asCustom(
                CommonPop(
                    context,
                    "确定删除吗？", "删除后无法恢复，请谨慎操作",
                    { //确定
                        // The works list is read only when the user confirms, not when the popup
                        // opens. Works changed while the dialog is showing are therefore included.
                        model.delImg(context, WorksManager.getWorksList())
                    },
                    {
                        //取消
                    }
                )
            )
            .show()
    }

    /**
     * 检查版本更新
     */
    fun checkVersion(context: Context){
        model.checkVersion(context)
    }
}
