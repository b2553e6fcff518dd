/*
 * Issues the home screen's network requests: fetching models, paging through the user's works,
 * publishing a work and deleting works. Each method puts its parameters in a TreeMap and
 * serializes that map to JSON for NetHeadConfig.getNetHeader, together with the endpoint path. It
 * then passes the same map to the API call run through callBackRequest. Model and work-list
 * responses are parsed with fastjson and handed to modelHandler. Publish and delete report through
 * toasts, and delete also posts a LiveDataBus event; failures show the server message.
 */
package com.zendano.spiritual_painting_ai.mvp.model

import android.content.Context
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.ToastUtils
import com.zendano.spiritual_painting_ai.been.json.GetImgListDataBeen
import com.zendano.spiritual_painting_ai.been.json.ModelBeen
import com.zendano.spiritual_painting_ai.mvp.BaseSpiritualPaintingModel
import com.zendano.spiritual_painting_ai.mvp.handler.HomeHandler
import com.zendano.spiritual_painting_ai.net.AILoadingCallback
import com.zendano.spiritual_painting_ai.net.NetHeadConfig
import play.lq_empty.base.been.ResponseBeen
import play.lq_empty.base.net.callBackRequest
import play.lq_empty.base.ui.livedata.LiveDataBus
import java.util.TreeMap

class HomeModel : BaseSpiritualPaintingModel<HomeHandler>() {

    /**
     * 获取模型
     */
    fun getModels(context: Context) {
        // A TreeMap keeps its keys in sorted order, so the JSON built for the header lists the
        // parameters in the same order every time.
        val treeMap = TreeMap<String, Any>()
        treeMap["source"] = "1"
        val content = JSON.toJSONString(treeMap)
        callBackRequest(createNetApi().getModels(NetHeadConfig.getNetHeader(context, content, "/draw/getModels"), treeMap), context, object : AILoadingCallback() {
            override fun callBackSuccess(responseBeen: ResponseBeen) {
                // A null or empty data field ends here without calling modelHandler, so the
                // handler receives no list at all rather than an empty one.
                val dataJson = responseBeen.data ?: ""
                if (TextUtils.isEmpty(dataJson)) {
                    return
                }
                val modelBeenList = JSON.parseArray(dataJson, ModelBeen::class.java)
                modelHandler?.setModelBeenListH(modelBeenList)
            }

            override fun callBackFail(e: Throwable, msg: String) {
                modelHandler?.showToast(msg)
            }

        })
    }

    /**
     * 获取作品列表
     */
    fun drawGetImgList(context: Context, pageIndex: Int) {
        val treeMap = TreeMap<String, Any>()
        // Both paging values travel as strings; for pageIndex 2 the map holds pageNum "2" and
        // pageSize "15", so every request asks for pages of fifteen.
        treeMap["pageNum"] = "$pageIndex"
        treeMap["pageSize"] = "15"
        val content = JSON.toJSONString(treeMap)
        callBackRequest(createNetApi().drawGetImgList(NetHeadConfig.getNetHeader(context, content, "/draw/getImgs"), treeMap), context, object : AILoadingCallback() {
            override fun callBackSuccess(responseBeen: ResponseBeen) {
                val dataJson = responseBeen.data ?: ""
                if (TextUtils.isEmpty(dataJson)) {
                    return
                }
                val getImgListDataBeen = JSON.parseObject(dataJson, GetImgListDataBeen::class.java)
                modelHandler?.setGetImgListDataBeenH(getImgListDataBeen)
            }

            override fun callBackFail(e: Throwable, msg: String) {
                modelHandler?.showToast(msg)
            }

        })
    }

    fun publishShare(context: Context, imgId: String) {
        val treeMap = TreeMap<String, Any>()
        treeMap["imgId"] = imgId
        val content = JSON.toJSONString(treeMap)
        callBackRequest(createNetApi().publishShare(NetHeadConfig.getNetHeader(context, content, "/draw/publishShare"), treeMap), context, object : AILoadingCallback() {
            override fun callBackSuccess(responseBeen: ResponseBeen) {
                // Uses the server's msg when present and falls back to the fixed success text only
                // when msg is null.
                ToastUtils.showShort(responseBeen.msg ?: "发布成功")
            }

            override fun callBackFail(e: Throwable, msg: String) {
                ToastUtils.showShort(msg)
            }

        }, true)
    }

    fun delImg(context: Context, imgIds: String) {
        val treeMap = TreeMap<String, Any>()
        treeMap["imgIds"] = imgIds
        val content = JSON.toJSONString(treeMap)
        callBackRequest(createNetApi().delImg(NetHeadConfig.getNetHeader(context, content, "/draw/delImgs"), treeMap), context, object : AILoadingCallback() {
            // Posts true to "RefreshMyCreate" with setStickyValue, whereas MainModel.delImg uses
            // setValue and also posts two further events.
            override fun callBackSuccess(responseBeen: ResponseBeen) {
                ToastUtils.showShort("删除作品成功！")
                //刷新我的创作
                LiveDataBus.with<Boolean>("RefreshMyCreate").setStickyValue(true)
            }

            override fun callBackFail(e: Throwable, msg: String) {
                ToastUtils.showShort(msg)
            }

        }, true)
    }
}
