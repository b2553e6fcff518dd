package com.zendano.spiritual_painting_ai

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import com.alibaba.fastjson.JSON
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import com.zendano.spiritual_painting_ai.utils.WorksManager
import okhttp3.RequestBody
import org.greenrobot.eventbus.EventBus
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import play.lq_empty.base.ui.livedata.LiveDataBus
import play.lq_empty.base.util.LoadingDialogUtils
import play.lq_empty.base.util.MMKVUtil
import stub.server.StubServer
import java.time.Duration

/**
 * Runs the app in Robolectric as a phone would: the launcher activity from the manifest, then each
 * screen the app starts, against the server stand-in (started here unless api.base.url is set).
 */
object AppHost {
    val server: StubServer? by lazy {
        if (System.getProperty("api.base.url") != null) null
        else StubServer.start(0).also { System.setProperty("api.base.url", it.baseUrl()) }
    }
    val app: Application get() = RuntimeEnvironment.getApplication()
    lateinit var screen: Activity

    /**
     * Each test is a new run of the app. Robolectric gives it a new Application, but the statics of
     * the last one live on: they go here, as they would with a new process (use as a @get:Rule).
     */
    val newRun = object : ExternalResource() {
        override fun before() {
            fun static(type: Class<*>, name: String) = type.getDeclaredField(name).apply { isAccessible = true }
            (static(LiveDataBus::class.java, "channels").get(null) as MutableMap<*, *>).clear()
            static(EventBus::class.java, "defaultInstance").set(null, null)
            static(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "mContext").set(null, app)
            (static(FileProvider::class.java, "sCache").get(null) as MutableMap<*, *>).clear()
            WorksManager.cleanAllMakeWorksList()
            SpiritualPaintingApp.isShowCheckVersionPop = false
            LoadingDialogUtils.dismissLoading()
        }
    }

    fun launch(): Activity {
        return show(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
    }

    /** A later start (the agreement accepted before): the splash counts down to MainActivity. */
    fun startMain(): MainActivity {
        MMKVUtil.getMKV().encode("loginAgreement", true)
        launch()
        idle(3500)
        return follow()
    }

    /** Logs a WeChat user in at the server and keeps the token as the app does (jobs other than login). */
    fun logIn(wxCode: String = "wx-" + System.nanoTime()): String {
        server
        val body = RequestBody.create(MediaType.parse("application/json"), "{\"type\":2,\"wxCode\":\"$wxCode\",\"deviceId\":\"test\"}")
        val request = Request.Builder().url(System.getProperty("api.base.url") + "user/login").post(body).build()
        val answer = JSON.parseObject(OkHttpClient().newCall(request).execute().body()!!.string())
        val token = answer.getJSONObject("data").getString("token")
        MMKVUtil.getMKV().encode("token", token)
        return token
    }

    fun <T : Activity> show(intent: Intent): T {
        server
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<T>
        screen = Robolectric.buildActivity(type, intent).setup().get()
        println("screen: ${type.simpleName}")
        return screen as T
    }

    /** Shows the screen the app started last (ARouter and the Activities start theirs on the app). */
    fun <T : Activity> follow(): T = show(next()!!)

    fun next(): Intent? = shadowOf(app).nextStartedActivity ?: shadowOf(screen).nextStartedActivity

    /** Runs the main looper, moving its clock on by [ms]. */
    fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Runs the main looper until [done] holds: answers from the server come back on other threads. */
    fun waitFor(what: String, timeoutMs: Long = 15000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            idle(50)
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
        }
    }

    fun click(view: View) {
        idle(600)
        check(view.performClick()) { "nothing happened on a click of $view" }
        idle()
    }

    fun shown(view: View?) = view != null && view.isShown

    /** The tabs MainActivity shows in its content frame. */
    fun visibleFragments(activity: FragmentActivity) = activity.supportFragmentManager.fragments
        .filter { it.isVisible && it.id == R.id.flContent }.map { it.javaClass.simpleName }
}
