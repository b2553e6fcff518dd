/*
 * 图片制作等待窗口的实现：shows a waiting popup while the drawing job named by imgId is produced, spinning a
 * loading image and polling the job status every two seconds on a Timer thread. The close controls
 * appear after two seconds. Status -1 stops the spin and shows the failure reason. Status 1 opens
 * CreateDetailActivity and dismisses. dismiss() is the teardown path: it clears the CheckImgStatus
 * flag, posts tab 0 on MainTabChange, and cancels the animator and timer. Its nulled timer is the
 * "already closed" mark that the success branch checks.
 */
package com.zendano.spiritual_painting_ai.ui.pop

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.alibaba.fastjson.JSON
import com.lxj.xpopup.core.CenterPopupView
import com.zendano.spiritual_painting_ai.R
import com.zendano.spiritual_painting_ai.been.json.CheckImgBeen
import com.zendano.spiritual_painting_ai.net.NetHeadConfig
import com.zendano.spiritual_painting_ai.net.SpiritualPaintingAIApi
import com.zendano.spiritual_painting_ai.ui.activity.CreateDetailActivity
import java.util.Timer
import java.util.TimerTask
import play.lq_empty.base.been.ResponseBeen
import play.lq_empty.base.ext.onClickEnable
import play.lq_empty.base.net.RetrofitManager
import play.lq_empty.base.net.callBackRequest
import play.lq_empty.base.net.call_back.LoadingCallBack
import play.lq_empty.base.ui.livedata.LiveDataBus
import play.lq_empty.base.util.MMKVUtil

/**
 * 图片制作等待窗口
 */
class PictureProductionPop(
    context: Context,
    var imgId: String,
    var isMJModel: Boolean
) : CenterPopupView(context) {

    /**
     * All views are bound in onCreate, so they stay null until the popup is created.
     */
    private var ivPicLoading: AppCompatImageView? = null
    private var rotationAnimator: ObjectAnimator? = null
    private var ivClose: AppCompatImageView? = null
    private var butLookCreateResult: AppCompatButton? = null
    private var tvCloseTip: AppCompatTextView? = null
    private var tvMakePicStatusTip: AppCompatTextView? = null

    /**
     * Last status reported by the server: 0 until a reply arrives or when status is null. The
     * close button reads it to skip closing the create screen after a failure (-1).
     */
    private var makeStatus = 0
    /**
     * Created with the popup and set to null in dismiss(). The null value marks the popup as
     * closed.
     */
    private var timer: Timer? = Timer()

    override fun onCreate() {
        super.onCreate()

        //初始化动画
        ivPicLoading = findViewById(R.id.ivPicLoading)
        // One turn of 0 to 360 degrees every 2000 ms, repeated until it is cancelled in dismiss()
        // or on failure.
        rotationAnimator = ObjectAnimator.ofFloat(ivPicLoading, "rotation", 0f, 360f)
        rotationAnimator?.duration = 2000
        rotationAnimator?.repeatCount = ObjectAnimator.INFINITE
        rotationAnimator?.start()

        ivClose = findViewById(R.id.ivClose)
        butLookCreateResult = findViewById(R.id.butLookCreateResult)
        tvCloseTip = findViewById(R.id.tvCloseTip)
        tvMakePicStatusTip = findViewById(R.id.tvMakePicStatusTip)
        if (isMJModel) {
            // MJ mode only replaces the close tip; the other texts come from the layout.
            tvCloseTip?.text = "一次生成4张图，可关闭弹窗，到首页我的创作查看"
        }

        ivClose?.onClickEnable {
            dismiss()
            // After a failure the user closes only the popup and stays on the create screen. In
            // any other state, closing also closes that screen.
            if (makeStatus != -1) {
                LiveDataBus.with<Boolean>("CloseCreateActivity").value = true
            }
        }

        butLookCreateResult?.onClickEnable {
            dismiss()
            LiveDataBus.with<Boolean>("CloseCreateActivity").value = true
        }

        //开启定时器查询图片制作状态
        timer?.schedule(object : TimerTask() {
            override fun run() {
                checkImg()
            }
        }, 2000, 2000)

        //两秒后显示关闭按钮
        Handler(Looper.getMainLooper()).postDelayed({
            ivClose?.visibility = VISIBLE
            butLookCreateResult?.visibility = VISIBLE
            tvCloseTip?.visibility = VISIBLE
        }, 2000)
    }

    override fun dismiss() {
        // Clears the flag that checkImg sets to true on every poll.
        MMKVUtil.getMKV().encode("CheckImgStatus", false)
        LiveDataBus.with<Int>("MainTabChange").value = 0
        rotationAnimator?.cancel()
        // Nulling the animator and timer makes a later dismiss() skip them, and lets the success
        // branch see that the popup is closed.
        rotationAnimator = null
        timer?.cancel()
        timer = null
        super.dismiss()
    }

    override fun getImplLayoutId() = R.layout.pop_picture_production

    private fun checkImg() {

        MMKVUtil.getMKV().encode("CheckImgStatus", true)

        // A sorted map keeps the key order fixed. The same map is sent as the request body and
        // serialized to JSON for the header, so new parameters must be added before toJSONString.
        val params = sortedMapOf<String, Any>()

        //请求参数
        params["imgId"] = imgId

        //请求接口
        val paramToJson = JSON.toJSONString(params)
        RetrofitManager.getInstance().setCreate(SpiritualPaintingAIApi::class.java)
            .checkImg(
                NetHeadConfig.getNetHeader(context, paramToJson, "/draw/checkImg"),
                params
            )
            .callBackRequest(context, object : LoadingCallBack() {

                override fun callBackSuccess(responseBeen: ResponseBeen) {
                    // Null or empty data is skipped, so makeStatus and the UI keep their previous
                    // state until the next tick.
                    val data = if (responseBeen.data == null) "" else responseBeen.data
                    if (!TextUtils.isEmpty(data)) {
                        val been = JSON.parseObject(data, CheckImgBeen::class.java)

                        // A null status is stored as 0, so a later close still closes the create
                        // screen.
                        makeStatus = been.status ?: 0

                        //-1失败 1成功
                        when (been.status) {
                            -1 -> {
                                rotationAnimator?.cancel()
                                rotationAnimator = null
                                tvMakePicStatusTip?.text = "图片制作失败"
                                // The tip shows the server's failure reason. Polling continues,
                                // since only dismiss() stops the timer.
                                tvCloseTip?.text = been.failReason
                                ivPicLoading?.setImageResource(R.drawable.icon_pop_make_pic_fail)
                            }

                            // On success, opens the result page and closes the create activity,
                            // once: an answer arriving after dismiss() does nothing.
                            1 -> {
                                if (timer == null) return
                                // intentCreateDetail also calls dismiss(), so the dismiss below
                                // runs with the animator and timer already null.
                                intentCreateDetail()
                                dismiss()
                                LiveDataBus.with<Boolean>("CloseCreateActivity").value = true
                            }
                        }
                    }
                }

                // Errors are ignored, and the next timer tick simply asks again.
                override fun callBackFail(e: Throwable, msg: String) {
                }
            })
    }

    /**
     * 跳转结果页
     */
    private fun intentCreateDetail() {
        val intent = Intent(context, CreateDetailActivity::class.java)
        intent.putExtra("ImgId", imgId)
        // Marks the detail page as opened for the user's own creation, with ImgId naming the
        // finished job.
        intent.putExtra("IsSelfCreateDetail", true)
        context.startActivity(intent)
        dismiss()
    }
}
