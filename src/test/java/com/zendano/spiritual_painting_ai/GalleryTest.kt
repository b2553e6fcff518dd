/*
 * Drives the gallery tab from a cold start of MainActivity under Robolectric, after Client has
 * already put shares on the server. The private helpers find the gallery page the user sees, its
 * grid, the grid's adapter data and the model tab strip. Each test compares what those adapters
 * hold with what the server's share list returns for the same model. The tests cover switching
 * tabs and paging, the empty state, and a like made on the detail screen reaching the open page.
 */
package com.zendano.spiritual_painting_ai

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.zendano.spiritual_painting_ai.AppHost.click
import com.zendano.spiritual_painting_ai.AppHost.idle
import com.zendano.spiritual_painting_ai.AppHost.waitFor
import com.zendano.spiritual_painting_ai.adapter.CreateContentAdapter
import com.zendano.spiritual_painting_ai.adapter.ModelAdapter
import com.zendano.spiritual_painting_ai.ui.activity.CreateDetailActivity
import com.zendano.spiritual_painting_ai.ui.fragment.CreateContentFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import play.lq_empty.base.ui.livedata.LiveDataBus

/** Issue 8: the public gallery on the "画廊" tab. */
@RunWith(RobolectricTestRunner::class)
class GalleryTest {
    @get:Rule val newRun = AppHost.newRun
    @get:Rule val quickDraws = AppHost.quickDraws
    /**
     * This is a getter, so it reads AppHost.server on each use, after the rules have run; the !!
     * throws if no server is running at that moment.
     */
    private val api get() = AppHost.server!!.api

    /** The gallery page the pager shows. */
    private fun page(main: MainActivity) = main.supportFragmentManager.fragments.filterIsInstance<CreateContentFragment>()
        .single { it.userVisibleHint && it.isResumed }

    private fun grid(page: CreateContentFragment) = page.requireView().findViewById<RecyclerView>(R.id.rvCreateContent)
    private fun works(page: CreateContentFragment) = (grid(page).adapter as CreateContentAdapter).data
    private fun tabs(main: MainActivity) = main.findViewById<RecyclerView>(R.id.rvCreateTab)

    /** The ids the server gives for a model's gallery, newest first. */
    private fun serverIds(modelId: String, count: Int) =
        Client.page("draw/getShareDatas", "", "modelId" to modelId, "pageNum" to 1, "pageSize" to count)
            .getJSONArray("list").map { (it as com.alibaba.fastjson.JSONObject).getString("id") }

    @Test
    fun eachModelTabShowsItsOwnWorksPageByPage() {
        val other = Client.user()
        // it % 6 + 1 cycles the sizes through 1..6 (it = 1 gives 2, it = 5 gives 6, it = 6 gives
        // 1), so every size appears on the first page of 15 for the height checks below.
        val mine = (1..31).map { Client.share(other, styleId = "21", size = it % 6 + 1) }
        // Shared last under another style, so it would head model "2"'s list below if it leaked
        // into that page.
        Client.share(other, styleId = "11")
        val main = AppHost.startMain()
        waitFor("the model tabs") { tabs(main).adapter!!.itemCount == 3 }
        val models = (tabs(main).adapter as ModelAdapter).data
        assertEquals(listOf("通用模型", "动漫模型", "MJ模型"), models.map { it.modelName })
        assertEquals("1", page(main).requireArguments().getString("ModelId"))
        assertTrue(models[0].isChoice)
        // The first tab opens on model "1", and its first page must match the server's first 15
        // ids exactly and in order.
        waitFor("the first model's works") { works(page(main)).map { it.id } == serverIds("1", 15) }

        click(tabs(main).getChildAt(1))
        assertEquals(listOf(false, true, false), models.map { it.isChoice })
        val page = page(main)
        assertEquals("2", page.requireArguments().getString("ModelId"))
        waitFor("the second model's works") { works(page).size == 15 }
        // Newest first: the last of the 31 shares leads, so the page holds mine[30] down to
        // mine[16].
        assertEquals(mine.reversed().take(15), works(page).map { it.id })
        val total = Client.page("draw/getShareDatas", "", "modelId" to "2").getIntValue("total")
        // Finds the first work of this size, scrolls to it and idles so RecyclerView binds a
        // holder there (findViewHolderForAdapterPosition is null for unbound positions), then
        // reads the height the adapter gave the image.
        fun height(size: Int) = works(page).indexOfFirst { it.size == size }
            .let { grid(page).scrollToPosition(it); idle(); grid(page).findViewHolderForAdapterPosition(it)!!.itemView }.findViewById<View>(R.id.ivCreateImg).layoutParams.height
        val dp = main.resources.displayMetrics.density
        // The expected dp values are turned into pixels rounded to the nearest one; at density
        // 1.5, 110dp gives (165 + 0.5).toInt() = 165 px.
        assertEquals(listOf(160, 240, 110, 280).map { (it * dp + 0.5f).toInt() }, listOf(1, 2, 5, 6).map { height(it) })
        assertEquals("0", grid(page).getChildAt(0).findViewById<TextView>(R.id.tvFansCount).text.toString())

        val refresh = page.requireView().findViewById<SmartRefreshLayout>(R.id.refresh)
        var shown = 15
        // Each load-more adds up to 15, and minOf caps the last step at total; with a total of 31
        // the loop waits for 30 and then for 31.
        while (shown < total) {
            AppHost.settle(refresh)
            // autoLoadMore returns true only when the layout actually starts a load, so this fails
            // if loading stops before total is reached.
            assertTrue("more to load with $shown of $total", refresh.autoLoadMore())
            shown = minOf(total, shown + 15)
            waitFor("$shown works") { works(page).size == shown }
        }
        assertEquals(serverIds("2", total), works(page).map { it.id })
        AppHost.settle(refresh)
        assertFalse("all $total shown", refresh.autoLoadMore())
        // Once every work is shown, a refresh drops the list back to the first page of 15.
        assertTrue(refresh.autoRefresh())
        waitFor("the first page again") { works(page).size == 15 }
    }

