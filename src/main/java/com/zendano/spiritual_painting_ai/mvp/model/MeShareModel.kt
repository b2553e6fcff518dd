/*
 * Loads the current user's shared drawings page by page and deletes a share by id, handing results
 * to the attached IMeShareHandler. Each call builds a key-sorted parameter map and serializes it
 * to JSON for NetHeadConfig.getNetHeader together with the endpoint path. It then sends the map
 * itself through the SpiritualPaintingAIApi call created by createNetApi. Replies arrive
 * asynchronously through callBackRequest, and modelHandler is read only inside those callbacks.
 */
package com.zendano.spiritual_painting_ai.mvp.model

import android.content.Context
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.ToastUtils
import com.zendano.spiritual_painting_ai.been.json.MeShareBeen
import com.zendano.spiritual_painting_ai.mvp.BaseSpiritualPaintingModel
import com.zendano.spiritual_painting_ai.mvp.handler.IMeShareHandler
import com.zendano.spiritual_painting_ai.net.AILoadingCallback
import com.zendano.spiritual_painting_ai.net.NetHeadConfig
import com.zendano.spiritual_painting_ai.net.SpiritualPaintingAIApi
import play.lq_empty.base.been.ResponseBeen
import play.lq_empty.base.net.callBackRequest

class MeShareModel : BaseSpiritualPaintingModel<IMeShareHandler>() {

    fun myShare(context: Context, pageIndex: Int, pageSize: Int) {

        // A sorted map keeps keys in alphabetical order, so the JSON passed to the header always
        // lists pageNum before pageSize. Numbers are sent as strings: page 2 with 20 items becomes
        // "2" and "20".
        val para = sortedMapOf<String, Any>()
        para["pageNum"] = pageIndex.toString()
        para["pageSize"] = pageSize.toString()
        // The header string is taken from the map at this point, so any key added later would be
        // sent in the body but not reflected in the header.
        val paraStr = JSON.toJSONString(para)

        val netHeader = NetHeadConfig.getNetHeader(context, paraStr, "/draw/myShare")
        val spiritualPaintingAIApi: SpiritualPaintingAIApi = createNetApi()
        val apiObservable = spiritualPaintingAIApi.myShare(netHeader, para)

        apiObservable.callBackRequest(context, object : AILoadingCallback() {
            override fun callBackSuccess(responseBeen: ResponseBeen) {

                // A null or empty data field skips parsing, so setMeShareBeenH is called only when
                // the reply has content.
                val data = responseBeen.data ?: ""

                if (!TextUtils.isEmpty(data)) {
                    val meShareBeen = JSON.parseObject(data, MeShareBeen::class.java)
                    modelHandler?.setMeShareBeenH(meShareBeen)
                }
            }

            override fun callBackFail(e: Throwable, msg: String) {

            }
        })
    }

    fun deleteShare(context: Context, id: String) {

        val para = sortedMapOf<String, Any>()
        para["id"] = id
        val paraStr = JSON.toJSONString(para)

        val netHeader = NetHeadConfig.getNetHeader(context, paraStr, "/draw/deleteShare")
        val spiritualPaintingAIApi: SpiritualPaintingAIApi = createNetApi()
        val apiObservable = spiritualPaintingAIApi.deleteShare(netHeader, para)

        apiObservable.callBackRequest(context, object : AILoadingCallback() {
            override fun callBackSuccess(responseBeen: ResponseBeen) {
                // On success the server's own message is shown before the handler is told the
                // delete worked. On failure only the error text is shown, and deleteShareResultH
                // is not called.
                ToastUtils.showShort(responseBeen.msg)
                modelHandler?.deleteShareResultH(true)
            }

            override fun callBackFail(e: Throwable, msg: String) {
                ToastUtils.showShort(msg)
            }

        }, true)
    }

}
