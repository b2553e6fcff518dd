package com.zendano.spiritual_painting_ai

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.core.content.FileProvider
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.ashokvarma.bottomnavigation.BottomNavigationBar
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
import org.robolectric.shadows.ShadowToast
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
            static(Class.forName("com.luck.picture.lib.utils.DoubleUtils"), "lastClickTime").setLong(null, 0)
            WorksManager.cleanAllMakeWorksList()
            SpiritualPaintingApp.isShowCheckVersionPop = false
            LoadingDialogUtils.dismissLoading()
        }
    }

    /** Draws done at once and 100 free ones for each new user, then the server's defaults again (use as a @get:Rule). */
    val quickDraws = object : ExternalResource() {
        override fun before() = server!!.api.run { setDelayMs(0); setFreeDraws(100) }
        override fun after() = server!!.api.run { setDelayMs(1500); setFreeDraws(3) }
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
        val token = call("user/login", null, "type" to 2, "wxCode" to wxCode, "deviceId" to "test").getJSONObject("data").getString("token")
        MMKVUtil.getMKV().encode("token", token)
        return token
    }

    fun base() = System.getProperty("api.base.url")!!

    val http = OkHttpClient()

    /** The server's answer to [path], asked as the user of [token] (as another client of the server would). */
    fun call(path: String, token: String?, vararg params: Pair<String, Any>): JSONObject {
        val body = RequestBody.create(MediaType.parse("application/json"), JSON.toJSONString(mapOf(*params)))
        val request = Request.Builder().url(base() + path).apply { token?.let { header("token", it) } }.post(body).build()
        return JSON.parseObject(http.newCall(request).execute().body()!!.string())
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

    /** Waits until a list's refresh and load-more have finished their animations: a pull is taken again. */
    fun settle(refresh: SmartRefreshLayout) = waitFor("the list to settle") { refresh.state == RefreshState.None }

    fun click(view: View) {
        idle(600)
        check(view.performClick()) { "nothing happened on a click of $view" }
        idle()
    }

    fun shown(view: View?) = view != null && view.isShown

    fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** [root] and every view below it. */
    fun views(root: View): Sequence<View> =
        sequenceOf(root) + ((root as? ViewGroup)?.children ?: emptySequence()).flatMap { views(it) }

    /** The text of the last toast, also of one with its own view (ToastUtils). */
    fun toast(): String? {
        idle()
        return ShadowToast.getLatestToast()?.view?.let { views(it).filterIsInstance<TextView>().firstOrNull()?.text?.toString() }
            ?: ShadowToast.getTextOfLatestToast()?.toString()
    }

    /** The semantics nodes of the first composable under [root], merged as a user meets them. */
    fun nodes(root: View): List<SemanticsNode> =
        views(root).filterIsInstance<RootForTest>().first().semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)

    fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text)?.joinToString("") ?: ""

    /** Clicks the first composable under [root] that [which] picks, running the onClick its Modifier.clickable registered. */
    fun clickComposable(root: View, which: (SemanticsNode) -> Boolean) {
        idle(100)
        nodes(root).first { SemanticsActions.OnClick in it.config && which(it) }.config[SemanticsActions.OnClick].action!!()
        idle()
    }

    /** Clicks the composable under [root] that shows [text]. */
    fun clickComposable(root: View, text: String) =
        clickComposable(root) { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true }

    /** Selects MainActivity's bottom tab [index] and returns the fragment it shows. */
    fun tab(main: MainActivity, index: Int): Fragment {
        main.findViewById<BottomNavigationBar>(R.id.navBottomBar).selectTab(index)
        idle()
        return main.supportFragmentManager.fragments.first { it.isVisible && it.id == R.id.flContent }
    }

    /** The tabs MainActivity shows in its content frame. */
    fun visibleFragments(activity: FragmentActivity) = activity.supportFragmentManager.fragments
        .filter { it.isVisible && it.id == R.id.flContent }.map { it.javaClass.simpleName }
}
