/*
 * Presenter for the drawing-creation screen, which sends style, recharge-config, image-detail,
 * draw, upload and delete requests to CreateActivityModel. Results come back through the handler
 * object registered in init, which passes them to the attached view or updates the reference-image
 * key. That key, visitImg, is set by an upload result or by setVisitImgKey and cleared after a
 * delete result. drawImg and delImg read it. drawImg checks its input before calling the model,
 * and the model's success callback opens a progress popup.
 */
package com.zendano.spiritual_painting_ai.mvp.presenter

import android.content.Context
import android.text.TextUtils

import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.XPopup
import com.zendano.libcommon.utils.ImgFileLubanUtil
import com.zendano.spiritual_painting_ai.been.json.CreateDetailBeen
import com.zendano.spiritual_painting_ai.been.json.DrawImgBeen
import com.zendano.spiritual_painting_ai.been.json.GetCZConfigBeen
import com.zendano.spiritual_painting_ai.been.json.StyleBeen
import com.zendano.spiritual_painting_ai.been.json.UpLoadImgFileBeen
import com.zendano.spiritual_painting_ai.mvp.handler.ICreateActivityHandler
import com.zendano.spiritual_painting_ai.mvp.model.CreateActivityModel
import com.zendano.spiritual_painting_ai.mvp.view.ICreateActivityView
import com.zendano.spiritual_painting_ai.ui.pop.InspirationPop
import com.zendano.spiritual_painting_ai.ui.pop.PictureProductionPop

import java.io.File

import play.lq_empty.base.mvp.presenter.BasePresenter
import play.lq_empty.base.util.MMKVUtil

/**
 * 创建
 */
class CreateActivityPresenter : BasePresenter<ICreateActivityView>() {

    /**
     * Built once per presenter; init registers createActivityHandler on it, so each request below
     * reports back through that handler rather than through a return value.
     */
    private val createActivityModel: CreateActivityModel = createModel(CreateActivityModel())
    /**
     * An empty value means no reference image; whatever it holds is sent with every drawImg and
     * delImg call.
     */
    private var visitImg = ""//识图的key

    /**
     * Each callback forwards to the view with a null-safe call, so results arriving while no view
     * is attached are dropped.
     */
    private val createActivityHandler = object : ICreateActivityHandler {
        /**
         * 风格
         */
        override fun setStyleBeenListH(styleBeenList: MutableList<StyleBeen>) {
            view?.setStyleBeenListV(styleBeenList)
        }

        /**
         * 充值界面
         */
        override fun setGetCZConfigBeenH(been: GetCZConfigBeen) {
            view?.setGetCZConfigBeenV(been)
        }

        // Each key overwrites visitImg and the stored value, so with keys [a, b] the last one, b,
        // wins; URLs behave the same way, and an empty list leaves the previous value untouched.
        override fun setUpLoadImgFileBeenH(been: UpLoadImgFileBeen) {
            for (key in been.keys) {
                visitImg = key
                MMKVUtil.getMKV().encode("SimilarImageKey", visitImg)
            }
            for (url in been.fileUrls) {
                MMKVUtil.getMKV().encode("SimilarImageUrl", url)
            }

        }

        override fun setDrawImgBeenH(been: DrawImgBeen) {
        }

        override fun setCreateDetailBeenH(been: CreateDetailBeen) {
            view?.setCreateDetailBeenV(been)
        }

        override fun setDelImageResult(result: Boolean) {
            // The key is cleared whatever the result flag says, so later draws go without a
            // reference image and the next draft restores none.
            visitImg = ""
            MMKVUtil.getMKV().encode("SimilarImageKey", visitImg)
        }

        override fun showOpenMemberPopH(context: Context) {
        }

        override fun showToast(msg: String) {
            view?.showToast(msg)
        }

    }

    /**
     * The handler property is declared above this block, so it is already built when the
     * registration runs.
     */
    init {
        createActivityModel.setModelHandler(createActivityHandler)
    }


    /**
     * The style list returns asynchronously via setStyleBeenListH.
     */
    fun getStyles(context: Context, modelId: String, isMj: Int) {
        createActivityModel.getStyles(context, modelId, isMj)
    }

    fun getCzConfig(context: Context) {
        createActivityModel.getCzConfig(context)
    }

    fun imgDetail(context: Context, imgId: String) {
        createActivityModel.imgDetail(context, imgId)
    }

    fun drawImg(
        context: Context,
        explain: String,
        styleId: String,
        size: Int,
        isHD: String,
        visitPerc: String,
        negativeWords: String,
        isMJModel: Boolean
    ) {
        // Checks run in order and stop at the first failure: an empty description with size -1
        // shows only the description toast.
        if (TextUtils.isEmpty(explain)) {
            ToastUtils.showShort("请输入画画描述")
            return
        }
        if (TextUtils.isEmpty(styleId)) {
            ToastUtils.showShort("请选择风格")
            return
        }
        // -1 stands for "no size chosen", so 0 and other values pass through to the model
        // unchecked.
        if (size == -1) {
            ToastUtils.showShort("请选择图片尺寸")
            return
        }
        // The lambda runs with the new drawing id and opens the production popup for it.
        createActivityModel.drawImg(
            context,
            explain,
            styleId,
            size,
            isHD,
            visitImg,
            visitPerc,
            negativeWords,
            isMJModel
        ) { imgId -> showPictureProductionPop(context, imgId, isMJModel) }

    }

    /**
     * When the upload succeeds, setUpLoadImgFileBeenH records the returned key for later draws.
     */
    fun uploadFile(context: Context, fileUrl: String) {
        // The upload starts only once ImgFileLubanUtil calls back.
        ImgFileLubanUtil.lubanImg(context, fileUrl) { callbackContext: Context, file: File? ->
            createActivityModel.uploadFile(callbackContext, fileUrl)
        }
    }

    /**
     * Sends the current key, possibly empty; setDelImageResult then clears it.
     */
    fun delImg(context: Context) {
        createActivityModel.delVisitImg(context, visitImg)
    }

    /**
     * Sets the key only in memory; unlike the upload path, nothing is written to MMKV here.
     */
    fun setVisitImgKey(imgKey: String) {
        visitImg = imgKey
    }

    /**
     * 打开“描述说明”弹窗
     *
     * @param context   上下文
     * @param modelId   模型id
     * @param callback  回调弹窗所返回的内容
     */
    fun showInspirationPop(context: Context, modelId: String, callback: (String) -> Unit) {
        // The popup's text is relayed unchanged to the caller's callback.
        val build = XPopup.Builder(context)
            .asCustom(InspirationPop(context, modelId) { wordContent -> callback(wordContent) })
        build.show()
    }

    /**
     * 打开“图片生成”弹窗
     *
     * @param context 上下文
     * @param imgId   图片绘制id
     */
    private fun showPictureProductionPop(context: Context, imgId: String, isMJModel: Boolean) {
        // Touching outside and the back key are both disabled, so the user cannot close this popup
        // that way.
        XPopup.Builder(context)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asCustom(PictureProductionPop(context, imgId, isMJModel))
            .show()
    }

}
