/*
 * Loads the user-centre data and logs the user out, each through callBackRequest with an
 * AILoadingCallback. Neither call sends a parameter map, so the header is built from an empty
 * content string and the endpoint path. Results go to modelHandler, and failures only show the
 * message.
 */
package com.zendano.spiritual_painting_ai.mvp.model

import android.content.Context
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.zendano.spiritual_painting_ai.been.json.UserCenterBeen
import com.zendano.spiritual_painting_ai.mvp.BaseSpiritualPaintingModel
import com.zendano.spiritual_painting_ai.mvp.handler.IMeHandler
import com.zendano.spiritual_painting_ai.net.AILoadingCallback
import com.zendano.spiritual_painting_ai.net.NetHeadConfig
import play.lq_empty.base.been.ResponseBeen
import play.lq_empty.base.net.callBackRequest

class MeModel : BaseSpiritualPaintingModel<IMeHandler>() {
    fun userCenter(context: Context) {
        callBackRequest(createNetApi().userCenter(NetHeadConfig.getNetHeader(context, "", "/user/userCenter")), context, object : AILoadingCallback() {
            override fun callBackSuccess(responseBeen: ResponseBeen) {
                // Empty or null data returns before parsing, so setUserCenterBeenH is not called.
                val dataJson = responseBeen.data ?: ""
                if (TextUtils.isEmpty(dataJson)) {
                    return
                }
                val userCenterBeen = JSON.parseObject(dataJson, UserCenterBeen::class.java)
                modelHandler?.setUserCenterBeenH(userCenterBeen)
            }

            override fun callBackFail(e: Throwable, msg: String) {
                modelHandler?.showToast(msg)
            }

        })
    }

    fun loginOut(context: Context){
        callBackRequest(createNetApi().loginOut(NetHeadConfig.getNetHeader(context, "", "/user/logout")), context, object : AILoadingCallback() {
            override fun callBackSuccess(responseBeen: ResponseBeen) {
                // Any success response reports true without reading data; a failure only shows a
                // toast and never reports false.
                modelHandler?.setLoginOutResult(true)
            }

            override fun callBackFail(e: Throwable, msg: String) {
                modelHandler?.showToast(msg)
            }

        },true)
    }
}
