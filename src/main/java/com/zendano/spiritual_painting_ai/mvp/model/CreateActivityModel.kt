/*
 * Sends the drawing screen's network requests and passes the parsed results to the attached
 * modelHandler. Most methods build a sorted TreeMap of parameters and serialize it to JSON. That
 * JSON and an endpoint path go to NetHeadConfig.getNetHeader, and the same map is sent through
 * createNetApi(). Replies arrive in an AILoadingCallback, and non-empty data is parsed with
 * fastjson into a bean for the handler. Because modelHandler is used with safe calls, results are
 * dropped when no handler is attached.
 */
package com.zendano.spiritual_painting_ai.mvp.model

import android.content.Context
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.XPopup
import com.zendano.spiritual_painting_ai.been.json.CreateDetailBeen
import com.zendano.spiritual_painting_ai.been.json.DrawImgBeen
import com.zendano.spiritual_painting_ai.been.json.GetCZConfigBeen
import com.zendano.spiritual_painting_ai.been.json.StyleBeen
import com.zendano.spiritual_painting_ai.been.json.UpLoadImgFileBeen
import com.zendano.spiritual_painting_ai.mvp.BaseSpiritualPaintingModel
import com.zendano.spiritual_painting_ai.mvp.handler.ICreateActivityHandler
import com.zendano.spiritual_painting_ai.net.AILoadingCallback
import com.zendano.spiritual_painting_ai.net.NetHeadConfig
import com.zendano.spiritual_painting_ai.ui.pop.OpenMemberPop
import okhttp3.Headers
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import play.lq_empty.base.been.ResponseBeen
import play.lq_empty.base.net.callBackRequest
import play.lq_empty.base.util.MMKVUtil
import java.io.File
import java.net.URLEncoder
import java.util.TreeMap

class CreateActivityModel : BaseSpiritualPaintingModel<ICreateActivityHandler>() {

    fun getStyles(context: Context, modelId: String, isMj: Int) {
        val params = TreeMap<String, Any>()
        // Only isMj 0 sends modelId; any other value omits it. For example, getStyles(ctx, "7", 1)
        // sends just {isMj: "1"}.
        if (isMj == 0) {// 0为默认   1为mj
            params["modelId"] = modelId
        }
        params["isMj"] = isMj.toString()
        // The header is built from the JSON of the same map that is sent, so a parameter added
        // after this line would be sent but left out of the header input.
        val paramJson = JSON.toJSONString(params)
        val netHeader = NetHeadConfig.getNetHeader(context, paramJson, "/draw/getStyles")
        createNetApi().getStyles(netHeader, params).callBackRequest(context, object :
            AILoadingCallback() {
            override fun callBackSuccess(responseBeen: ResponseBeen) {
                val data = responseBeen.data ?: ""
                // A null or empty data field leaves the handler untouched instead of passing it an
                // empty list.
                if (!TextUtils.isEmpty(data)) {
                    val list = JSON.parseArray(data, StyleBeen::class.java)
                    modelHandler?.setStyleBeenListH(list)
                }
            }

            override fun callBackFail(e: Throwable, msg: String) {
                // Failures go to the handler's toast here, while drawImg, uploadFile and imgDetail
                // call ToastUtils directly.
                modelHandler?.showToast(msg)
            }
        })
    }

    //获取充值配置
    fun getCzConfig(context: Context) {
        // The request carries no parameters, so the header is built over an empty parameter
        // string.
        val params = ""
        val netHeader = NetHeadConfig.getNetHeader(context, params, "/draw/getCzConfig")
        createNetApi().getCzConfig(netHeader).callBackRequest(context, object :
            AILoadingCallback() {
            override fun callBackSuccess(responseBeen: ResponseBeen) {
                val data = responseBeen.data ?: ""
                if (!TextUtils.isEmpty(data)) {
                    val list = JSON.parseObject(data, GetCZConfigBeen::class.java)
                    modelHandler?.setGetCZConfigBeenH(list)
                }
            }

            // A failure is ignored, so the handler receives nothing.
            override fun callBackFail(e: Throwable, msg: String) {
            }
        })
    }

