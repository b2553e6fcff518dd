/*
 * Shows a centred popup holding an image loaded from a URL, with a close button and a save button.
 * Saving runs downImg, which shows a loading dialog and downloads the image through the Retrofit
 * API. On a response, writeFileFromIS streams the body into a timestamped PNG under the public
 * DCIM directory and reports to a DownloadListener. The listener in onCreate dismisses the loading
 * dialog, shows a toast and, on success, broadcasts a media-scan request for the saved file.
 */
package com.zendano.spiritual_painting_ai.ui.pop

import android.content.Context
import android.net.Uri
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.content.Intent
import android.text.TextUtils
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.lxj.xpopup.core.CenterPopupView
import com.zendano.spiritual_painting_ai.R
import com.zendano.spiritual_painting_ai.net.DownloadListener
import com.zendano.spiritual_painting_ai.net.SpiritualPaintingAIApi
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import okhttp3.ResponseBody
import play.lq_empty.base.ext.onClickEnable
import play.lq_empty.base.net.RetrofitManager
import play.lq_empty.base.util.LoadingDialogUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CustomerInfoPop(context: Context, var imgUrl: String) :
    CenterPopupView(context) {

    private var ivCustomerBg: AppCompatImageView? = null
    private var ivClose: AppCompatImageView? = null
    private var butSaveCustomerImg: AppCompatButton? = null
    /**
     * Chunk size in bytes for each read from the download stream and each write to the file.
     */
    private val bufferSize = 8192

    override fun onCreate() {
        super.onCreate()
        ivCustomerBg = findViewById(R.id.ivCustomerBg)
        ivClose = findViewById(R.id.ivClose)
        // The non-null assertion throws if the layout has no ivCustomerBg view.
        Glide.with(context).load(imgUrl).into(ivCustomerBg!!)
        ivClose?.onClickEnable {
            dismiss()
        }
        butSaveCustomerImg = findViewById(R.id.butSaveCustomerImg)
        butSaveCustomerImg?.onClickEnable {

            downImg(context, imgUrl, object : DownloadListener {
                override fun onFinish(path: String) {
                    // Dismissal is posted to the main looper so it runs on the UI thread,
                    // whichever thread delivers the callback.
                    Handler(Looper.getMainLooper()).post {
                        LoadingDialogUtils.getInstance().dismissLoading()
                    }
                    // An empty path ends here, so no toast is shown and no scan is requested.
                    if (TextUtils.isEmpty(path))
                        return
                    ToastUtils.showShort("下载成功")
                    // The media-scan broadcast asks the system to index the new file so it can
                    // appear in media listings.
                    val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                    intent.data = Uri.fromFile(File(path))
                    context.sendBroadcast(intent)

                }

                override fun onStart() {

                }

                override fun onProgress(progress: Int) {

                }

                // Every failure path ends here: a missing body, a network failure, file creation
                // or a write error.
                override fun onFail(errorInfo: String) {
                    Handler(Looper.getMainLooper()).post {
                        LoadingDialogUtils.getInstance().dismissLoading()
                    }
                    ToastUtils.showShort("下载失败")
                }
            })


        }

    }

    /**
     * Builds a unique file name from the current time in milliseconds. It shows the loading dialog
     * before enqueuing the request, so every outcome must reach onFinish or onFail to dismiss it.
     */
    private fun downImg(
        context: Context,
        img: String,
        downloadListener: DownloadListener
    ) {
        val fileName = "ai_customer" + System.currentTimeMillis() + ".png"
        val parentPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).absolutePath + "/"

        val file = File(parentPath + fileName)
        // Removes any existing file at the same path, so a name collision cannot leave stale bytes
        // behind.
        file.delete()
        LoadingDialogUtils.getInstance().showLoading(context)
        RetrofitManager.getInstance().setCreate(SpiritualPaintingAIApi::class.java)
            .downImg(img).enqueue(object : Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    // A response with no body (an HTTP error) writes nothing and reports a failure.
                    if (response.body() == null) {
                        downloadListener.onFail("下载异常 code = ${response.code()}")
                        return
                    }
                    writeFileFromIS(
                        File("$parentPath/$fileName"),
                        response.body()!!.byteStream(),
                        response.body()!!.contentLength(),
                        downloadListener
                    )
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    downloadListener.onFail("下载异常 t = $t")
                }
            })
    }

    /**
     * Copies the stream into the file in bufferSize chunks and reports progress as it goes. It
     * calls onFinish with the absolute path once the stream reaches end-of-stream, or onFail on an
     * IOException.
     */
    private fun writeFileFromIS(
        file: File,
        inputStream: InputStream,
        totalLength: Long,
        downloadListener: DownloadListener
    ) {

        downloadListener.onStart()
        // Only the immediate parent directory is created when missing, because mkdir creates a
        // single level.
        if (!file.exists()) {
            val parentFile = file.parentFile
            if (!parentFile.exists()) {
                parentFile.mkdir()
            }
            try {
                file.createNewFile()
            } catch (e: IOException) {
                e.printStackTrace()
                downloadListener.onFail("createNewFile IOException")
                // The input stream is closed here because this early return skips the finally
                // block below.
                try { inputStream.close() } catch (e: IOException) { e.printStackTrace() }
                return
            }
        }
        var os: OutputStream? = null
        // Running total of bytes written, used for the progress percentage.
        var now: Long = 0
        try {
            os = BufferedOutputStream(FileOutputStream(file))
            val data = ByteArray(bufferSize)
            var len: Int
            while (inputStream.read(data, 0, bufferSize).also { len = it } != -1) {
                os.write(data, 0, len)
                now += len.toLong()
                // Multiplying before dividing keeps the integer percentage exact. For example,
                // 4096 of 16384 bytes gives 25.
                // An unknown (-1) or zero length gives no percentage.
                if (totalLength > 0) downloadListener.onProgress((100 * now / totalLength).toInt())
            }
            downloadListener.onFinish(file.absolutePath)
        } catch (e: IOException) {
            e.printStackTrace()
            downloadListener.onFail("IOException")
        } finally {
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

    override fun getImplLayoutId(): Int = R.layout.pop_customer_info
}
