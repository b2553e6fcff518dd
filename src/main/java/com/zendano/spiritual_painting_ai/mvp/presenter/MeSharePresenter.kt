/*
 * Backs the "my shares" list. myShare requests one page from MeShareModel, and the handler returns
 * that page to the view. showDeletePop asks for confirmation before calling deleteShare. The
 * outcome comes back to the view as a boolean through deleteShareResultV, with any messages sent
 * separately as toasts.
 */
package com.zendano.spiritual_painting_ai.mvp.presenter

import android.content.Context
import com.lxj.xpopup.XPopup
import com.zendano.spiritual_painting_ai.been.json.MeShareBeen
import com.zendano.spiritual_painting_ai.mvp.handler.IMeShareHandler
import com.zendano.spiritual_painting_ai.mvp.model.MeShareModel
import com.zendano.spiritual_painting_ai.mvp.view.IMeShareView
import com.zendano.spiritual_painting_ai.ui.pop.CommonPop
import play.lq_empty.base.mvp.presenter.BasePresenter

class MeSharePresenter : BasePresenter<IMeShareView>() {

    private val meShareModel = createModel(MeShareModel())

    private val handler = object : IMeShareHandler {

        override fun setMeShareBeenH(been: MeShareBeen) {
            view?.setMeShareBeenV(been)
        }

        override fun deleteShareResultH(result: Boolean) {
            view?.deleteShareResultV(result)
        }

        override fun showToast(msg: String) {
            view?.showToast(msg)
        }
    }

    init {
        meShareModel.setModelHandler(handler)
    }

    /**
     * 我的分享
     */
    fun myShare(context: Context, pageIndex: Int, pageSize: Int) {
        // Both paging values are passed on unchanged, so page numbering and size are decided
        // entirely by the caller.
        meShareModel.myShare(context, pageIndex, pageSize)
    }

    /**
     * 展示删除分享弹框
     */
    fun showDeletePop(context: Context, id: String) {
        XPopup.Builder(context)
            .asCustom(
                CommonPop(context, "删除分享提示", "确认删除分享，删除后将不在创作天地显示？",
                    { // 确定
                        // The id is captured when the popup opens, so confirming deletes exactly
                        // the share it was opened for. Cancelling does nothing.
                        meShareModel.deleteShare(context, id)
                    },
                    { // 取消

                    }
                )
            )
            .show()
    }
}
