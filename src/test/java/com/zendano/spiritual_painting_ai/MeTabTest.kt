/*
 * Tests the "我的" tab of MainActivity and the screens its rows open, under Robolectric against the
 * server AppHost starts. MeScreens supplies the common starting points. meTab opens the tab,
 * loggedInMeTab logs in first and waits for the user center, and userCenter reads the server's
 * view of the current user with the stored token. Each test acts through clicks and checks toasts,
 * started intents, WebView state and the stored token. Tests that change shared state (the pay
 * answer, the server delay, the free-draw count) put it back in finally blocks.
 */
package com.zendano.spiritual_painting_ai

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.view.KeyEvent
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.alipay.sdk.app.PayTask
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.mm.opensdk.modelpay.PayReq
import com.zendano.spiritual_painting_ai.AppHost.base
import com.zendano.spiritual_painting_ai.AppHost.call
import com.zendano.spiritual_painting_ai.AppHost.click
import com.zendano.spiritual_painting_ai.AppHost.idle
import com.zendano.spiritual_painting_ai.AppHost.text
import com.zendano.spiritual_painting_ai.AppHost.toast
import com.zendano.spiritual_painting_ai.AppHost.waitFor
import com.zendano.spiritual_painting_ai.MeScreens.loggedInMeTab
import com.zendano.spiritual_painting_ai.MeScreens.meTab
import com.zendano.spiritual_painting_ai.MeScreens.userCenter
import com.zendano.spiritual_painting_ai.been.json.MeShareListBeen
import com.zendano.spiritual_painting_ai.mvp.presenter.MePresenter
import com.zendano.spiritual_painting_ai.ui.activity.AccountCancelActivity
import com.zendano.spiritual_painting_ai.ui.activity.FeedbackActivity
import com.zendano.spiritual_painting_ai.ui.activity.LoginActivity
import com.zendano.spiritual_painting_ai.ui.activity.MeShareActivity
import com.zendano.spiritual_painting_ai.ui.activity.MemberActivity
import com.zendano.spiritual_painting_ai.ui.activity.WebRuleActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import play.lq_empty.base.ui.livedata.LiveDataBus
import play.lq_empty.base.util.MMKVUtil
import stub.wechat.WeChat
import java.io.File

