/*
 * Covers the home tab's list of the user's own works, that list's menu and batch delete, the work
 * detail screen and the picture preview, all under Robolectric against the server AppHost starts.
 * Client is the shared helper. It logs users in, draws, publishes, uploads and reads pages through
 * the same HTTP endpoints the app calls, and it forces a work into the failed state by writing the
 * server's private fields. The tests first build server data through Client, then start
 * MainActivity, wait for the adapters to match and compare the screen with the server's answers.
 * Activities that a click would start are read through AppHost.next and opened with AppHost.show
 * or follow.
 */
package com.zendano.spiritual_painting_ai

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Environment
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.zendano.libcommon.ui.PreViewImgActivity
import com.zendano.spiritual_painting_ai.AppHost.base
import com.zendano.spiritual_painting_ai.AppHost.call
import com.zendano.spiritual_painting_ai.AppHost.click
import com.zendano.spiritual_painting_ai.AppHost.idle
import com.zendano.spiritual_painting_ai.AppHost.text
import com.zendano.spiritual_painting_ai.AppHost.toast
import com.zendano.spiritual_painting_ai.AppHost.waitFor
import com.zendano.spiritual_painting_ai.adapter.MyCreateAdapter
import com.zendano.spiritual_painting_ai.ui.activity.CreateActivity
import com.zendano.spiritual_painting_ai.ui.activity.CreateDetailActivity
import com.zendano.spiritual_painting_ai.ui.activity.LoginActivity
import com.zendano.spiritual_painting_ai.ui.fragment.HomeFragment
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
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
import org.robolectric.shadows.ShadowToast
import play.lq_empty.base.ui.livedata.LiveDataBus
import play.lq_empty.base.util.TimeManagerUtil

/** Calls the server stand-in as another client of it would, to make works and shares for the screens to show. */
internal object Client {
    /** A new user's token; the user last logged in through AppHost is the app's. */
    fun user(): String = AppHost.logIn()

    /**
     * Returns the new work's imgId. By default the work has style "11" and size 1, and the empty
     * visitImg means no reference picture.
     */
    fun draw(token: String, styleId: String = "11", size: Int = 1, words: String = "山间小镇", visitImg: String = ""): String =
        call("draw/drawImg", token, "words" to words, "styleId" to styleId, "size" to size, "visitImg" to visitImg)
            .getJSONObject("data").getString("imgId")

    /**
     * Draws a work and then publishes it, failing the test unless the publish answers with code
     * "200".
     */
    fun share(token: String, styleId: String = "11", size: Int = 1): String =
        draw(token, styleId, size).also { assertEquals("200", call("draw/publishShare", token, "imgId" to it).getString("code")) }

    fun upload(token: String): String {
        // A one-part multipart form: the field "file", named ref.png, holding 16 bytes that are
        // all 1.
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("file", "ref.png", RequestBody.create(MediaType.parse("image/png"), ByteArray(16) { 1 })).build()
        // Sent through AppHost.http, not the app's own client, and authorised only by the token
        // header.
        val request = Request.Builder().url(base() + "file/multiUpload").header("token", token).post(body).build()
        // The first entry of data.keys is what draw later takes as visitImg; a missing body throws
        // through the !!.
        return JSON.parseObject(AppHost.http.newCall(request).execute().body()!!.string()).getJSONObject("data").getJSONArray("keys").getString(0)
    }

    /** The server's page of [path], as the app would be answered. */
    fun page(path: String, token: String, vararg params: Pair<String, Any>): JSONObject =
        call(path, token, *params).getJSONObject("data").getJSONObject("page")

    /** The stand-in never fails a draw by itself: marks one failed, as the real server does with some. */
    fun fail(imgId: String) {
        // Reads the server api's private field works by reflection; the map is keyed by imgId.
        val works = AppHost.server!!.api.javaClass.getDeclaredField("works").apply { isAccessible = true }.get(AppHost.server!!.api) as Map<*, *>
        // Sets that work's status to -1, which the home list then shows as a failed item of view
        // type -1; an unknown imgId throws on the !!.
        works[imgId]!!.javaClass.getDeclaredField("status").apply { isAccessible = true }.setInt(works[imgId], -1)
    }

