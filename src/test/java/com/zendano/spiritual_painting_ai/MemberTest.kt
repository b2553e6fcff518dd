/*
 * Drives the membership screen under Robolectric by opening MemberActivity from a logged-in 我的
 * tab, mostly through offer(), and checking it against the server AppHost runs. The tests cover
 * the plan list and how choosing a plan resizes the benefit grid, the two agreement links,
 * switching between the WeChat and Alipay pay methods, and the results each pay SDK hands back.
 * The last test covers the timed offer, whose end time lives in MMKV under MemberPayTimeEnd. The
 * pay test swaps PayTask.answer and restores it in a finally block, so later tests still get the
 * unpaid answer.
 */
package com.zendano.spiritual_painting_ai

import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alipay.sdk.app.PayTask
import com.tencent.mm.opensdk.modelpay.PayReq
import com.zendano.spiritual_painting_ai.AppHost.base
import com.zendano.spiritual_painting_ai.AppHost.click
import com.zendano.spiritual_painting_ai.AppHost.idle
import com.zendano.spiritual_painting_ai.AppHost.text
import com.zendano.spiritual_painting_ai.AppHost.toast
import com.zendano.spiritual_painting_ai.AppHost.waitFor
import com.zendano.spiritual_painting_ai.MeScreens.loggedInMeTab
import com.zendano.spiritual_painting_ai.MeScreens.userCenter
import com.zendano.spiritual_painting_ai.adapter.MemberPriceAdapter
import com.zendano.spiritual_painting_ai.ui.activity.MemberActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import play.lq_empty.base.util.MMKVUtil
import stub.wechat.WeChat

