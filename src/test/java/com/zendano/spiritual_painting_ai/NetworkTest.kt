/*
 * Exercises the request path behind the app's models, MeModel and FeedbackModel, against the
 * AppHost server, and checks what reaches the handler each model calls back. The handlers record
 * results in two fields, toasts and user, which each test waits on; every failing request leaves
 * user null. The cases are a good answer with its signed headers, a failure code carrying the
 * server's message, and code -3, which makes the main screen show its version popup. The remaining
 * cases are an unreachable server and an unknown token, which clears the login and opens
 * LoginActivity.
 */
package com.zendano.spiritual_painting_ai

import android.app.Activity
import android.content.Intent
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.zendano.libcommon.utils.DeviceIdUtil
import com.zendano.libcommon.utils.SignUtil
import com.zendano.libcommon.utils.Utils
import com.zendano.spiritual_painting_ai.AppHost.waitFor
import com.zendano.spiritual_painting_ai.been.json.UserCenterBeen
import com.zendano.spiritual_painting_ai.mvp.handler.IFeedbackHandler
import com.zendano.spiritual_painting_ai.mvp.handler.IMeHandler
import com.zendano.spiritual_painting_ai.mvp.model.FeedbackModel
import com.zendano.spiritual_painting_ai.mvp.model.MeModel
import com.zendano.spiritual_painting_ai.ui.activity.FeedbackActivity
import com.zendano.spiritual_painting_ai.ui.activity.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import play.lq_empty.base.ui.livedata.LiveDataBus
import play.lq_empty.base.util.EncryptUtil
import play.lq_empty.base.util.LoadingDialogUtils
import play.lq_empty.base.util.MMKVUtil
import java.net.ServerSocket
import java.net.URLEncoder

/** The network layer through the app's models: RetrofitManager, callBackRequest and LoadingCallBack against the server. */
@RunWith(RobolectricTestRunner::class)
class NetworkTest {
    @get:Rule val newRun = AppHost.newRun
    /**
     * Every message a handler would show, in order. Tests compare the whole list so that any extra
     * toast fails them.
     */
    private val toasts = mutableListOf<String>()
    /**
     * Only a successful user center answer sets this; it stays null on every failure path here.
     */
    private var user: UserCenterBeen? = null

    /**
     * A MeModel wired to record its results in this test's fields instead of updating a screen.
     */
    private fun meModel() = MeModel().apply {
        modelHandler = object : IMeHandler {
            override fun setUserCenterBeenH(been: UserCenterBeen) { user = been }
            override fun setLoginOutResult(result: Boolean) {}
            override fun showToast(msg: String) { toasts += msg }
        }
    }

    /**
     * Shown through AppHost so that the models get a live Activity to run requests and their
     * loading dialog on.
     */
    private fun screen(): Activity = AppHost.show(Intent(AppHost.app, FeedbackActivity::class.java))

    @Test
    fun successParsesTheDataAndSendsTheSignHeaders() {
        val token = AppHost.logIn()
        val activity = screen()
        meModel().userCenter(activity)
        // The answer arrives off the calling path, so the test polls until the handler sets user.
        waitFor("user center") { user != null }
        assertTrue(user!!.nickName.startsWith("微信用户"))
        assertEquals(3, user!!.scoreConfig.size)
        // A successful answer shows no toast at all.
        assertEquals(listOf<String>(), toasts)

        // The server keeps the headers of the last request it got, here the user center call.
        val headers = AppHost.server!!.lastHeaders!!
        assertEquals(token, headers.getFirst("token"))
        assertEquals("1", headers.getFirst("registType"))
        val version = Utils.getLocalVersionName(activity)
        val device = DeviceIdUtil.headerHttpIMEI(activity)
        // user-device reads android_<time>_<version>_<device>_1. Only the time is unknown, so it
        // is captured here to rebuild the sign.
        val time = Regex("android_(\\d+)_${Regex.escape(version)}_${Regex.escape(device)}_1")
            .matchEntire(headers.getFirst("user-device"))!!.groupValues[1]
        // The sign is MD5 over the path, android, time, version and device with the app's default
        // key. The header carries it URL-encoded.
        val sign = EncryptUtil.MD5("/user/userCenter" + "android" + time + version + device, SignUtil.getDefaultKey(activity))
        assertEquals(URLEncoder.encode(sign, "UTF-8"), headers.getFirst("sign"))
    }

