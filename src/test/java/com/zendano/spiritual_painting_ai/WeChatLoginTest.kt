/*
 * Tests WeChat login from the Me tab. openLogin starts the app with WeChat installed, visits the
 * given tabs and then 我的, and taps the head to reach the Compose login screen. The helpers tap its
 * login button, its round agreement mark or single characters of its agreement text, and agreed()
 * reads the agreement state from the screen's LoginViewModel. WeChat.answer plays WeChat's side,
 * returning to WXEntryActivity with or without consent. The tests check that a full login updates
 * MMKV and every tab, that the agreement gates the button and links to two pages, and that a
 * denied permission or denied auth logs nobody in.
 */
package com.zendano.spiritual_painting_ai

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.widget.TextView
import androidx.compose.ui.input.pointer.SuspendPointerInputElement
import androidx.lifecycle.ViewModelProvider
import com.zendano.person_painting_ai.wxapi.WXEntryActivity
import com.zendano.spiritual_painting_ai.AppHost.click
import com.zendano.spiritual_painting_ai.AppHost.clickComposable
import com.zendano.spiritual_painting_ai.AppHost.idle
import com.zendano.spiritual_painting_ai.AppHost.nodes
import com.zendano.spiritual_painting_ai.AppHost.text
import com.zendano.spiritual_painting_ai.AppHost.toast
import com.zendano.spiritual_painting_ai.AppHost.waitFor
import com.zendano.spiritual_painting_ai.mvvm.BaseViewModelFactory
import com.zendano.spiritual_painting_ai.mvvm.LoginViewModel
import com.zendano.spiritual_painting_ai.ui.activity.LoginActivity
import com.zendano.spiritual_painting_ai.ui.activity.WebRuleActivity
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import play.lq_empty.base.ui.livedata.LiveDataBus
import play.lq_empty.base.util.MMKVUtil
import stub.wechat.WeChat

/** Issue 5: agree to the terms and log in with WeChat, from the Me tab of the app's start. */
@RunWith(RobolectricTestRunner::class)
class WeChatLoginTest {
    @get:Rule val newRun = AppHost.newRun
    /**
     * Set by openLogin, and used after login to read the Me tab and the other tabs.
     */
    private lateinit var main: MainActivity
    private lateinit var login: LoginActivity

    /** Splash → Main → [firstTabs] → 我的 → the head, which opens the login screen while nobody is logged in. */
    private fun openLogin(vararg firstTabs: Int): LoginActivity {
        WeChat.install()
        main = AppHost.startMain()
        // Tab 3 is always added last, so the Me tab is the one shown. The earlier tabs are visited
        // first so the test can later check that they refresh.
        for (tab in firstTabs + 3) AppHost.tab(main, tab)
        click(main.findViewById(R.id.llUserHead))
        login = AppHost.follow()
        idle()
        return login
    }

    /**
     * Finds the composable whose text is 微信快捷登录 and clicks it.
     */
    private fun tapLoginButton() = clickComposable(login.window.decorView, "微信快捷登录")

    /** The round mark before the agreement words. */
    private fun tapMark() = clickComposable(login.window.decorView) { it.text().isBlank() }

    /**
     * A tap on the agreement text over the character at [offset]. Robolectric's legacy text metrics put every
     * character at an end of the line, so the offset goes straight to the text's own onClick (its tap key).
     */
    private fun tapWords(offset: Int) {
        val node = nodes(login.window.decorView).first { it.text().startsWith("我已详细阅读并同意") }
        // The text's pointer-input modifier keeps the onClick taking a character offset as key1.
        // Calling it directly skips hit testing, and single() requires exactly one such modifier.
        val tap = node.layoutInfo.getModifierInfo().map { it.modifier }.filterIsInstance<SuspendPointerInputElement>().single()
        @Suppress("UNCHECKED_CAST")
        (tap.key1 as (Int) -> Unit)(offset)
        idle()
    }

    /**
     * Built with the same factory and owner as the screen, so the provider returns the screen's
     * own LoginViewModel rather than a new one.
     */
    private fun agreed() = ViewModelProvider(login, BaseViewModelFactory(login))[LoginViewModel::class.java].isChoiceAgreement.value