    /** Answers what a popup asks: the button with this id on the screen's popup layer. */
    fun pop(activity: android.app.Activity, id: Int) = click(activity.findViewById(id))

    /**
     * Sends a real down and up touch pair at the view's centre, 50 ms apart, instead of
     * performClick, so views that detect taps from touch events react; idle then runs whatever the
     * tap posted.
     */
    fun tap(view: View) {
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, view.width / 2f, view.height / 2f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, view.width / 2f, view.height / 2f, 0))
        idle()
    }
}

/** Issue 7: my works on the "AI绘图" tab, and a work's detail screen. */
@RunWith(RobolectricTestRunner::class)
class HomeWorksTest {
    @get:Rule val newRun = AppHost.newRun
    @get:Rule val quickDraws = AppHost.quickDraws
    private val api get() = AppHost.server!!.api

    private fun home(main: MainActivity): HomeFragment {
        // Switches to tab 0 first so the home fragment is the one shown; single throws unless
        // exactly one HomeFragment is attached.
        AppHost.tab(main, 0)
        return main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
    }

    private fun list(home: HomeFragment) = home.requireView().findViewById<RecyclerView>(R.id.rvMyCreate)
    private fun adapter(home: HomeFragment) = list(home).adapter as MyCreateAdapter
    /**
     * The position must already be laid out, otherwise the holder is null and the !! throws.
     */
    private fun item(home: HomeFragment, position: Int) = list(home).findViewHolderForAdapterPosition(position)!!.itemView

    @Test
    fun myWorksLoadPageByPageAsFailedMakingAndDone() {
        val me = Client.user()
        // 16 works in drawing order, so done[0] is the oldest and is the one marked failed.
        val done = (1..16).map { Client.draw(me) }
        Client.fail(done[0])
        Client.page("draw/getImgs", me, "pageSize" to 100)
        // With a long delay the next draw stays unfinished, which gives one work in the making
        // state.
        api.setDelayMs(600_000)
        val making = Client.draw(me)
        val home = home(AppHost.startMain())
        val refresh = home.requireView().findViewById<SmartRefreshLayout>(R.id.refresh)
        waitFor("the first page") { adapter(home).data.size == 15 }
        // Page 1 holds 15 works: the unfinished one, then done[15] down to done[2]. That leaves
        // done[1] and done[0] for page 2.
        assertEquals(listOf(making) + done.reversed().take(14), adapter(home).data.map { it.id })
        // A work being made has view type 0 and a finished one has type 1; the failed one further
        // down has type -1.
        assertEquals(listOf(0, 1), listOf(list(home).findViewHolderForAdapterPosition(0)!!.itemViewType, list(home).findViewHolderForAdapterPosition(1)!!.itemViewType))
        assertTrue(item(home, 0).findViewById<View>(R.id.ivMakeGif).isShown)
        assertFalse("a work being made has no menu", item(home, 0).findViewById<View>(R.id.ivWorksMore).isShown)
        assertTrue(item(home, 1).findViewById<View>(R.id.ivWorksMore).isShown)
        click(item(home, 0))
        assertNull("a work being made does not open", AppHost.next())

        AppHost.settle(refresh)
        assertTrue(refresh.autoLoadMore())
        waitFor("the second page") { adapter(home).data.size == 17 }
        // Position 16 is done[0], the failed work, which arrives with page 2.
        assertEquals(-1, list(home).findViewHolderForAdapterPosition(16)!!.itemViewType)
        assertTrue(item(home, 16).findViewById<View>(R.id.tvFailReason).isShown)
        click(item(home, 16))
        assertNull("a failed work does not open", AppHost.next())
        AppHost.settle(refresh)
        assertFalse("17 of 17 shown: nothing more to load", refresh.autoLoadMore())

        // With the delay back at 0 the unfinished work completes, and one more draw makes 18 works
        // in all.
        api.setDelayMs(0)
        val newest = Client.draw(me)
        AppHost.settle(refresh)
        assertTrue(refresh.autoRefresh())
        // The refresh starts again at page 1, with the newest draw first and the formerly
        // unfinished work second.
        waitFor("the list again from page 1") { adapter(home).data.size == 15 && adapter(home).data[0].id == newest }
        assertEquals("the made work is done now", 1, adapter(home).data[1].status)
        AppHost.settle(refresh)
        assertTrue("18 works: a second page again", refresh.autoLoadMore())
        waitFor("the second page") { adapter(home).data.size == 18 }
    }

