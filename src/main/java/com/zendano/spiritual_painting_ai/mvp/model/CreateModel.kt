/*
 * Loads the list of drawing models and pages of shared drawings for a model, and passes the parsed
 * results to the attached ICreateHandler. Both calls build their parameters in a TreeMap and
 * serialize it for the header from NetHeadConfig.getNetHeader, together with the endpoint path.
 * The same map is sent as the body. Failures go to the handler's showToast rather than a direct
 * toast, and null or empty data produces no handler call.
 */
package com.zendano.spiritual_painting_ai.mvp.model

import android.content.Context
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.zendano.spiritual_painting_ai.been.json.CreateListDataBeen
import com.zendano.spiritual_painting_ai.been.json.ModelBeen
import com.zendano.spiritual_painting_ai.mvp.BaseSpiritualPaintingModel
import com.zendano.spiritual_painting_ai.mvp.handler.ICreateHandler
import com.zendano.spiritual_painting_ai.net.AILoadingCallback
import com.zendano.spiritual_painting_ai.net.NetHeadConfig
import java.util.SortedMap
import java.util.TreeMap
import play.lq_empty.base.been.ResponseBeen
import play.lq_empty.base.net.callBackRequest

class CreateModel : BaseSpiritualPaintingModel<ICreateHandler>() {

    fun getModels(context: Context) {
        val sortedMap: SortedMap<String, Any> = TreeMap()
        // The source value is fixed; callers cannot choose it.
        sortedMap["source"] = "2"

        val data = JSON.toJSONString(sortedMap)
        val retrofitClient = createNetApi()
        val request = retrofitClient.getModels(NetHeadConfig.getNetHeader(context, data, "/draw/getModels"), sortedMap)
        request.callBackRequest(context, object : AILoadingCallback() {
            override fun callBackSuccess(responseBeen: ResponseBeen) {
                val responseData = responseBeen.data ?: ""
                if (!TextUtils.isEmpty(responseData)) {
                    // The JSON array is parsed into a list of ModelBeen; an empty array gives an
                    // empty list, which is still passed on.
                    val modelBeenList: MutableList<ModelBeen> = JSON.parseArray(responseData, ModelBeen::class.java)
                    modelHandler?.setModelBeenListH(modelBeenList)
                }
            }

            override fun callBackFail(e: Throwable, msg: String) {
                modelHandler?.showToast(msg)
            }

        })

    }


    /**
     * Requests one page of shared drawings for modelId. All values are sent as strings, with the
     * page size fixed at 15, and the header is built for the /draw/getShareDatas path.
     */
    fun getDrawsCreate(context: Context, pageIndex: Int, modelId: String) {
        val sortedMap: SortedMap<String, Any> = TreeMap()
        sortedMap["pageNum"] = pageIndex.toString()
        sortedMap["pageSize"] = "15"
        sortedMap["modelId"] = modelId

        val data = JSON.toJSONString(sortedMap)
        val retrofitClient = createNetApi()
        val request = retrofitClient.getDrawsCreate(NetHeadConfig.getNetHeader(context,
            data,
            "/draw/getShareDatas"), sortedMap)
        request.callBackRequest(context, object : AILoadingCallback() {
            override fun callBackSuccess(responseBeen: ResponseBeen) {
                val responseData = responseBeen.data ?: ""
                if (!TextUtils.isEmpty(responseData)) {
                    val createListDataBeen: CreateListDataBeen = JSON.parseObject(responseData,
                        CreateListDataBeen::class.java)
                    modelHandler?.setCreateListDataBeenH(createListDataBeen)
                }
            }

            // A failure is passed to the handler, which shows it.
            override fun callBackFail(e: Throwable, msg: String) {
                modelHandler?.showToast(msg)
            }

        })

    }

}