    @Test
    fun aPageWithNoWorksSaysSo() {
        api.setDelayMs(Long.MAX_VALUE)
        val main = AppHost.startMain()
        waitFor("the model tabs") { tabs(main).adapter!!.itemCount == 3 }
        val loading = page(main).requireView().findViewById<ezy.ui.layout.LoadingLayout>(R.id.frame_loading)
        waitFor("the empty view") { loading.childCount > 1 && loading.getChildAt(1).isShown }
        assertFalse(grid(page(main)).isShown)
        assertEquals("暂无作品", ((loading.getChildAt(1) as android.view.ViewGroup).getChildAt(0) as TextView).text.toString())
    }

    @Test
    fun aWorkOpenedFromTheGalleryIsLikedAndTheVisiblePageRefreshes() {
        // Shared under style "31", which the third tab's page then shows first; me logs in after
        // the author, so me is the app's user and makes the like.
        val work = Client.share(Client.user(), styleId = "31")
        val me = Client.user()
        val main = AppHost.startMain()
        waitFor("the model tabs") { tabs(main).adapter!!.itemCount == 3 }
        click(tabs(main).getChildAt(2))
        waitFor("the new work first") { page(main).isResumed && works(page(main)).firstOrNull()?.id == work }
        val page = page(main)
        click(grid(page).getChildAt(0))
        val open = AppHost.next()!!
        // getBooleanExtra defaults to true here, so the check passes only if the gallery
        // explicitly marks the detail as someone else's work.
        assertEquals(work to false, open.getStringExtra("ImgId") to open.getBooleanExtra("IsSelfCreateDetail", true))
        val detail = AppHost.show<CreateDetailActivity>(open)
        val like = detail.findViewById<TextView>(R.id.tvFansCount)
        waitFor("the detail") { detail.findViewById<TextView>(R.id.tvDetailModel).text.isNotEmpty() && like.isShown }
        assertEquals("0", like.text.toString())
        assertEquals("an MJ work: its model and the fast lane", listOf("模型：", "MJ模型", "高清：", "否"),
            listOf(R.id.tvModelNameTitle, R.id.tvDetailModel, R.id.tvResolutionTitle, R.id.tvIsFHD).map { detail.findViewById<TextView>(it).text.toString() })

        click(like)
        waitFor("the like") { like.text.toString() == "1" }
        // Reads the share list back as me with a page size of 1, so the newest share in model "3"
        // must be this work, flagged hasLike.
        val liked = Client.page("draw/getShareDatas", me, "modelId" to "3", "pageSize" to 1).getJSONArray("list").getJSONObject(0)
        assertEquals(work to true, liked.getString("id") to liked.getBoolean("hasLike"))
        // The test never reloads the gallery page, so its first item's count and like flag must
        // update by themselves after the like.
        waitFor("the gallery page refreshed") { works(page)[0].goodsCount == 1 && works(page)[0].hasLike }

        click(like)
        waitFor("the like taken back") { like.text.toString() == "0" }
        waitFor("the gallery page refreshed") { works(page)[0].goodsCount == 0 && !works(page)[0].hasLike }
    }
}
