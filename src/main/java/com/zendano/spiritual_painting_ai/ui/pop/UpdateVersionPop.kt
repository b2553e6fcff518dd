/*
 * Shows a centred dialog with update notes and, on the update button, asks for storage write
 * permission, downloads an APK and hands it to the system installer. The tap runs initPermissions,
 * which swaps the button for a progress bar and calls downApk. Retrofit then fetches the body
 * while a ProgressResponseListener reports percentages, and writeFileFromIS copies the stream to a
 * timestamped file on a new thread. Progress reaches the bar as a message to mHandler on the main
 * looper, while finish and failure switch to the UI thread through ThreadUtils. A forced update
 * hides the close icon, and dismiss resets the app-wide popup flag and drops queued handler
 * messages.
 */
package com.zendano.spiritual_painting_ai.ui.pop

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.FileProvider
import androidx.core.view.isVisible

import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.daimajia.numberprogressbar.NumberProgressBar
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.lxj.xpopup.core.CenterPopupView
import com.zendano.spiritual_painting_ai.R
import com.zendano.spiritual_painting_ai.SpiritualPaintingApp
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
import play.lq_empty.base.net.call_back.ProgressResponseListener

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * content and isForceUpdate are applied once in onCreate, while apkUrl is read only when the
 * update button is tapped, so it can still be changed until then.
 */