    @Test
    fun loggedOutTheListAsksToLogInAndManageOpensLogin() {
        val home = home(AppHost.startMain())
        // No user is logged in, so the list shows the login hint instead of works.
        waitFor("the empty view") { home.requireView().findViewById<TextView?>(R.id.tvEmptyTip)?.isShown == true }
        assertEquals("登录后即可开始创作", home.requireView().findViewById<TextView>(R.id.tvEmptyTip).text.toString())
        click(home.requireView().findViewById(R.id.tvEditMyCreate))
        assertEquals(LoginActivity::class.java.name, AppHost.next()!!.component!!.className)
    }

    @Test
    fun aWorksMenuMakesTheSamePublishesAndDeletes() {
        val me = Client.user()
        val failed = Client.draw(me).also { Client.fail(it) }
        // Drawn in the order failed, kept, deleted, so the list (newest first) shows deleted at 0,
        // kept at 1 and failed at 2.
        val (kept, deleted) = Client.draw(me) to Client.draw(me)
        val main = AppHost.startMain()
        val home = home(main)
        waitFor("my works") { adapter(home).data.size == 3 }
        fun menu(position: Int) = click(item(home, position).findViewById(R.id.ivWorksMore))

        menu(2)
        // The failed work's menu hides publishing but still offers "make the same", which opens
        // CreateActivity with the work's id and the model name of style "11".
        assertFalse("a failed work is not published", main.findViewById<View>(R.id.tvMorePopPublishShare).isShown)
        Client.pop(main, R.id.tvMorePopMakeSame)
        val same = AppHost.next()!!
        assertEquals(CreateActivity::class.java.name, same.component!!.className)
        assertEquals(failed, same.getStringExtra("ImgId"))
        assertTrue(same.getBooleanExtra("IsMakeSame", false))
        assertEquals("通用模型", same.getStringExtra("ModelName"))

        menu(1)
        // Publishing first asks for confirmation; the share reaches the server's myShare list only
        // after butSure.
        Client.pop(main, R.id.tvMorePopPublishShare)
        assertEquals("是否发布到创作天地？", main.findViewById<TextView>(R.id.tvCommonTipSubTitle).text.toString())
        Client.pop(main, R.id.butSure)
        waitFor("the share") { Client.page("draw/myShare", me).getJSONArray("list").size == 1 }
        assertEquals(kept, Client.page("draw/myShare", me).getJSONArray("list").getJSONObject(0).getString("imgId"))

        menu(0)
        Client.pop(main, R.id.tvMorePopDelete)
        // Cancelling leaves the work at position 0, so the second attempt below deletes the same
        // one.
        Client.pop(main, R.id.butCancel)
        menu(0)
        Client.pop(main, R.id.tvMorePopDelete)
        Client.pop(main, R.id.butSure)
        // Both the list and the server's total drop to two works.
        waitFor("the list without it") { adapter(home).data.map { it.id } == listOf(kept, failed) }
        assertEquals(2, Client.page("draw/getImgs", me).getIntValue("total"))
        assertFalse(deleted in adapter(home).data.map { it.id })
    }

