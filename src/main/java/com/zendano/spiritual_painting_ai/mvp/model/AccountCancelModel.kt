/*
 * Sends the account cancellation (logoff) request with the user's reason and reports the outcome
 * to an IAccountCancelHandler. On success it shows a toast, clears the stored user info and then
 * tells the handler true. On failure it only shows the error message.
 */
package com.zendano.spiritual_painting_ai.mvp.model

import android.content.Context
import com.alibaba.fastjson.JSON
import com.zendano.libcommon.utils.UserManagerUtils
import com.zendano.spiritual_painting_ai.mvp.BaseSpiritualPaintingModel
import com.zendano.spiritual_painting_ai.mvp.handler.IAccountCancelHandler
import com.zendano.spiritual_painting_ai.net.AILoadingCallback
import com.zendano.spiritual_painting_ai.net.NetHeadConfig
import java.util.SortedMap
import java.util.TreeMap
import play.lq_empty.base.been.ResponseBeen
import play.lq_empty.base.net.callBackRequest

class AccountCancelModel : BaseSpiritualPaintingModel<IAccountCancelHandler>() {

    fun loginOff(context: Context,content:String) {
        // TreeMap keeps the keys sorted, so the JSON passed to the header builder has a fixed key
        // order.
        val map: SortedMap<String, Any> = TreeMap()
        map["reason"] = content
        val paramJson = JSON.toJSONString(map)
        val api = createNetApi()
        // The header is built from the JSON of the same map that is sent as the body, together
        // with the "/user/logoff" path, so the map must not change after paramJson is made.
        callBackRequest(api.loginOff(NetHeadConfig.getNetHeader(context,paramJson,"/user/logoff"),map),context,object : AILoadingCallback(){
            override fun callBackSuccess(responseBeen: ResponseBeen) {
                modelHandler?.showToast("注销成功")
                // Local user info is cleared before the handler is told, so the handler already
                // sees the logged-out state when it reacts.
                UserManagerUtils.cleanUserInfo()
                modelHandler?.setAccountCancelResultH(true)
            }

            // The handler's result callback is not called on failure, so it never receives false
            // from this method.
            override fun callBackFail(e: Throwable, msg: String) {
                modelHandler?.showToast(msg)
            }
        },true)
    }
}