/** The "我的" tab and the screens it opens (issue 9), from the app's start against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class MeTabTest {
    @get:Rule val newRun = AppHost.newRun

    @Test
    fun loggedOutTheTabAsksToLogInThenShowsTheUser() {
        val main = meTab()
        assertEquals("点击登录", main.text(R.id.tvNickName))
        assertEquals(View.GONE, main.findViewById<View>(R.id.rlExitAccount).visibility)
        // While logged out, each of these rows starts LoginActivity instead of its own screen.
        for (row in listOf(R.id.tvNickName, R.id.butOpenMember, R.id.llMemberBg, R.id.rlScoreBuy, R.id.rlMeShare,
                R.id.rlFeedback, R.id.rlWxCustomer, R.id.rlWxCustomerQun)) {
            click(main.findViewById(row))
            assertEquals(LoginActivity::class.java.name, AppHost.next()!!.component!!.className)
        }
        AppHost.logIn()
        LiveDataBus.with<Boolean>("LoginResult").value = true // as LoginActivity does after a login
        waitFor("the user center") { main.text(R.id.tvNickName).startsWith("微信用户") }
        // A new user starts with score "0" and the plain role, and the logout and account-cancel
        // rows appear only after login.
        assertEquals("0", main.text(R.id.tvMeScore))
        assertEquals("普通用户", main.text(R.id.tvRoleTypeEsc))
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.rlExitAccount).visibility)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.rlAccountCancel).visibility)
    }

    @Test
    fun loggedInTheRowsOpenTheirScreens() {
        val main = loggedInMeTab()
        // Each row is paired with the activity its click must start, and each start is checked
        // through AppHost.next in turn.
        for ((row, screen) in listOf(R.id.butOpenMember to MemberActivity::class, R.id.llMemberBg to MemberActivity::class,
                R.id.rlMeShare to MeShareActivity::class, R.id.rlFeedback to FeedbackActivity::class,
                R.id.rlAccountCancel to AccountCancelActivity::class)) {
            click(main.findViewById(row))
            assertEquals(screen.java.name, AppHost.next()!!.component!!.className)
        }
        click(main.findViewById(R.id.rlWxCustomer))
        val web = AppHost.follow<WebRuleActivity>()
        assertEquals("在线客服", web.text(R.id.tvTitle))
        // Customer service is a WebRuleActivity loading base()/pages/customer.html.
        assertEquals(base() + "pages/customer.html", web.findViewById<WebView>(R.id.webUrl).url)
    }

    @Test
    fun agreementPagesShowTheirTitleGoBackAndPickAFile() {
        val main = meTab()
        // The privacy row works while logged out and passes its title as the WebTitle extra.
        click(main.findViewById(R.id.rlUserYSZC))
        assertEquals("隐私政策", AppHost.next()!!.getStringExtra("WebTitle"))
        AppHost.logIn()
        LiveDataBus.with<Boolean>("LoginResult").value = true
        waitFor("the user center") { main.text(R.id.tvNickName).startsWith("微信用户") }
        click(main.findViewById(R.id.rlUserXY))
        val web = AppHost.follow<WebRuleActivity>()
        val page = web.findViewById<WebView>(R.id.webUrl)
        assertEquals("用户协议", web.text(R.id.tvTitle))
        assertEquals(base() + "pages/user_xy.html", page.url)
        shadowOf(page).pushEntryToHistory(page.url) // the renderer keeps each page it showed
        // Calls the page's WebViewClient as if a link were tapped; the url changing afterwards
        // shows the client loads the link in the same WebView.
        shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, base() + "pages/user_yszc.html")
        assertEquals(base() + "pages/user_yszc.html", page.url)
        shadowOf(page).pushEntryToHistory(page.url)
        // Volume up goes through onKeyDown to show that keys other than back leave the page where
        // it is.
        web.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP))
        assertEquals("only back steps back", base() + "pages/user_yszc.html", page.url)
        // The back icon steps back through the page history while an earlier page exists and keeps
        // the activity open; with no earlier page, the same icon finishes it.
        web.findViewById<View>(play.lq_empty.base.R.id.ivBack).performClick()
        assertEquals(base() + "pages/user_xy.html", page.url)
        assertTrue(!web.isFinishing)

        var picked: Array<Uri>? = null
        assertTrue(shadowOf(page).webChromeClient.onShowFileChooser(page, ValueCallback { picked = it }, null))
        val chooser = shadowOf(web).nextStartedActivityForResult
        assertEquals("image/*", chooser.intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.type)
        val image = Uri.parse("content://media/external/images/media/7")
        shadowOf(web.contentResolver).registerInputStream(image, "png-bytes".byteInputStream())
        shadowOf(web).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(image))
        val uri = picked!!.single()
        // The callback gets a uri under the app's file provider authority whose content equals the
        // registered bytes, so the picked file was copied to a new uri.
        assertEquals("com.zendano.spiritual_painting_ai.provider.fileProvide", uri.authority)
        assertEquals("png-bytes", web.contentResolver.openInputStream(uri)!!.reader().readText())
        web.findViewById<View>(play.lq_empty.base.R.id.ivBack).performClick()
        assertTrue(web.isFinishing)
    }

    @Test
    fun buyingPointsReachesBothPaySdksAndLeavesThePointsUnpaid() {
        WeChat.install()
        val main = loggedInMeTab()
        var order = ""
        // PayTask.answer becomes a wrapper that records the order string and then gives the saved
        // answer; finally restores the saved answer for later tests.
        val unpaid = PayTask.answer
        PayTask.answer = { order = it; unpaid(it) }
        try {
            click(main.findViewById(R.id.rlScoreBuy))
            assertEquals("0", main.text(R.id.tvCurrentScore))
            val packs = main.findViewById<RecyclerView>(R.id.rvScoreList)
            assertEquals(3, packs.adapter!!.itemCount)
            // Picks the second of three packs, and the recorded order must then carry that pack's
            // amount and subject.
            click(packs.findViewHolderForAdapterPosition(1)!!.itemView)
            click(main.findViewById(R.id.butBuyScore))
            waitFor("Alipay's answer") { order.isNotEmpty() }
            assertTrue(order, order.contains("total_amount=28.00&subject=order6"))
            // The buy button is gone from the view tree after paying, so the purchase popup has
            // closed.
            assertTrue(main.findViewById<View>(R.id.butBuyScore) == null)
        } finally {
            PayTask.answer = unpaid
        }

        click(main.findViewById(R.id.rlScoreBuy))
        // The second round chooses the WeChat row, so the order goes out as an intent to the
        // WeChat package.
        click(main.findViewById(R.id.llWxPay))
        click(main.findViewById(R.id.butBuyScore))
        var sent: Intent? = null
        waitFor("the request to WeChat") { sent = AppHost.next(); sent != null }
        assertEquals(WeChat.PACKAGE, sent!!.component!!.packageName)
        // Rebuilds the PayReq from the intent extras to check the fixed package value and the
        // prepay id prefix.
        val req = PayReq().apply { fromBundle(sent!!.extras) }
        assertEquals("Sign=WXPay", req.packageValue)
        assertTrue(req.prepayId.startsWith("wxOD"))
        // No payment completes, so the server still reports a score of "0".
        assertEquals("0", userCenter().getString("score"))
    }

    @Test
    fun logOutAsksThenClearsTheUserAndGoesToTheFirstTab() {
        val main = loggedInMeTab()
        click(main.findViewById(R.id.rlExitAccount))
        assertEquals("您确定要退出账号吗？", main.text(R.id.tvCommonTipTitle))
        click(main.findViewById(R.id.butSure))
        waitFor("the logout") { toast() == "退出登陆成功！" }
        // Logging out empties the stored token and returns to the home tab, where HomeFragment is
        // the only visible fragment.
        assertEquals("", MMKVUtil.getMKV().decodeString("token"))
        assertEquals(listOf("HomeFragment"), AppHost.visibleFragments(main))
        assertEquals("点击登录", main.text(R.id.tvNickName))
        assertEquals(View.GONE, main.findViewById<View>(R.id.rlExitAccount).visibility)
    }

    @Test
    fun feedbackNeedsContentAndAnEmail() {
        val main = loggedInMeTab()
        click(main.findViewById(R.id.rlFeedback))
        val screen = AppHost.follow<FeedbackActivity>()
        assertEquals("意见反馈", screen.text(R.id.tvTitle))
        val submit = screen.findViewById<View>(R.id.butSubmit)
        // Validation order: empty content is rejected first, then a missing email; only a filled
        // form finishes the screen with a success toast.
        click(submit)
        assertEquals("请输入反馈内容", toast())
        screen.findViewById<EditText>(R.id.editContent).setText("希望多一些风格")
        click(submit)
        assertEquals("请输入邮箱", toast())
        screen.findViewById<EditText>(R.id.editEmail).setText("me@example.com")
        click(submit)
        waitFor("the answer") { screen.isFinishing }
        assertEquals("反馈成功！", toast())
    }

    @Test
    fun cancellingTheAccountNeedsAReasonAsksAndClearsTheUser() {
        val main = loggedInMeTab()
        click(main.findViewById(R.id.rlAccountCancel))
        val screen = AppHost.follow<AccountCancelActivity>()
        // An empty reason only shows a toast; with a reason given, a confirmation dialog comes
        // first.
        click(screen.findViewById(R.id.butAccountCancel))
        assertEquals("请输入注销原因", toast())
        screen.findViewById<EditText>(R.id.editAccountCancelContent).setText("不再使用")
        click(screen.findViewById(R.id.butAccountCancel))
        assertEquals("您确定要注销账号吗？", screen.text(R.id.tvCommonTipTitle))
        click(screen.findViewById(R.id.butSure))
        waitFor("the cancel") { screen.isFinishing }
        assertEquals("注销成功", toast())
        // After the cancel the token is empty, and the tab already shows the logged-out state.
        assertEquals("", MMKVUtil.getMKV().decodeString("token"))
        assertEquals("点击登录", main.text(R.id.tvNickName))
        assertEquals(View.GONE, main.findViewById<View>(R.id.rlAccountCancel).visibility)
    }

    @Test
    fun myPublishedWorksArePagedWithTheirReviewAndDeletedAfterAsking() {
        val api = AppHost.server!!.api
        // Raised only around logIn and set back to 3 in finally, even if logIn throws, so this
        // user gets 21 draws.
        api.setFreeDraws(21)
        val token = try { AppHost.logIn() } finally { api.setFreeDraws(3) }
        // Draws 21 works titled 作品1 to 作品21 and publishes each one; 21 is one more than the 20 on
        // a first page.
        for (n in 1..21) {
            val id = call("draw/drawImg", token, "words" to "作品$n", "styleId" to "11", "size" to 1).getJSONObject("data").getString("imgId")
            repeat(2) { call("draw/checkImg", token, "imgId" to id) }
            assertEquals("200", call("draw/publishShare", token, "imgId" to id).getString("code"))
        }
        api.setDelayMs(3_600_000) // the review takes its time
        try {
            val main = meTab()
            click(main.findViewById(R.id.rlMeShare))
            val screen = AppHost.follow<MeShareActivity>()
            assertEquals("我的分享", screen.text(R.id.tvTitle))
            val list = screen.findViewById<RecyclerView>(play.lq_empty.base.R.id.lv)
            // Page 1 holds 20 shares, newest (作品21) first, still under review while the delay
            // holds.
            waitFor("page 1") { list.adapter!!.itemCount == 20 }
            val first = list.findViewHolderForAdapterPosition(0)!!.itemView
            assertEquals("作品21", first.text(R.id.tvImgTitle))
            assertEquals("审核中", first.text(R.id.tvStatus))
            api.setDelayMs(0) // and then passes
            // The load-more brings in the 21st share.
            screen.findViewById<SmartRefreshLayout>(play.lq_empty.base.R.id.refresh).autoLoadMore()
            waitFor("page 2") { list.adapter!!.itemCount == 21 }
            // first is still the view captured for position 0, 作品21; deleting it reloads the list
            // to 20 shares led by 作品20, which is now reviewed.
            click(first.findViewById(R.id.ivDeleteShare))
            assertEquals("删除分享提示", screen.text(R.id.tvCommonTipTitle))
            click(screen.findViewById(R.id.butSure))
            waitFor("the reload") { list.adapter!!.itemCount == 20 && list.findViewHolderForAdapterPosition(0)?.itemView?.text(R.id.tvImgTitle) == "作品20" }
            assertEquals("审核成功", list.findViewHolderForAdapterPosition(0)!!.itemView.text(R.id.tvStatus))
            // a refused share shows why
            @Suppress("UNCHECKED_CAST")
            (list.adapter as BaseQuickAdapter<MeShareListBeen, *>)
                .setNewInstance(mutableListOf(MeShareListBeen().apply { shareStatus = -1; failReason = "含有不适宜的内容" }))
            idle()
            val refused = list.findViewHolderForAdapterPosition(0)!!.itemView
            assertEquals("审核失败", refused.text(R.id.tvStatus))
            assertEquals("含有不适宜的内容", refused.text(R.id.tvStatusFailReason))
            assertEquals(View.VISIBLE, refused.findViewById<View>(R.id.tvStatusFailReason).visibility)
        } finally {
            // Puts the delay back to 1500 whatever happened above.
            api.setDelayMs(1500)
        }
    }

    @Test
    fun theGroupPictureIsShownAndSavedToThePicturesFolder() {
        val main = loggedInMeTab()
        click(main.findViewById(R.id.rlWxCustomerQun))
        // The group picture must be loaded into ivCustomerBg before saving.
        assertTrue(AppHost.shown(main.findViewById<ImageView>(R.id.ivCustomerBg)))
        val folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
        click(main.findViewById(R.id.butSaveCustomerImg))
        waitFor("the saved picture") { toast() == "下载成功" }
        val saved = folder.listFiles()!!.single { it.name.startsWith("ai_customer") }
        // Fetches the same file directly with a plain OkHttpClient so the saved bytes can be
        // compared one by one.
        val png = OkHttpClient().newCall(Request.Builder().url(base() + "files/img/wx_qun.png").build()).execute().body()!!.bytes()
        assertTrue(saved.readBytes().contentEquals(png))
        val scan = shadowOf(AppHost.app).broadcastIntents.last()
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.action)
        // The scan broadcast's data path must name the saved file.
        assertEquals(saved, File(scan.data!!.path!!))
    }

    @Test
    fun aGroupPictureMissingAtTheServerIsNotSavedAndSaysSo() {
        val main = loggedInMeTab()
        // Opens the popup directly through MePresenter with a URL under files/gone, for which the
        // server has no file.
        MePresenter().showCustomerPop(main, base() + "files/gone/wx_qun.png")
        idle()
        click(main.findViewById(R.id.butSaveCustomerImg))
        waitFor("下载失败") { toast() == "下载失败" }
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        // No ai_customer file must exist in DCIM; orEmpty covers a folder that does not exist.
        assertEquals(listOf<File>(), Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).listFiles().orEmpty()
            .filter { it.name.startsWith("ai_customer") })
    }
}

/** The steps and looks the tests of the "我的" tab and of membership share. */
internal object MeScreens {
    /** A later start, then the "我的" tab. */
    fun meTab(): MainActivity = AppHost.startMain().also { AppHost.tab(it, 3) }

    /**
     * Logs in before the start, so the app starts with a token and the tab fills in the nickname.
     */
    fun loggedInMeTab(): MainActivity {
        AppHost.logIn()
        return meTab().also { main -> waitFor("the user center") { main.text(R.id.tvNickName).startsWith("微信用户") } }
    }

    /**
     * Uses the token the app stored; the !! throws when none is stored, and after a logout the
     * token is an empty string.
     */
    fun userCenter() = call("user/userCenter", MMKVUtil.getMKV().decodeString("token")!!).getJSONObject("data")
}