    @Test
    fun manageSelectsWorksAndTheBarDeletesThem() {
        val me = Client.user()
        // Reversed so that works[0] is the newest and matches list position 0.
        val works = (1..4).map { Client.draw(me) }.reversed()
        val main = AppHost.startMain()
        val home = home(main)
        val manage = home.requireView().findViewById<TextView>(R.id.tvEditMyCreate)
        val bar = main.findViewById<View>(R.id.llDeleteWorks)
        waitFor("my works") { adapter(home).data.size == 4 }
        // Clicks the delete bar, checks the confirmation title, confirms, and returns the latest
        // toast, or null if there is none.
        fun delete(): String? {
            click(bar)
            assertEquals("确定删除吗？", main.findViewById<TextView>(R.id.tvCommonTipTitle).text.toString())
            Client.pop(main, R.id.butSure)
            return toast()
        }

        click(manage)
        assertEquals("取消", manage.text.toString())
        assertTrue(bar.isShown)
        // Deleting with nothing selected only shows a prompt toast.
        assertEquals("请选择作品", delete())
        click(item(home, 0))
        click(item(home, 2))
        assertTrue(item(home, 2).findViewById<View>(R.id.ivChoiceItem).isShown)
        delete()
        // Positions 0 and 2 held works[0] and works[2], which leaves works[1] and works[3]; manage
        // mode then ends and the bar hides.
        waitFor("the list without them") { adapter(home).data.map { it.id } == listOf(works[1], works[3]) }
        assertEquals(2, Client.page("draw/getImgs", me).getIntValue("total"))
        assertFalse("the bar hides", bar.isShown)
        assertEquals("管理", manage.text.toString())

        // The deleted works are not still chosen for the next batch.
        click(manage)
        // Clears earlier toasts so the check below sees a toast raised by this delete, not the one
        // from before.
        ShadowToast.reset()
        assertEquals("请选择作品", delete())
        // Position 1 now holds works[3], which leaves only works[1].
        click(item(home, 1))
        delete()
        waitFor("the list without it") { adapter(home).data.map { it.id } == listOf(works[1]) }
    }

    @Test
    fun aWorksDetailShowsItAndCopiesMakesTheSameSavesAndPreviews() {
        val me = Client.user()
        // Style "12", size 2 and an uploaded reference picture, so the detail has a style, a
        // resolution, a ratio and a reference flag to show.
        val id = Client.draw(me, styleId = "12", size = 2, words = "海边的白色灯塔", visitImg = Client.upload(me))
        val main = AppHost.startMain()
        val home = home(main)
        waitFor("my work") { adapter(home).data.size == 1 }
        click(item(home, 0))
        val open = AppHost.next()!!
        assertEquals(id, open.getStringExtra("ImgId"))
        assertTrue(open.getBooleanExtra("IsSelfCreateDetail", false))
        val detail = AppHost.show<CreateDetailActivity>(open)
        waitFor("the detail") { detail.text(R.id.tDetailWords) == "海边的白色灯塔" }
        val work = call("draw/imgDetail", me, "imgId" to id).getJSONObject("data")
        assertEquals(work.getString("nickName"), detail.text(R.id.tvNickName))
        // Formatted by the same TimeManagerUtil call, so the text must match the server's
        // createDate exactly.
        assertEquals(TimeManagerUtil.getYYMMDDHM(work.getLongValue("createDate")), detail.text(R.id.tvCreateTime))
        assertEquals(listOf("风格：", "油画", "分辨率：", "384x768", "1:2", "有"), listOf(R.id.tvModelNameTitle, R.id.tvDetailModel,
            R.id.tvResolutionTitle, R.id.tvIsFHD, R.id.tvDetailBili, R.id.tvDetailCKPic).map { detail.text(it) })
        assertFalse("no like on my own work", detail.findViewById<View>(R.id.tvFansCount).isShown)
        val metrics = detail.resources.displayMetrics
        val banner = detail.findViewById<View>(R.id.imgMakePicList)
        // At density 2 on a 1920-pixel-high screen, (90 * 2 + 0.5).toInt() = 180, so the expected
        // height is 1740.
        assertEquals("1:2 is the screen less 60dp, less the 30dp margins", metrics.heightPixels - (90 * metrics.density + 0.5f).toInt(), banner.layoutParams.height)
        waitFor("the picture in the banner") { detail.findViewById<android.widget.ImageView>(R.id.ivCreateImg)?.drawable != null }

        click(detail.findViewById(R.id.butDetailCopy))
        // The !! throws if nothing was copied.
        val clip = (detail.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals("海边的白色灯塔", clip.getItemAt(0).text.toString())

        click(detail.findViewById(R.id.butMakeSamePic))
        val same = AppHost.next()!!
        assertEquals(CreateActivity::class.java.name, same.component!!.className)
        assertEquals(id to true, same.getStringExtra("ImgId") to same.getBooleanExtra("IsMakeSame", false))

        click(detail.findViewById(R.id.butDetailSavePic))
        waitFor("下载成功") { toast() == "下载成功" }
        // Exactly one file starting with ai_spiritual_ must be in DCIM, and it must not be empty;
        // the last broadcast must ask the media scanner to index it.
        val saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).listFiles()!!.single { it.name.startsWith("ai_spiritual_") }
        assertTrue(saved.length() > 0)
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, shadowOf(AppHost.app).broadcastIntents.last().action)