class UpdateVersionPop(context: Context, var content: String, var isForceUpdate: Boolean, var apkUrl: String) :
    CenterPopupView(context) {
    private var tvVersionContent: AppCompatTextView? = null
    private var butUpdateUrl: AppCompatButton? = null
    private var tvTitle: AppCompatTextView? = null
    private var ivClose: AppCompatImageView? = null
    private var npb: NumberProgressBar? = null
    override fun getImplLayoutId(): Int = R.layout.pop_update_version
    override fun onCreate() {
        super.onCreate()
        npb = findViewById(R.id.npbVersion)
        tvVersionContent = findViewById(R.id.tvVersionContent)
        tvVersionContent?.text = content
        tvTitle = findViewById(R.id.tvTitle)
        ivClose = findViewById(R.id.ivClose)
        // With a forced update the close icon is hidden, so the dialog cannot be closed from it.
        if (isForceUpdate) {
            ivClose?.isVisible = false
        }
        ivClose?.onClickEnable {
            dismiss()
        }
        butUpdateUrl = findViewById(R.id.butUpdateUrl)
        butUpdateUrl?.onClickEnable {
            initPermissions()
        }
    }

    /**
     * If called before onCreate, ivClose is still null and only the stored flag changes, which
     * onCreate then applies; passing false never shows an icon that was already hidden.
     */
    fun isForceUpdateView(isForceUpdate: Boolean) {
        this.isForceUpdate = isForceUpdate
        if(isForceUpdate){
            ivClose?.isVisible = !isForceUpdate
        }
    }

    override fun dismiss() {
        SpiritualPaintingApp.isShowCheckVersionPop = false
        // Clearing queued progress messages keeps late download updates from reaching a dismissed
        // view.
        mHandler.removeMessages(4353)
        mHandler.removeCallbacksAndMessages(null)
        super.dismiss()
    }

    private fun initPermissions() {
        XXPermissions.with(context)
            .permission(Permission.WRITE_EXTERNAL_STORAGE)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    // The download starts only when every requested permission is granted; a
                    // partial grant returns silently with the button still shown.
                    if (!allGranted) {
                        return
                    }
                    butUpdateUrl?.isVisible = false
                    npb?.isVisible = true
                    downApk(apkUrl, object : DownloadListener {
                        override fun onStart() {}
                        // Progress may arrive on any thread, so it is wrapped in a message that
                        // mHandler applies on the main looper.
                        override fun onProgress(progress: Int) {
                            val message = Message()
                            message.arg1 = progress
                            message.what = 4353
                            mHandler.sendMessage(message)
                        }

                        override fun onFinish(path: String) {
                            // This runs on the writer thread; a non-empty path goes to
                            // downFinishApk, which starts installation on the UI thread.
                            if (TextUtils.isEmpty(path)) {
                                return
                            }
                            downFinishApk(context,path)
                        }

                        // The button comes back so that a failed download can be tried again.
                        override fun onFail(errorInfo: String) {
                            ThreadUtils.runOnUiThread {
                                npb?.isVisible = false
                                butUpdateUrl?.isVisible = true
                                ToastUtils.showShort("下载失败")
                            }
                        }
                    })
                }

                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    // When the user chose not to be asked again, the permission settings page is
                    // opened instead of showing a toast.
                    if (doNotAskAgain) {
                        XXPermissions.startPermissionActivity(context, permissions)
                    } else {
                        ToastUtils.showShort("权限授权失败")
                    }
                }
            })
    }
    /**
     * It acts only on progress messages, matched by the same what code that onProgress sets.
     */
    private val mHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                4353 -> {
                    setProgressBarNum(msg.arg1)
                }
            }
        }
    }
    private var progressNum = 0
    /**
     * Stores the latest percentage and pushes it into the bar; before onCreate only the stored
     * value changes.
     */
    fun setProgressBarNum(num: Int) {
        progressNum = num
        npb?.progress = num
    }

    fun downApk(apkUrl: String, downloadListener: DownloadListener) {
        val dirFileName =
            "ai_spiritual_apk" + System.currentTimeMillis() + ".apk"
        var dirFile: String = context.filesDir.absolutePath + "/apk" //文件夹路径
        // On API 25 and below the file goes to external storage under spiritual_works; newer
        // versions use an apk folder in the app's private files directory.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            dirFile = Environment.getExternalStorageDirectory()
                .toString() + "/spiritual_works/" //文件夹路径,Android 7.1之前需要
        }
        File(dirFile + dirFileName).delete()

        val progressListener = object : ProgressResponseListener {
            override fun onResponseProgress(bytesRead: Long, contentLength: Long, done: Boolean) {
                // 总长度未知时无法计算进度
                if (contentLength <= 0) {
                    return
                }
                // Multiplying before dividing keeps Long precision: 512 of 2048 bytes gives
                // 100*512/2048 = 25, whereas dividing first would give 0.
                downloadListener.onProgress((100 * bytesRead / contentLength).toInt())
            }
        }
        // The progress listener is handed to RetrofitManager so it can observe the body as it
        // streams; enqueue returns at once and the callbacks run later.
        RetrofitManager.getInstance(progressListener).setCreate(SpiritualPaintingAIApi::class.java)
            .downApk(apkUrl).enqueue(object : Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody>, response: Response<ResponseBody>
                ) {
                    // The body streams from the network, so it is read and written off the main thread.
                    if (response.body() != null) {
                        Thread {
                            writeFileFromIS(
                                File(dirFile + "/" + dirFileName),
                                response.body()!!.byteStream(),
                                response.body()!!.contentLength(),
                                downloadListener
                            )
                        }.start()
                    } else {
                        // A response without a body reports failure with the HTTP code, and no
                        // file is written.
                        downloadListener.onFail("下载异常 code = " + response.code())
                    }
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    downloadListener.onFail("下载异常 t = " + t)
                }
            })
    }

    /**
     * Reports onStart, then either onFinish with the absolute path or onFail, and closes the input
     * stream on every exit path.
     */
    private fun writeFileFromIS(
        file: File, inputStream: InputStream, totalLength: Long, downloadListener: DownloadListener
    ) {
        downloadListener.onStart()
        if (!file.exists()) {
            if (!file.parentFile.exists()) file.parentFile.mkdir()
            try {
                file.createNewFile()
            } catch (e: IOException) {
                e.printStackTrace()
                // The stream is closed here because this early return never reaches the finally
                // block below.
                downloadListener.onFail("createNewFile IOException")
                try { inputStream.close() } catch (e: IOException) { e.printStackTrace() }
                return
            }
        }
        var os: OutputStream? = null
        try {
            os = BufferedOutputStream(FileOutputStream(file))
            val data = ByteArray(bufferSize)
            var len: Int
            // Each pass reads up to bufferSize bytes and writes exactly len of them, stopping when
            // read returns -1 at the end of the stream.
            while ((inputStream.read(data, 0, bufferSize).also { len = it }) != -1) {
                os.write(data, 0, len)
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

    private val bufferSize = 8192

    /**
     * FileProvider turns the path into a content URI, which needs the authority to match a
     * provider declared for that directory.
     */
    private fun downFinishApk(mContext: Context, apkFile: String) {
        if (TextUtils.isEmpty(apkFile)) {
            return
        }
        ThreadUtils.runOnUiThread {
            val intent = Intent(Intent.ACTION_VIEW)
            // NEW_TASK allows starting from a non-activity context, and the read grant lets the
            // installer open the content URI.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            val uri = FileProvider.getUriForFile(
                mContext, "com.zendano.spiritual_painting_ai.provider.fileProvide", File(apkFile)
            )
            intent.setDataAndType(uri, "application/vnd.android.package-archive")
            mContext.startActivity(intent)
        }
    }

}
