/*
 * Fetches the detail of one image, sets or clears its like, and saves an image from a URL into the
 * public DCIM directory. Each network call puts its parameters in a TreeMap and serializes that
 * map to JSON. That JSON and the endpoint path go to NetHeadConfig.getNetHeader, and the same map
 * is sent as the request body. Results go to the attached CreateDetailHandler, if there is one.
 * Downloads skip the handler: downImg enqueues the request, and writeFileFromIS streams the body
 * to disk and reports through the caller's DownloadListener.
 */
package com.zendano.spiritual_painting_ai.mvp.model

import android.content.Context
import android.os.Environment
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.ToastUtils
import com.zendano.spiritual_painting_ai.been.json.CreateDetailBeen
import com.zendano.spiritual_painting_ai.mvp.BaseSpiritualPaintingModel
import com.zendano.spiritual_painting_ai.mvp.handler.CreateDetailHandler
import com.zendano.spiritual_painting_ai.net.AILoadingCallback
import com.zendano.spiritual_painting_ai.net.DownloadListener
import com.zendano.spiritual_painting_ai.net.NetHeadConfig
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.SortedMap
import java.util.TreeMap
import okhttp3.ResponseBody
import play.lq_empty.base.been.ResponseBeen
import play.lq_empty.base.net.callBackRequest
import play.lq_empty.base.util.LoadingDialogUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CreateDetailModel : BaseSpiritualPaintingModel<CreateDetailHandler>() {

    /**
     * Requests the detail of imgId. A null or empty data field is ignored, so the handler gets no
     * call at all; otherwise the JSON is parsed into CreateDetailBeen. Failures are only shown as
     * a short toast.
     */
    fun imgDetail(context: Context, imgId: String) {
        // The TreeMap keeps its keys sorted, so the JSON for the header has a fixed key order;
        // adding keys after the toJSONString call would make the header and the body differ.
        val sortedMap: SortedMap<String, Any> = TreeMap()
        sortedMap["imgId"] = imgId

        val data = JSON.toJSONString(sortedMap)
        val retrofitClient = createNetApi()
        val request = retrofitClient.imgDetail(NetHeadConfig.getNetHeader(context, data, "/draw/imgDetail"), sortedMap)
        request.callBackRequest(context, object : AILoadingCallback() {
            override fun callBackSuccess(responseBeen: ResponseBeen) {
                val responseData = responseBeen.data ?: ""
                if (!TextUtils.isEmpty(responseData)) {
                    val createDetailBeen: CreateDetailBeen = JSON.parseObject(responseData,
                        CreateDetailBeen::class.java)
                    // When no handler is attached, the parsed detail is dropped.
                    modelHandler?.setCreateDetailBeenH(createDetailBeen)
                }
            }

            override fun callBackFail(e: Throwable, msg: String) {
                ToastUtils.showShort(msg)
            }

        }, true)
    }


    /**
     * Sends the like state for id. On success the handler receives the status that was sent, not a
     * value read from the response; on failure the handler is not called and only a toast is
     * shown.
     */
    fun giveLike(context: Context, id: String, status: String) {
        val sortedMap: SortedMap<String, Any> = TreeMap()
        sortedMap["id"] = id
        sortedMap["status"] = status

        val data = JSON.toJSONString(sortedMap)
        val retrofitClient = createNetApi()
        val request = retrofitClient.giveLike(NetHeadConfig.getNetHeader(context, data, "/draw/giveLike"), sortedMap)
        request.callBackRequest(context, object : AILoadingCallback() {
            override fun callBackSuccess(responseBeen: ResponseBeen) {
                modelHandler?.giveLikeCallbackH(status)
                if (status == "1") {
                    //已点赞
                } else {
                    //取消点赞
                }
            }

            override fun callBackFail(e: Throwable, msg: String) {
                ToastUtils.showShort(msg)
            }

        })

    }

    fun downImg(context: Context, imgUrl: String, downloadListener: DownloadListener) {
        // The millisecond timestamp gives each download its own file name, so two downloads one
        // millisecond apart do not share a file.
        val dirFileName = "ai_spiritual_${System.currentTimeMillis()}.png"
        val dirFile: String = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).absolutePath
        val oldFile: File = File("$dirFile$dirFileName")
        oldFile.delete()
        LoadingDialogUtils.getInstance().showLoading(context)
        // The listener order depends on the path taken: an HTTP error or a transport failure
        // reports onFail without onStart, while a response with a body goes through
        // writeFileFromIS.
        createNetApi().downImg(imgUrl).enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                if (response.body() != null) {
                    // The same body object supplies both the stream and its length, and
                    // writeFileFromIS closes that stream on every path.
                    writeFileFromIS(File("$dirFile/$dirFileName"),
                        response.body()!!.byteStream(),
                        response.body()!!.contentLength(),
                        downloadListener)
                } else {
                    // An HTTP error has no body: nothing is written and the failure is reported.
                    downloadListener.onFail("下载异常 code = ${response.code()}")
                }
            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                downloadListener.onFail("下载异常 t = $t")
            }

        })
    }

    /**
     * 写入文件
     * @param file 文件
     * @param inputStream 输入流
     * @param totalLength 文件总长
     */
    private fun writeFileFromIS(
        file: File,
        inputStream: InputStream,
        totalLength: Long,
        downloadListener: DownloadListener,
    ) {
        // onStart fires before the file is created, so a listener can see onStart followed
        // directly by onFail when creation fails.
        downloadListener.onStart()
        //创建文件
        if (!file.exists()) {
            // mkdir creates only the last missing directory; if higher levels are also missing it
            // fails, and createNewFile then throws.
            if (!file.parentFile.exists()) file.parentFile.mkdir()
            try {
                file.createNewFile()
            } catch (e: IOException) {
                e.printStackTrace()
                downloadListener.onFail("createNewFile IOException")
                // The stream is closed here because this early return comes before the try block,
                // so the finally below never runs for it.
                try { inputStream.close() } catch (e: IOException) { e.printStackTrace() }
                return
            }
        }

        var os: OutputStream? = null
        //当前写入长度
        var curLength: Long = 0
        try {

            os = BufferedOutputStream(FileOutputStream(file))
            val data = ByteArray(bufferSize)
            var len: Int
            // Each pass reads up to bufferSize bytes, and only len bytes, the count actually
            // read, are written. read returns -1 at end of stream.
            while (inputStream.read(data, 0, bufferSize).also { len = it } != -1) {
                os.write(data, 0, len)
                curLength += len.toLong()
                // Percent written so far, e.g. 4096 of 16384 bytes gives 25. Multiplying before
                // dividing, in Long arithmetic, keeps small chunks from truncating to 0. An unknown
                // (-1) or zero length gives no percentage.
                if (totalLength > 0) downloadListener.onProgress((100 * curLength / totalLength).toInt())
            }
            // Reached only when the whole stream was read without an IOException; the listener
            // receives the file's absolute path.
            downloadListener.onFinish(file.absolutePath)
        } catch (e: IOException) {
            e.printStackTrace()
            downloadListener.onFail("IOException")
        } finally {
            // Each close has its own try, so a failure closing the input stream still lets the
            // output stream close.
            try {
                inputStream.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            try {
                os?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Read buffer size in bytes; it is set at construction, before any download can run.
     */
    private val bufferSize = 8192

}
