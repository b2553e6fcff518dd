/*
 * Deletes the selected works and checks for a newer app version. delImg rejects an empty id string
 * before any request; on success it posts three LiveDataBus events that refresh the creation list
 * and reset delete mode. checkVersion builds v1 to v3 from the local version name and asks the
 * server for the latest version. When the returned sort exceeds the local version code, it shows
 * an UpdateVersionPop once, guarded by the app-wide SpiritualPaintingApp.isShowCheckVersionPop
 * flag.
 */
package com.zendano.spiritual_painting_ai.mvp.model

import android.content.Context
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.zendano.libcommon.utils.Utils
import com.zendano.spiritual_painting_ai.SpiritualPaintingApp
import com.zendano.spiritual_painting_ai.been.json.CheckVersionBeen
import com.zendano.spiritual_painting_ai.mvp.BaseSpiritualPaintingModel
import com.zendano.spiritual_painting_ai.mvp.handler.IMainHandler
import com.zendano.spiritual_painting_ai.net.AILoadingCallback
import com.zendano.spiritual_painting_ai.net.NetHeadConfig
import com.zendano.spiritual_painting_ai.ui.pop.UpdateVersionPop
import play.lq_empty.base.been.ResponseBeen
import play.lq_empty.base.net.call_back.LoadingCallBack
import play.lq_empty.base.net.callBackRequest
import play.lq_empty.base.ui.livedata.LiveDataBus
import java.util.TreeMap

class MainModel : BaseSpiritualPaintingModel<IMainHandler>() {

    fun delImg(context: Context, imgIds: String) {
        // An empty imgIds string shows a prompt through modelHandler and sends no request.
        if (TextUtils.isEmpty(imgIds)) {
            modelHandler?.showToast("请选择作品")
            return
        }
        val treeMap = TreeMap<String, Any>()
        treeMap["imgIds"] = imgIds
        val content = JSON.toJSONString(treeMap)
        callBackRequest(createNetApi().delImg(NetHeadConfig.getNetHeader(context, content, "/draw/delImgs"), treeMap), context, object : AILoadingCallback() {
            // The three events go out in order: refresh the list, hide the delete button with
            // false, then reset the delete state with true.
            override fun callBackSuccess(responseBeen: ResponseBeen) {
                ToastUtils.showShort("删除作品成功！")
                //刷新我的创作
                LiveDataBus.with<Boolean>("RefreshMyCreate").setValue(true)
                //隐藏“删除作品”按钮
                LiveDataBus.with<Boolean>("VisibilityDeleteWorks").setValue(false)
                //重置删除作品状态
                LiveDataBus.with<Boolean>("MyCreateDeleteManager").setValue(true)
            }

            override fun callBackFail(e: Throwable, msg: String) {
                ToastUtils.showShort(msg)
            }

        }, true)
    }

    fun checkVersion(context: Context){
        // Once the flag is set, this returns before building any request, so later calls never
        // reach the network.
        if (SpiritualPaintingApp.isShowCheckVersionPop) return
        val treeMap = TreeMap<String, Any>()
        val versionName = Utils.getLocalVersionName(context)
        if (!TextUtils.isEmpty(versionName)){
            // For "1.2.3" this gives v1="1", v2="2", v3="3". Segments after the third are ignored.
            // dropLastWhile trims empty trailing parts, so "1.2." yields only v1 and v2. An empty
            // version name sends an empty map.
            val versionNameSplit = versionName.split(".").dropLastWhile { it.isEmpty() }
            for (i in versionNameSplit.indices) {
                when (i) {
                    0 -> {
                        treeMap["v1"] = versionNameSplit[0]
                    }
                    1 -> {
                        treeMap["v2"] = versionNameSplit[1]
                    }
                    2 -> {
                        treeMap["v3"] = versionNameSplit[2]
                    }
                }
            }
        }
        val content = JSON.toJSONString(treeMap)
        callBackRequest(createNetApi().checkVersion(NetHeadConfig.getNetHeader(context, content, "/version/checkVersion"), treeMap), context, object : LoadingCallBack(){
            override fun callBackSuccess(responseBeen: ResponseBeen) {
                val dataJson = responseBeen.data ?: ""
                if (TextUtils.isEmpty(dataJson)) {
                    return
                }
                val checkVersionBeen = JSON.parseObject(dataJson, CheckVersionBeen::class.java)
                // The server's sort is compared with the local version code, not the name. The
                // flag is checked again because it may have been set while this request was in
                // flight.
                if (checkVersionBeen.sort > Utils.getLocalVersionCode(context)) {
                    if (!SpiritualPaintingApp.isShowCheckVersionPop) {
                        SpiritualPaintingApp.isShowCheckVersionPop = true
                        // When forceUpdate is 1, the popup ignores outside touches and the back
                        // key, so the user cannot close it that way.
                        val updateVersionPop = XPopup.Builder(context)
                                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                                .dismissOnTouchOutside(checkVersionBeen.forceUpdate != 1)
                                .dismissOnBackPressed(checkVersionBeen.forceUpdate != 1)
                                .asCustom(UpdateVersionPop(context, checkVersionBeen.content, checkVersionBeen.forceUpdate == 1, checkVersionBeen.androidDownUrl)) as UpdateVersionPop
                        updateVersionPop.show()
                        // isForceUpdateView is applied after show, using the same forceUpdate test
                        // that was passed to the constructor.
                        updateVersionPop.isForceUpdateView(checkVersionBeen.forceUpdate == 1)
                    }

                }
            }

            override fun callBackFail(e: Throwable, msg: String) {
                modelHandler?.showToast(msg)
            }

        })
    }
}