        click(detail.findViewById(R.id.ivCreateImg))
        val preview = AppHost.follow<PreViewImgActivity>()
        // The counter is one-based, so a single picture shows "1/1".
        assertEquals("1/1", preview.findViewById<TextView>(com.zendano.libcommon.R.id.tvPhotoNum).text.toString())
        Client.tap(preview.findViewById(com.zendano.libcommon.R.id.ivPhotoView))
        assertTrue("a tap closes the picture", preview.isFinishing)

        click(detail.findViewById(R.id.ivClose))
        assertTrue(detail.isFinishing)
    }

    @Test
    fun savingAWorkWithNoPictureOrAGonePictureSavesNothingAndSaysSo() {
        val me = Client.user()
        val failed = Client.draw(me).also { Client.fail(it) }
        val done = Client.draw(me)
        // Opens the detail directly as the owner's, then waits until the words text is filled,
        // which shows the detail call has answered.
        fun detail(id: String) = AppHost.show<CreateDetailActivity>(Intent(AppHost.app, CreateDetailActivity::class.java)
            .putExtra("ImgId", id).putExtra("IsSelfCreateDetail", true)).also { waitFor("the detail") { it.text(R.id.tDetailWords) != "" } }
        click(detail(failed).findViewById(R.id.butDetailSavePic))
        assertFalse("a failed work has no picture to save", ShadowDialog.getLatestDialog()?.isShowing == true)
        val gone = detail(done)
        // Deletes the work on the server after its detail has loaded, so the save finds the
        // picture gone.
        call("draw/delImgs", me, "imgIds" to done)
        click(gone.findViewById(R.id.butDetailSavePic))
        waitFor("下载失败") { toast() == "下载失败" }
        // getLatestDialog is used without ?. here, so a dialog must have been created during the
        // save and must be closed again by now.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun thePreviewSwipesThroughThePicturesCountingThem() {
        val urls = arrayListOf("a", "b", "c").map { base() + "files/img/$it.png" }
        val preview = AppHost.show<PreViewImgActivity>(Intent(AppHost.app, PreViewImgActivity::class.java)
            .putStringArrayListExtra("ImgUrlList", ArrayList(urls)).putExtra("ImgPos", 1))
        val pager = preview.findViewById<ViewPager>(com.zendano.libcommon.R.id.vpPreViewImg)
        // ImgPos 1 opens on the second picture, and the counter reads "2/3".
        assertEquals(1 to "2/3", pager.currentItem to preview.findViewById<TextView>(com.zendano.libcommon.R.id.tvPhotoNum).text.toString())
        pager.currentItem = 2
        idle()
        assertEquals("3/3", preview.findViewById<TextView>(com.zendano.libcommon.R.id.tvPhotoNum).text.toString())
    }
}
