/*
 * Submits user feedback with a contact email and reports the outcome through the attached
 * IFeedbackHandler.
 */
package com.zendano.spiritual_painting_ai.mvp.model

import android.content.Context
import com.alibaba.fastjson.JSON
import com.zendano.spiritual_painting_ai.mvp.BaseSpiritualPaintingModel
import com.zendano.spiritual_painting_ai.mvp.handler.IFeedbackHandler
import com.zendano.spiritual_painting_ai.net.AILoadingCallback
import com.zendano.spiritual_painting_ai.net.NetHeadConfig
import java.util.SortedMap
import java.util.TreeMap
import play.lq_empty.base.been.ResponseBeen
import play.lq_empty.base.net.callBackRequest

class FeedbackModel:  BaseSpiritualPaintingModel<IFeedbackHandler>() {

    /**
     * Sends content and email exactly as given, with no check here for empty text or email format.
     */
    fun addSuggestion(context: Context,
                      content:String,
                      email:String){
        val sortedMap:SortedMap<String,Any> = TreeMap()
        sortedMap["content"]=content
        sortedMap["email"]=email

        val data = JSON.toJSONString(sortedMap)
        val retrofitClient = createNetApi()
        val request = retrofitClient.addSuggestion(NetHeadConfig.getNetHeader(context,data,"/user/addSuggestion"),sortedMap)
        request.callBackRequest(context,object :AILoadingCallback(){
            override fun callBackSuccess(responseBeen: ResponseBeen) {
                // The server's message is shown when present; the fixed text appears only when msg
                // is null. Success is then reported as true.
                modelHandler?.showToast(responseBeen.msg ?: "反馈成功！")
                modelHandler?.addFeedbackResultH(true)
            }

            // On failure only the message is shown; addFeedbackResultH is never called with false.
            override fun callBackFail(e: Throwable, msg: String) {
                modelHandler?.showToast(msg)
            }

        },true)
    }
}