    @Test
    fun agreeAndLogInWithWeChatShowsTheUserOnEveryTab() {
        // Granted up front so the login button goes straight to WeChat with no permission request.
        shadowOf(AppHost.app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        openLogin(1, 0)
        // Offset 3 lies in the leading words, which switch the agreement on.
        tapWords(3)
        tapLoginButton()
        // Replies to the intent the login sent to WeChat; the reply opens WXEntryActivity, which
        // completes the login.
        WeChat.answer(AppHost.next()!!)
        AppHost.follow<WXEntryActivity>()
        waitFor("the login") { login.isFinishing }
        val mkv = MMKVUtil.getMKV()
        assertTrue(mkv.decodeString("token")!!.isNotEmpty())
        assertEquals(1, mkv.decodeInt("RoleMember"))
        assertTrue(mkv.decodeString("HeadImage")!!.endsWith("files/img/head.png"))
        val name = main.findViewById<TextView>(R.id.tvNickName)
        waitFor("the user on the Me tab") { name.text.startsWith("微信用户") }
        assertTrue(main.findViewById<View>(R.id.rlExitAccount).isShown)
        assertEquals("生成画作", AppHost.tab(main, 1).requireView().findViewById<TextView>(R.id.butStarDraw).text.toString())
        val home = AppHost.tab(main, 0).requireView()
        // The home tab's works list may load after the login, so the test polls for the empty-list
        // prompt.
        waitFor("my works asking me to create") { home.findViewById<TextView>(R.id.tvEmptyTip)?.text == "请开始你的创作吧" }
    }

    @Test
    fun theAgreementIsCheckedByTheMarkOrTheWordsAndItsLinksOpenTheirPages() {
        shadowOf(AppHost.app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        openLogin()
        tapLoginButton()
        // Without agreement, the button only shows a toast and sends nothing out.
        assertEquals("请先同意用户协议", toast())
        assertNull("nothing goes to WeChat", AppHost.next())
        tapMark()
        assertTrue(agreed())
        tapMark()
        assertFalse(agreed())
        tapWords(0)
        assertTrue(agreed())
        // Offsets 11 and 18 fall inside the two 《》 titles. Each should open WebRuleActivity with
        // that title and page.
        for ((offset, title, link) in listOf(
            Triple(11, "用户协议", "https://docs.example/ai-draw/userxieyi/index.html"),
            Triple(18, "隐私政策", "https://docs.example/ai-draw/ys/index.html"))) {
            tapWords(offset)
            val page = AppHost.next()!!
            assertEquals(WebRuleActivity::class.java.name, page.component!!.className)
            assertEquals(title, page.getStringExtra("WebTitle"))
            assertEquals(link, page.getStringExtra("LoadUrl"))
        }
        tapWords(15) // "和" links nowhere
        assertNull(AppHost.next())
    }

    @Test
    fun deniedPermissionOrDeniedWeChatAuthLogsNobodyIn() {
        openLogin()
        tapMark()
        // With a rationale due, a denied phone-state request ends in a toast rather than a
        // settings page.
        shadowOf(AppHost.app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.READ_PHONE_STATE, true)
        tapLoginButton()
        // The permission request is an activity started for result. It is answered with a denial
        // for the same permission names it asked for.
        val ask = shadowOf(login).nextStartedActivityForResult
        shadowOf(login).receiveResult(ask.intent, Activity.RESULT_OK, Intent()
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", ask.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"))
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", intArrayOf(PackageManager.PERMISSION_DENIED)))
        idle()
        assertEquals("权限授权失败", toast())
        // Drains every started intent to check that none went to WeChat's package.
        generateSequence { AppHost.next() }.forEach { assertNotEquals("sent to WeChat", WeChat.PACKAGE, it.component?.packageName) }

        shadowOf(AppHost.app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        tapLoginButton()
        // With allow = false WeChat refuses, and answer returns null.
        assertNull(WeChat.answer(AppHost.next()!!, allow = false))
        AppHost.follow<WXEntryActivity>()
        assertEquals("请先授权", toast())
        assertFalse(login.isFinishing)
        // The token key was never written in this run, so decodeString gives null.
        assertNull(MMKVUtil.getMKV().decodeString("token"))
    }
}
