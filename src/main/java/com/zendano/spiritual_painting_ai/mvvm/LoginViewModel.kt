/*
 * Drives the WeChat login for a screen: once the phone-state permission is granted, a device id is
 * fetched and a WeChat authorization request is sent, and the code WeChat returns is then passed
 * to login, which posts it with that device id to /user/login. Both steps refuse to run until
 * isChoiceAgreement is true. A successful login stores the token, role and head image in MMKV,
 * where NetHeadConfig reads the token back for later request headers.
 */
package com.zendano.spiritual_painting_ai.mvvm

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.ToastUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.zendano.spiritual_painting_ai.been.json.LoginBeen
import com.zendano.spiritual_painting_ai.net.NetHeadConfig
import com.zendano.spiritual_painting_ai.net.SpiritualPaintingAIApi
import com.zendano.spiritual_painting_ai.utils.MiitHelper
import java.util.SortedMap
import java.util.TreeMap
import play.lq_empty.base.been.ResponseBeen
import play.lq_empty.base.net.RetrofitManager
import play.lq_empty.base.net.call_back.LoadingCallBack
import play.lq_empty.base.net.callBackRequest
import play.lq_empty.base.util.MMKVUtil

class LoginViewModel(val context: Context) : ViewModel() {
    /**
     * Agreement checkbox state observed by Compose; loginWx and login both stop with a toast while
     * it is false.
     */
    val isChoiceAgreement: MutableState<Boolean> = mutableStateOf(false)
    // OAID sent as the device id on login
    private var oaidStr: String = ""
    /**
     * Stays null until initApiWx runs, and loginWx's sendReq is skipped silently while it is null.
     */
    private var api: IWXAPI? = null
    fun initApiWx() {
        api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true)
        api?.registerApp("YOUR_WECHAT_APP_ID")
    }

    /**
     * Uses the context passed here, not the view model's, for the permission request, the settings
     * page and the device id helper.
     */
    fun requestPhonePermissions(context: Context) {
        XXPermissions.with(context)
            .permission("android.permission.READ_PHONE_STATE")
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    if (!allGranted) {
                        return
                    }
                    // loginWx is started from inside the device id callback, so the id is already
                    // in oaidStr before the WeChat request goes out.
                    MiitHelper.initMinSdk(context, object : MiitHelper.AppIdsUpdater {
                        override fun OnIdsAvalid(ids: String) {
                            oaidStr = ids
                            loginWx()
                        }
                    })
                }

                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    // When the user has chosen not to be asked again, the app's permission
                    // settings page is opened instead of showing a toast.
                    if (doNotAskAgain) {
                        XXPermissions.startPermissionActivity(context, permissions)
                    } else {
                        ToastUtils.showShort("权限授权失败")
                    }
                }
            })
    }

    @SuppressLint("CheckResult")
    fun loginWx() {
        //微信登录
        if (!isChoiceAgreement.value) {
            ToastUtils.showShort("请先同意用户协议")
            return
        }

        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        // The WeChat auth reply carries this state value back unchanged.
        req.state = "bbbl_wx_login_test"
        api?.sendReq(req)
    }

    @SuppressLint("CheckResult")
    fun login(wxCode: String, loginSuccess: () -> Unit) {
        if (!isChoiceAgreement.value) {
            ToastUtils.showShort("请先同意用户协议")
            return
        }

        // An empty code means the user never authorized, so no request is sent.
        if (TextUtils.isEmpty(wxCode)) {
            ToastUtils.showLong("请先授权")
            return
        }

        // A TreeMap keeps the keys sorted, so the JSON signed into the header and the body sent
        // have the same order, e.g. {"deviceId":"…","type":2,"wxCode":"…"}; deviceId is empty if
        // no device id has arrived yet.
        val params: SortedMap<String, Any> = TreeMap()
        params["type"] = 2
        params["wxCode"] = wxCode
        params["deviceId"] = oaidStr
        val paramJson = JSON.toJSONString(params)
        val responseObservable = RetrofitManager.getInstance(context)
            .setCreate(SpiritualPaintingAIApi::class.java)
            .login(
                NetHeadConfig.getNetHeader(
                    context,
                    paramJson,
                    "/user/login"
                ),
                params
            )

        callBackRequest(responseObservable, context, object : LoadingCallBack() {
            override fun callBackSuccess(response: ResponseBeen) {
                val responseStr = response.data ?: ""
                // An empty data field stores nothing and never calls loginSuccess, and no toast is
                // shown.
                if (!TextUtils.isEmpty(responseStr)) {
                    val loginBeen = JSON.parseObject(responseStr, LoginBeen::class.java)
                    MMKVUtil.getMKV().encode("token", loginBeen.token)
                    // Without userInfo the token is still saved, but the previous role and head
                    // image values stay in MMKV.
                    loginBeen.userInfo?.let {
                        MMKVUtil.getMKV().encode("RoleMember", it.role)
                        MMKVUtil.getMKV().encode("HeadImage", it.headImg)
                    }
                    loginSuccess.invoke()
                }
            }

            override fun callBackFail(throwable: Throwable, msg: String) {
                ToastUtils.showShort(msg)
            }
        })
    }
}
