/*
 * Presenter for the image-detail screen that forwards detail and like requests to
 * CreateDetailModel, with results relayed to the view by the registered handler. downImg attaches
 * a listener that hides the loading dialog on the main thread, then either shows a success toast
 * and asks the media scanner to index the file, or shows a failure toast.
 */
package com.zendano.spiritual_painting_ai.mvp.presenter

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.TextUtils

import com.blankj.utilcode.util.ToastUtils
import com.zendano.spiritual_painting_ai.been.json.CreateDetailBeen
import com.zendano.spiritual_painting_ai.mvp.handler.CreateDetailHandler
import com.zendano.spiritual_painting_ai.mvp.model.CreateDetailModel
import com.zendano.spiritual_painting_ai.mvp.view.ICreateDetailView
import com.zendano.spiritual_painting_ai.net.DownloadListener

import java.io.File

import play.lq_empty.base.mvp.presenter.BasePresenter
import play.lq_empty.base.util.LoadingDialogUtils

/**
 * 创建图片详情界面
 */
class CreateDetailPresenter : BasePresenter<ICreateDetailView>() {

    private val createDetailModel: CreateDetailModel = createModel(CreateDetailModel())

    private val createDetailHandler = object : CreateDetailHandler {
        override fun setCreateDetailBeenH(been: CreateDetailBeen) {
            view?.setCreateDetailBeenV(been)
        }

        override fun giveLikeCallbackH(status: String) {
            view?.giveLikeCallbackV(status)
        }

        override fun showToast(msg: String) {
            view?.showToast(msg)
        }
    }

    init {
        createDetailModel.setModelHandler(createDetailHandler)
    }


    fun imgDetail(context: Context, imgId: String) {
        createDetailModel.imgDetail(context, imgId)
    }

    /**
     * 点赞
     */
    fun giveLike(context: Context, id: String, status: String) {
        // The model reports the outcome through giveLikeCallbackH, which passes the returned
        // status to the view.
        createDetailModel.giveLike(context, id, status)
    }

    fun downImg(context: Context, imgUrl: String) {
        createDetailModel.downImg(context, imgUrl, object : DownloadListener {
            // Start and progress events are ignored, so nothing shows progress while the download
            // runs.
            override fun onStart() {
            }

            override fun onProgress(progress: Int) {
            }

            override fun onFinish(path: String) {
                // Posting to the main looper makes the dismissal run on the UI thread, whichever
                // thread calls onFinish.
                Handler(Looper.getMainLooper()).post { LoadingDialogUtils.getInstance().dismissLoading() }
                // On an empty path the dialog still closes, but there is no toast and no
                // media scan.
                if (TextUtils.isEmpty(path)) {
                    return
                }
                ToastUtils.showShort("下载成功")
                // 通知媒体库扫描新下载的文件
                val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                intent.data = Uri.fromFile(File(path))
                context.sendBroadcast(intent)

            }

            // On failure the dialog closes and the user is told.
            override fun onFail(errorInfo: String) {
                Handler(Looper.getMainLooper()).post { LoadingDialogUtils.getInstance().dismissLoading() }
                ToastUtils.showShort("下载失败")
            }
        })
    }


}