/** Membership (issue 10): MemberActivity opened from the "我的" tab, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class MemberTest {
    @get:Rule val newRun = AppHost.newRun

    @Test
    fun theOfferShowsThePlansTheirBenefitsAndTheReviews() {
        val screen = offer()
        val plans = screen.findViewById<RecyclerView>(R.id.rvMemberPrice)
        val benefits = screen.findViewById<RecyclerView>(R.id.rvMemberExplain)
        // The first of the four plans starts chosen. isChoice is read from the adapter's data
        // rather than the views, so it holds even for rows not laid out yet.
        assertEquals(listOf(true, false, false, false), (plans.adapter as MemberPriceAdapter).data.map { it.isChoice })
        // Row 0 has a view holder because offer() idled after the list filled.
        assertEquals("月度会员", plans.findViewHolderForAdapterPosition(0)!!.itemView.text(R.id.tvMemberTopTitle))
        assertEquals(4, benefits.adapter!!.itemCount)
        assertEquals(2, (benefits.layoutManager as GridLayoutManager).spanCount)
        val reviews = screen.findViewById<RecyclerView>(R.id.rvEvaList)
        assertEquals(3, reviews.adapter!!.itemCount)
        assertEquals("出图很快，风格也多", reviews.findViewHolderForAdapterPosition(0)!!.itemView.text(R.id.tvEvaContent))
        // The row of reviewer heads has its own adapter, and it is checked to have three items
        // like the reviews.
        assertEquals(3, screen.findViewById<RecyclerView>(R.id.llEvaUserHeadList).adapter!!.itemCount)

        // Row 3 may lie outside the laid-out area. Scrolling and idling first lets
        // findViewHolderForAdapterPosition(3) return a holder instead of null.
        plans.scrollToPosition(3)
        idle()
        click(plans.findViewHolderForAdapterPosition(3)!!.itemView)
        // Choosing plan 3 moves the single chosen flag: plan 0 is cleared and only 3 is set.
        assertEquals(listOf(false, false, false, true), (plans.adapter as MemberPriceAdapter).data.map { it.isChoice })
        // The benefit grid follows the chosen plan, with 4 items for the first plan and 6 for the
        // last.
        assertEquals("a lifetime plan has all six benefits", 6, benefits.adapter!!.itemCount)
    }

    @Test
    fun theAgreementLinksOpenTheServersPages() {
        val screen = offer()
        val agreement = screen.findViewById<TextView>(R.id.tvMemberAgreement)
        val text = agreement.text as Spanned
        // The spans are sorted by start offset so they pair, in reading order, with the expected
        // titles below.
        val links = text.getSpans(0, text.length, ClickableSpan::class.java).sortedBy { text.getSpanStart(it) }
        // Each expected pair is a link's title and the page name it must load under pages/ on the
        // server.
        for ((link, page) in links.zip(listOf("会员协议" to "member_xy", "自动续费服务协议" to "auto_sub_xy"))) {
            // The clickable range covers the title together with its 《》 brackets.
            assertEquals("《${page.first}》", text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString())
            link.onClick(agreement)
            // The click starts a web screen whose intent carries the title and a URL built on
            // base().
            val web = AppHost.next()!!
            assertEquals(page.first, web.getStringExtra("WebTitle"))
            assertEquals(base() + "pages/${page.second}.html", web.getStringExtra("LoadUrl"))
        }
    }

    @Test
    fun payingThroughEitherSdkLeavesTheUserANonMember() {
        // This comes before offer(), because the WeChat pay request below is expected to reach an
        // installed WeChat.
        WeChat.install()
        val screen = offer()
        val wx = screen.findViewById<ImageView>(R.id.ivWxPayStatus)
        val ali = screen.findViewById<ImageView>(R.id.ivAliPayStatus)
        // Alipay starts as the chosen method. Icons are compared by the resource id Robolectric
        // records for each drawable.
        assertEquals(R.drawable.icon_member_pay_choice, shadowOf(ali.drawable).createdFromResId)
        click(screen.findViewById(R.id.llWxPay))
        assertEquals(R.drawable.icon_member_pay_choice, shadowOf(wx.drawable).createdFromResId)
        assertEquals(R.drawable.icon_member_pay_no, shadowOf(ali.drawable).createdFromResId)
        click(screen.findViewById(R.id.butPay))
        var sent: Intent? = null
        // The request to WeChat is sent asynchronously after the click, so the test polls for it.
        // Its extras are then read back into a PayReq with the SDK's fromBundle.
        waitFor("the request to WeChat") { sent = AppHost.next(); sent != null }
        val req = PayReq().apply { fromBundle(sent!!.extras) }
        assertEquals("Sign=WXPay", req.packageValue)

        click(screen.findViewById(R.id.llAliPay))
        assertEquals(R.drawable.icon_member_pay_no, shadowOf(wx.drawable).createdFromResId)
        var order = ""
        // PayTask.answer decides what PayTask returns. The unpaid default is kept so the wrapper
        // can record the order string and still answer unpaid, and so finally can restore it.
        val unpaid = PayTask.answer
        PayTask.answer = { order = it; unpaid(it) }
        try {
            click(screen.findViewById(R.id.butPay))
            waitFor("Alipay's answer") { toast() == "支付失败" }
            // The order string must carry the chosen plan's amount and subject. On failure, the
            // message shows the whole order.
            assertTrue(order, order.contains("total_amount=28.00&subject=order1"))
            // A failed payment leaves the user center's role at 1, the non-member value named in
            // the test's title.
            assertEquals(1, userCenter().getIntValue("role"))

            // A resultStatus of 9000 is Alipay's success code, which the screen turns into the
            // 支付成功 toast.
            PayTask.answer = { mapOf("resultStatus" to "9000", "result" to "", "memo" to "") }
            click(screen.findViewById(R.id.butPay))
            waitFor("a paid answer") { toast() == "支付成功" }
        } finally {
            // PayTask.answer outlives this test, so it is restored even when an assertion fails.
            PayTask.answer = unpaid
        }
    }

    @Test
    fun theTimedOfferCountsDownThenStartsAgainForADay() {
        val main = loggedInMeTab()
        // This end time is 10 s ahead. The screen reads it when it opens, so the write must come
        // before the click.
        MMKVUtil.getMKV().encode("MemberPayTimeEnd", System.currentTimeMillis() + 10_000)
        click(main.findViewById(R.id.butOpenMember))
        val screen = AppHost.follow<MemberActivity>()
        idle()
        val left = screen.findViewById<TextView>(R.id.tvMorePayTime)
        // Some time passes between the write and the first display, and the count shows whole
        // seconds, so it starts at 9 rather than 10.
        assertEquals("支付剩余时间：00:00:09", left.text.toString())
        // idle(1000) moves the main looper one second ahead, so the countdown ticks exactly once.
        idle(1000)
        assertEquals("支付剩余时间：00:00:08", left.text.toString())
        // Nine more seconds pass the end, and the screen stores a new end one day ahead (86 400
        // 000 ms). The check allows 10 000 ms for the time spent since.
        idle(9000)
        val end = MMKVUtil.getMKV().decodeLong("MemberPayTimeEnd") - System.currentTimeMillis()
        assertTrue("the next offer ends a day later, not $end ms", end in 86_390_000..86_400_000)

        // A new screen must read the renewed end rather than the expired one, so its count begins
        // at 23:59.
        screen.finish()
        click(main.findViewById(R.id.butOpenMember))
        val again = AppHost.follow<MemberActivity>()
        idle()
        assertTrue(again.findViewById<TextView>(R.id.tvMorePayTime).text.startsWith("支付剩余时间：23:59:"))
    }

    /**
     * Opens the offer from a logged-in 我的 tab and waits until the server's four plans fill the
     * list. The final idle lays out their rows.
     */
    private fun offer(): MemberActivity {
        click(loggedInMeTab().findViewById(R.id.butOpenMember))
        val screen = AppHost.follow<MemberActivity>()
        waitFor("the offer") { screen.findViewById<RecyclerView>(R.id.rvMemberPrice).adapter!!.itemCount == 4 }
        idle()
        return screen
    }
}
