/*
 * Polls the server in the background for works that are still being made, until the service is
 * destroyed. onCreate starts a single-thread executor whose loop only does work while the app is
 * in the foreground, the user is logged in and the stored CheckImgStatus flag is false. In that
 * case it walks WorksManager.makeWorksPoll, passes each entry with status 0 to checkImg, then
 * calls WorksManager.deleteWorksId. checkImg asks the checkImg endpoint about one id and, on a
 * reply status of -1 or 1, removes the id from WorksManager and posts true on the RefreshMyCreate
 * bus.
 */
package com.zendano.spiritual_painting_ai.ui

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.AppUtils
import com.zendano.libcommon.utils.UserManagerUtils
import com.zendano.spiritual_painting_ai.been.json.CheckImgBeen
import com.zendano.spiritual_painting_ai.net.NetHeadConfig
import com.zendano.spiritual_painting_ai.net.SpiritualPaintingAIApi
import com.zendano.spiritual_painting_ai.utils.WorksManager
import java.util.TreeMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import play.lq_empty.base.been.ResponseBeen
import play.lq_empty.base.net.call_back.LoadingCallBack
import play.lq_empty.base.net.RetrofitManager
import play.lq_empty.base.net.callBackRequest
import play.lq_empty.base.ui.livedata.LiveDataBus
import play.lq_empty.base.util.MMKVUtil

class MakeWorksService : Service() {

    private var executorService : ExecutorService ?= null
    // Written on the main thread in onDestroy and read by the polling thread.
    @Volatile
    private var isCheckWork = true
    private var thread : Thread ?= null

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The incoming flags are not forwarded; 3 is passed to the base implementation
        // instead.
        return super.onStartCommand(intent, 3, startId)
    }

    override fun onCreate() {
        super.onCreate()
        if (executorService != null) {
            executorService?.let {
                it.shutdown()
                executorService = null
            }
        }
            // The whole loop is one long task on this executor, so it ends only when isCheckWork
            // turns false; shutdown by itself does not interrupt it.
            executorService = Executors.newSingleThreadExecutor().apply {
                this.execute {
                    while (isCheckWork) {
                        if (AppUtils.isAppForeground() && MMKVUtil.getMKV().decodeBool("CheckImgStatus",false) == false &&
                            UserManagerUtils.isLogin()) {
                            // Each entry waits one second before it is looked at, including null
                            // entries and those whose status is not 0. With three entries one pass
                            // takes about four seconds, counting the sleep after the loop.
                            WorksManager.makeWorksPoll.forEach {
                                Thread.sleep(1000)
                                it?.let {
                                    if (it.status == 0) {
                                        checkImg(it.id)
                                    }
                                }
                            }
                            Thread.sleep(1000)
                            WorksManager.deleteWorksId()
                        } else {
                            // Nothing to poll now: pause before looking again.
                            Thread.sleep(1000)
                        }
                    }
            }
        }
    }

    override fun onDestroy() {
        // Cleared before shutdown so the loop leaves at its next check of the while condition; a
        // pass or sleep already in progress still finishes first.
        isCheckWork = false
        if (executorService != null) {
            executorService?.let {
                it.shutdown()
                executorService = null
            }
        }
        super.onDestroy()
    }

    /**
     * The id goes into the request body map and, serialised as JSON, into the header built for
     * /draw/checkImg. TreeMap keeps the keys sorted, which fixes their order in that JSON.
     */
    private fun checkImg(imgId : String) {
        val map  = TreeMap<String,Any>()
        map["imgId"] = imgId
        val jsonString = JSON.toJSONString(map)
        RetrofitManager.getInstance().setCreate(SpiritualPaintingAIApi::class.java)
            .checkImg(NetHeadConfig.getNetHeader(this, jsonString, "/draw/checkImg"), map)
            .callBackRequest(this, object : LoadingCallBack() {
                override fun callBackSuccess(responseBeen: ResponseBeen) {
                    val data = responseBeen.data ?: ""
                    // A null or empty data string changes nothing, so the id stays in the poll
                    // list.
                    if (!TextUtils.isEmpty(data)) {
                        val checkImgBeen = JSON.parseObject(data, CheckImgBeen::class.java)
                        // Statuses -1 and 1 both end the wait for this id: it is removed together
                        // with that status and the create list is told to refresh. Any other
                        // status leaves it queued.
                        if (checkImgBeen.status == -1) {
                            checkImgBeen.status?.let {
                                WorksManager.removeMakeWorksId(imgId, it)
                                LiveDataBus.with<Boolean>("RefreshMyCreate").value = true
                            }
                        } else if (checkImgBeen.status == 1){
                            checkImgBeen.status?.let {
                                WorksManager.removeMakeWorksId(imgId, it)
                                LiveDataBus.with<Boolean>("RefreshMyCreate").value = true
                            }
                        }
                    }
                }

                // A failed request changes nothing here.
                override fun callBackFail(e: Throwable, msg: String) {

                }

            })
    }
}