    fun drawImg(
        context: Context,
        explain: String,
        styleId: String,
        size: Int,
        isHD: String,
        visitImg: String,
        visitPerc: String,
        negativeWords: String,
        isMJ: Boolean,
        callback: (imgID: String) -> Unit
    ) {
        val params = TreeMap<String, Any>()
        params["words"] = explain
        params["styleId"] = styleId
        params["size"] = size.toString()
        params["visitImg"] = visitImg
        params["negativeWords"] = negativeWords
        // isHD is sent under a key that depends on the mode: fastModel for MJ, isFHD otherwise.
        // visitPerc is sent only in the non-MJ mode.
        if (isMJ) {
            params["fastModel"] = isHD
        } else {
            params["isFHD"] = isHD
            params["visitPerc"] = visitPerc
        }
        val paramJson = JSON.toJSONString(params)
        // The request JSON is stored per mode under separate MMKV keys, so an MJ draw never
        // overwrites the default-mode entry. It is stored before the request is sent, so it is
        // kept even when the request fails.
        if (isMJ)
            MMKVUtil.getMKV().encode("CreateDrawJsonMJ", paramJson)
        else
            MMKVUtil.getMKV().encode("CreateDrawJson", paramJson)

        val netHeader = NetHeadConfig.getNetHeader(context, paramJson, "/draw/drawImg")
        createNetApi().drawImg(netHeader, params).callBackRequest(context, object :
            AILoadingCallback() {
            override fun callBackSuccess(responseBeen: ResponseBeen) {
                val data = responseBeen.data ?: ""
                // Code "-4" is handled both here and in failCodeHandle. Either way the member
                // pop-up opens with the server message and the data is not parsed.
                if (responseBeen.code == "-4") {
                    XPopup.Builder(context).asCustom(OpenMemberPop(context, isMJ, responseBeen.msg
                        ?: "")).show()
                } else {
                    if (!TextUtils.isEmpty(data)) {
                        val drawImgBeen = JSON.parseObject(data, DrawImgBeen::class.java)
                        modelHandler?.setDrawImgBeenH(drawImgBeen)
                        // The callback runs after the handler and only when data is non-empty, so
                        // an empty success response yields no image id.
                        callback.invoke(drawImgBeen.imgId)
                    }
                }
            }

            override fun callBackFail(e: Throwable, msg: String) {
                ToastUtils.showShort(msg)
            }

            // Only code "-4" gets extra handling in this override.
            override fun failCodeHandle(code: String, msg: String) {
                if (code == "-4") {
                    XPopup.Builder(context).asCustom(OpenMemberPop(context, isMJ, msg)).show()
                }
            }
        }, showLoading = true)
    }

    fun uploadFile(context: Context, fileUrl: String) {
        val file = File(fileUrl)
        val fileBody: RequestBody =
            RequestBody.create(MediaType.parse("multipart/form-data"), file)
        // The file part's header is written by hand so that the filename can be URL-encoded as
        // UTF-8; for example, "a b.png" becomes "a+b.png". sourceType is added as a plain form
        // field beside the file.
        val bodyBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addPart(Headers.of("Content-Disposition", "form-data; name=\"file\"; filename=\"${URLEncoder.encode(file.name,"UTF-8")}\""), fileBody)
            .addFormDataPart("sourceType","3")
        val requestBody = bodyBuilder.build()

        // The multipart body is not part of the header input, so an empty parameter string is
        // used.
        val netHeader = NetHeadConfig.getNetHeader(context, "", "/file/multiUpload")
        createNetApi().uploadFileImage(netHeader, requestBody).callBackRequest(context, object :
            AILoadingCallback() {
            override fun callBackSuccess(responseBeen: ResponseBeen) {
                val data = responseBeen.data ?: ""
                if (!TextUtils.isEmpty(data)) {
                    val uploadBeen = JSON.parseObject(data, UpLoadImgFileBeen::class.java)
                    modelHandler?.setUpLoadImgFileBeenH(uploadBeen)
                }
            }

            override fun callBackFail(e: Throwable, msg: String) {
                ToastUtils.showShort(msg)
            }
        }, showLoading = true)
    }

    fun delVisitImg(context: Context, imageKey: String) {
        val params = TreeMap<String, Any>()
        params["key"] = imageKey
        val paramJson = JSON.toJSONString(params)
        val netHeader = NetHeadConfig.getNetHeader(context, paramJson, "/draw/delVisitImg")
        createNetApi().delVisitImg(netHeader, params).callBackRequest(context, object :
            AILoadingCallback() {
            override fun callBackSuccess(responseBeen: ResponseBeen) {
                // Success is reported without reading data, so any success response counts as a
                // deletion.
                modelHandler?.setDelImageResult(true)
            }

            // A failed delete is not reported, so the handler never receives false from this
            // method.
            override fun callBackFail(e: Throwable, msg: String) {
            }
        })
    }

    //画图详情
    fun imgDetail(context: Context, imgId: String) {
        val params = TreeMap<String, Any>()
        params["imgId"] = imgId
        val paramJson = JSON.toJSONString(params)
        val netHeader = NetHeadConfig.getNetHeader(context, paramJson, "/draw/imgDetail")
        createNetApi().imgDetail(netHeader, params).callBackRequest(context, object :
            AILoadingCallback() {
            override fun callBackSuccess(responseBeen: ResponseBeen) {
                val data = responseBeen.data ?: ""
                if (!TextUtils.isEmpty(data)) {
                    val detailBeen = JSON.parseObject(data, CreateDetailBeen::class.java)
                    modelHandler?.setCreateDetailBeenH(detailBeen)
                }
            }

            override fun callBackFail(e: Throwable, msg: String) {
                // showLoading is false here, while drawImg and uploadFile pass true.
                ToastUtils.showShort(msg)
            }
        }, showLoading = false)
    }
}