    @Test
    fun failureCodeHandsTheServersMessageToCallBackFailAndEndsTheLoading() {
        AppHost.logIn()
        val activity = screen()
        var result: Boolean? = null
        FeedbackModel().apply {
            modelHandler = object : IFeedbackHandler {
                override fun addFeedbackResultH(result1: Boolean) { result = result1 }
                override fun showToast(msg: String) { toasts += msg }
            }
        }.addSuggestion(activity, "画面太暗", "not-an-email")
        // This is checked straight after the call, before any idling, while the loading dialog is
        // still up.
        assertTrue("loading shown while the request runs", ShadowDialog.getLatestDialog().isShowing)
        waitFor("the failure") { toasts.isNotEmpty() }
        assertEquals(listOf("请输入正确的邮箱"), toasts)
        // A failure never reaches addFeedbackResultH. Only the message toast appears, and the
        // loading dialog is closed.
        assertNull(result)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun codeMinus3MakesTheMainScreenCheckTheVersionAgain() {
        AppHost.logIn()
        val main = AppHost.startMain()
        // Lets the start-up version check finish against the current version, so no popup shows
        // yet.
        AppHost.idle(1000)
        assertFalse(AppHost.shown(main.findViewById<View>(R.id.tvVersionContent)))
        val api = AppHost.server!!.api
        // Raising the server's latest version makes it answer the next request with -3.
        api.setLatestVersion("2.1.17", 4, true)
        try {
            meModel().userCenter(main)
            waitFor("the update popup") { AppHost.shown(main.findViewById<View>(R.id.tvVersionContent)) }
            assertTrue(toasts.contains("请更新到最新版本后使用"))
            assertNull(user)
        } finally {
            // Put back so that later tests start with no newer release on the server.
            api.setLatestVersion("2.1.16", 3, false)
        }
    }

    @Test
    fun networkErrorGivesTheNetworkMessageUntilTheServerIsBack() {
        AppHost.logIn()
        val activity = screen()
        val url = System.getProperty("api.base.url")
        // Binds a free port and closes it at once, leaving a local address where nothing listens.
        val closed = ServerSocket(0).use { it.localPort }
        // The base URL is taken from this property, so pointing it at the closed port makes the
        // connection fail.
        System.setProperty("api.base.url", "http://127.0.0.1:$closed/")
        try {
            meModel().userCenter(activity)
            waitFor("the network error") { toasts.isNotEmpty() }
            assertEquals(listOf("网络请求异常，请稍后重试"), toasts)
        } finally {
            // Restored in finally; the call after it then shows the layer works again without a
            // restart.
            System.setProperty("api.base.url", url)
        }
        meModel().userCenter(activity)
        waitFor("the answer") { user != null }
    }

    @Test
    fun unknownTokenClearsTheUserAndOpensLogin() {
        // A token the server does not know, plus a member role that the failure is expected to
        // reset to 1.
        MMKVUtil.getMKV().encode("token", "no-such-token")
        MMKVUtil.getMKV().encode("RoleMember", 2)
        val activity = screen()
        meModel().userCenter(activity)
        // Polls until some screen has been started, which the test then expects to be the login
        // screen.
        waitFor("the login screen") { shadowOf(AppHost.app).peekNextStartedActivity() != null }
        // The token is cleared to an empty string rather than removed.
        assertEquals("", MMKVUtil.getMKV().decodeString("token"))
        assertEquals(1, MMKVUtil.getMKV().decodeInt("RoleMember"))
        assertNull(user)
        AppHost.follow<LoginActivity>()
    }
}
