/*
 * Tests picture making against the AppHost test server, reaching CreateActivity the way a user
 * would: the home tab, then its start button once a model has loaded. Helpers wait for the form's
 * styles and config, click list items after a layout pass, and read the newest work back through
 * draw/getImgs and draw/imgDetail. This lets each test check what the server actually received.
 * The tests cover the form's choices, uploading and removing a reference picture, the draft kept
 * in MMKV under CreateDrawJson, "make the same", the MJ tab, and MakeWorksService following a work
 * that is still being made.
 */
package com.zendano.spiritual_painting_ai

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONObject
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.zendano.libcommon.utils.FileUtils
import com.zendano.libcommon.utils.GlideEngine
import com.zendano.spiritual_painting_ai.AppHost.base
import com.zendano.spiritual_painting_ai.AppHost.call
import com.zendano.spiritual_painting_ai.AppHost.click
import com.zendano.spiritual_painting_ai.AppHost.clickComposable
import com.zendano.spiritual_painting_ai.AppHost.idle
import com.zendano.spiritual_painting_ai.AppHost.tab
import com.zendano.spiritual_painting_ai.AppHost.text
import com.zendano.spiritual_painting_ai.AppHost.toast
import com.zendano.spiritual_painting_ai.AppHost.waitFor
import com.zendano.spiritual_painting_ai.adapter.AddPicAdapter
import com.zendano.spiritual_painting_ai.adapter.CreateImageSizeAdapter
import com.zendano.spiritual_painting_ai.adapter.CreateStyleAdapter
import com.zendano.spiritual_painting_ai.adapter.MyCreateAdapter
import com.zendano.spiritual_painting_ai.ui.MakeWorksService
import com.zendano.spiritual_painting_ai.ui.activity.CreateActivity
import com.zendano.spiritual_painting_ai.ui.activity.CreateDetailActivity
import com.zendano.spiritual_painting_ai.ui.activity.LoginActivity
import com.zendano.spiritual_painting_ai.ui.activity.MemberActivity
import com.zendano.spiritual_painting_ai.ui.fragment.HomeFragment
import com.zendano.spiritual_painting_ai.utils.WorksManager
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import play.lq_empty.base.ui.livedata.LiveDataBus
import play.lq_empty.base.util.MMKVUtil
import java.io.ByteArrayInputStream
import java.io.File

/** Issue 6: making a picture on CreateActivity and the MJ tab, and following works while they are made. */
@RunWith(RobolectricTestRunner::class)
class CreatePictureTest {
    @get:Rule val newRun = AppHost.newRun
    /**
     * Only the HTTP status is returned, and the response is closed by use; 200 versus 404 tells
     * whether an uploaded file still exists on the server.
     */
    private fun fileStatus(url: String) = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { it.code() }

    /**
     * Sets the server's free-draw count first, then logs in, and returns the token that call()
     * needs.
     */
    private fun logIn(freeDraws: Int): String {
        AppHost.server!!.api.setFreeDraws(freeDraws)
        return AppHost.logIn()
    }

    /** From the app's start: the "AI绘图" tab, once its model is loaded, then "开始创作". */
    private fun openCreate(main: MainActivity = AppHost.startMain()): CreateActivity {
        val home = tab(main, 0) as HomeFragment
        // The start button opens the form for the home tab's current model, so this waits until
        // modelId is no longer empty.
        waitFor("the models") { home.modelId != "" }
        clickComposable(home.requireView().findViewById(R.id.createBut), "开始创作")
        // follow returns the activity that was started, and waitForForm blocks until its styles
        // and config have arrived.
        return AppHost.follow<CreateActivity>().also { it.waitForForm() }
    }

    private fun View.waitForForm() {
        waitFor("the styles") { styles().data.isNotEmpty() }
        // The high-definition button's text gains "积分" only once the config has come from the
        // server.
        waitFor("the config") { text(R.id.but_high_definition).contains("积分") }
    }

    private fun CreateActivity.waitForForm() = window.decorView.waitForForm()
    private fun View.styles() = findViewById<RecyclerView>(R.id.rvCreateStyle).adapter as CreateStyleAdapter
    private fun View.sizes() = findViewById<RecyclerView>(R.id.rvCreateScreenSize).adapter as CreateImageSizeAdapter
    /**
     * An idle pass runs first so the RecyclerView lays out its holders, because
     * findViewHolderForAdapterPosition returns null for positions that have not been laid out.
     */
    private fun View.clickItem(list: Int, position: Int) {
        idle()
        click(findViewById<RecyclerView>(list).findViewHolderForAdapterPosition(position)!!.itemView)
    }
    private val CreateActivity.root: View get() = window.decorView

    /**
     * The newest work is the first entry on page 1 of draw/getImgs, and its full record comes from
     * draw/imgDetail.
     */
    private fun lastWork(token: String): JSONObject {
        val id = call("draw/getImgs", token, "pageNum" to 1, "pageSize" to 15)
            .getJSONObject("data").getJSONObject("page").getJSONArray("list").getJSONObject(0).getString("id")
        return call("draw/imgDetail", token, "imgId" to id).getJSONObject("data")
    }

    @Test
    fun startCreatingOpensTheFormForTheLoadedModel() {
        logIn(3)
        val create = openCreate()
        assertEquals("1", create.intent.getStringExtra("ModelId"))
        assertEquals("通用模型", create.intent.getStringExtra("ModelName"))
        // Exactly one style is chosen at first, and it is "写实".
        assertEquals("写实", create.root.styles().data.single { it.isChoice }.name)
        assertEquals("高清(10积分)", create.root.text(R.id.but_high_definition))
        // The free count shows the 3 that logIn put on the server.
        assertEquals("3", create.root.text(R.id.tvCreateFreeCount))
    }

    @Test
    fun fillingTheFormDrawsWithEachChoice() {
        val token = logIn(3)
        val create = openCreate()
        val root = create.root
        // ten styles: eight shown, the rest behind "展开"
        assertEquals(8, root.styles().data.size)
        click(root.findViewById(R.id.llStyleMoreLook))
        assertEquals(10, root.styles().data.size)
        assertEquals("收起", root.text(R.id.tvStyleMoreTip))
        // Position 9 exists only while the list is expanded; it stays chosen after collapsing, and
        // the work records its styleId as "110".
        root.clickItem(R.id.rvCreateStyle, 9)
        click(root.findViewById(R.id.llStyleMoreLook))
        assertEquals(8, root.styles().data.size)
        // The third size, 4:3, reaches the server as size 3, which is its type.
        root.clickItem(R.id.rvCreateScreenSize, 2)
        assertEquals(listOf("4:3"), root.sizes().data.filter { it.isChoice }.map { it.biliName })
        // High definition and then standard are clicked; the last click wins, so the work has
        // isFHD false.
        click(root.findViewById(R.id.but_high_definition))
        click(root.findViewById(R.id.but_standard))
        click(root.findViewById(R.id.llCreateHSet))
        assertTrue(root.findViewById<View>(R.id.createAdvSet).isShown)
        root.findViewById<TextView>(R.id.editNegativeDescription).text = "模糊"
        root.findViewById<SeekBar>(R.id.seekBarProgress).progress = 40
        assertEquals("40%", root.text(R.id.tvProgressPrc))
        val prompt = root.findViewById<TextView>(R.id.editExplainContent)
        prompt.text = "一只猫"
        // The counter shows the prompt's length in characters, so "一只猫" gives 3.
        assertEquals("3", root.text(R.id.tvEditContentNum))
        click(root.findViewById(R.id.ivCleanExplain))
        assertEquals("", prompt.text.toString())
        assertEquals("0", root.text(R.id.tvEditContentNum))
        // the inspiration popup fills the prompt with the chosen tip
        click(root.findViewById(R.id.ivInspirationTIp))
        val tips = root.findViewById<RecyclerView>(R.id.rvTip)
        waitFor("the tips") { tips.adapter!!.itemCount > 0 }
        idle()
        val tip = tips.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tvTipsTitle).text.toString()
        root.clickItem(R.id.rvTip, 0)
        assertEquals(tip, prompt.text.toString())
        // Choosing a tip also closes the popup, so its list is gone from the view tree.
        assertNull(root.findViewById(R.id.rvTip))

        click(root.findViewById(R.id.butStarDraw))
        // The production popup's status tip appears once the draw has been sent.
        waitFor("the work") { root.findViewById<View>(R.id.tvMakePicStatusTip) != null }
        val work = lastWork(token)
        assertEquals(tip, work.getString("words"))
        assertEquals("110", work.getString("styleId"))
        assertEquals(3, work.getIntValue("size"))
        assertEquals("模糊", work.getString("negativeWords"))
        assertFalse(work.getBooleanValue("isFHD"))
        // The form finishes itself when the work is done.
        waitFor("the finished work") { create.isFinishing }
    }

    /** Picks [picture] as the reference picture on the form's advanced settings. */
    private fun pickPicture(create: CreateActivity, picture: ByteArray) {
        click(create.root.findViewById(R.id.llCreateHSet))
        create.root.clickItem(R.id.rvCreateAddPic, 0)
        // PictureSelector opens its own gallery screen, which lists the phone's media (Robolectric has none), so
        // the pick is handed back as PictureSelector hands it: a content Uri to the listener its config keeps.
        assertEquals(PictureSelectorSupporterActivity::class.java.name, AppHost.next()!!.component!!.className)
        val config = SelectorProviders.getInstance().selectorConfig
        assertTrue(config.imageEngine is GlideEngine)
        // The Uri's content is the given bytes, registered on the shadow resolver so the app can
        // read it.
        val uri = Uri.parse("content://media/external/images/media/7")
        shadowOf(create.contentResolver).registerInputStream(uri, ByteArrayInputStream(picture))
        // A single LocalMedia is passed with the content Uri as its path and a PNG mime type.
        config.onResultCallListener.onResult(arrayListOf(LocalMedia().apply { path = uri.toString(); mimeType = "image/png" }))
        // The upload counts as done once SimilarImageKey in MMKV is no longer empty.
        waitFor("the upload") { MMKVUtil.getMKV().decodeString("SimilarImageKey", "") != "" }
    }

    @Test
    fun aReferencePictureIsUploadedUsedAndRemoved() {
        val token = logIn(3)
        val main = AppHost.startMain()
        val create = openCreate(main)
        val root = create.root
        // The picked picture's bytes are fetched from the test server's files path.
        pickPicture(create, OkHttpClient().newCall(Request.Builder().url(base() + "files/img/picked.png").build()).execute().body()!!.bytes())
        val url = MMKVUtil.getMKV().decodeString("SimilarImageUrl")!!
        assertEquals(200, fileStatus(url))
        // Each call idles and looks the holder up again, because the list rebinds after changes.
        val removeMark = { idle(); root.findViewById<RecyclerView>(R.id.rvCreateAddPic).findViewHolderForAdapterPosition(0)!!
            .itemView.findViewById<View>(R.id.ivDelete) }
        assertTrue(removeMark().isShown)
        // the draw goes with the picture's key
        root.findViewById<TextView>(R.id.editExplainContent).text = "参考这张图"
        click(root.findViewById(R.id.butStarDraw))
        waitFor("the work") { root.findViewById<View>(R.id.tvMakePicStatusTip) != null }
        // The work was recorded with a visit image, so the draw carried the picture's key.
        assertTrue(lastWork(token).getBooleanValue("hasVisitImg"))
        // a tap on the picture removes it, at the server too, and it stays removed the next time
        root.clickItem(R.id.rvCreateAddPic, 0)
        // The file is polled until the server answers 404.
        waitFor("the deletion") { fileStatus(url) == 404 }
        assertFalse(removeMark().isShown)
        waitFor("the finished work") { create.isFinishing }
        // The form reopened from the same main screen has one add-picture item, and its isDelete
        // is false.
        val next = openCreate(main).findViewById<RecyclerView>(R.id.rvCreateAddPic).adapter as AddPicAdapter
        assertFalse(next.data.single().isDelete)
    }

    @Test
    fun aPictureThatCannotBeShrunkIsUploadedAsItIs() {
        logIn(3)
        val create = openCreate()
        // storage that takes no shrunk copy: a file stands where its folder goes
        File(FileUtils.IMAGE_DIR).apply { deleteRecursively(); parentFile!!.mkdirs(); writeText("") }
        // 200 KB of one repeated byte; the check below requires the server to hold exactly these
        // bytes, so no shrunk copy was sent.
        val picture = ByteArray(200 * 1024) { 7 }
        pickPicture(create, picture)
        val url = MMKVUtil.getMKV().decodeString("SimilarImageUrl")!!
        assertTrue(OkHttpClient().newCall(Request.Builder().url(url).build()).execute().body()!!.bytes().contentEquals(picture))
    }

    @Test
    fun drawingWaitsForTheWorkThenOpensIt() {
        logIn(3)
        val create = openCreate()
        val root = create.root
        root.findViewById<TextView>(R.id.editExplainContent).text = "海边的灯塔"
        click(root.findViewById(R.id.butStarDraw))
        waitFor("the production popup") { root.findViewById<View>(R.id.tvMakePicStatusTip) != null }
        // Up to 10 s is allowed for the work to finish.
        waitFor("the finished work", 10000) { create.isFinishing }
        val detail = AppHost.next()!!
        assertEquals(CreateDetailActivity::class.java.name, detail.component!!.className)
        assertTrue(detail.getBooleanExtra("IsSelfCreateDetail", false))
        // After the detail screen opens, the CheckImgStatus flag reads false.
        assertFalse(MMKVUtil.getMKV().decodeBool("CheckImgStatus", true))
    }

    @Test
    fun drawChecksLoginPromptStyleAndSize() {
        // logged out: the button asks to log in and opens LoginActivity
        val create = openCreate()
        val draw = create.findViewById<TextView>(R.id.butStarDraw)
        assertEquals("请先登陆", draw.text.toString())
        // Logged out, the draw button only opens LoginActivity.
        click(draw)
        assertEquals(LoginActivity::class.java.name, AppHost.next()!!.component!!.className)

        // make the same of a work the server no longer has: no style and no size come
        logIn(3)
        // The ImgId is one the server has no work for, so the form gets neither a style nor a size
        // from it.
        val same = AppHost.show<CreateActivity>(Intent(AppHost.app, CreateActivity::class.java)
            .putExtra("ImgId", "0").putExtra("ModelName", "通用模型").putExtra("IsMakeSame", true))
        waitFor("the detail's answer") { toast() == "作品不存在" }
        // The prompt is checked before the style: an empty prompt gives "请输入画画描述", and only with a
        // prompt does "请选择风格" appear.
        click(same.findViewById(R.id.butStarDraw))
        assertEquals("请输入画画描述", toast())
        same.findViewById<TextView>(R.id.editExplainContent).text = "雪山"
        click(same.findViewById(R.id.butStarDraw))
        assertEquals("请选择风格", toast())
        // the form always has a size chosen (1:1 at first), so the presenter's own check is asked directly
        same.getPresenter().drawImg(same, "雪山", "11", -1, "0", "70", "", false)
        assertEquals("请选择图片尺寸", toast())
        // None of the rejected draws left a draft behind.
        assertTrue(MMKVUtil.getMKV().decodeString("CreateDrawJson").isNullOrEmpty())
    }

    @Test
    fun withNoDrawsLeftMembershipIsOffered() {
        // With zero free draws, the draw is answered with the membership offer.
        logIn(0)
        val create = openCreate()
        create.findViewById<TextView>(R.id.editExplainContent).text = "星空"
        click(create.findViewById(R.id.butStarDraw))
        waitFor("the offer") { create.findViewById<View>(R.id.butOpenMember) != null }
        assertEquals("低至0.01/天，畅享无限绘画，不限制作画次数", create.root.text(R.id.tvOpenMemberTip))
        click(create.findViewById(R.id.butOpenMember))
        assertEquals(MemberActivity::class.java.name, AppHost.next()!!.component!!.className)
        // Clicking the offer closes it and opens MemberActivity.
        assertNull(create.findViewById(R.id.butOpenMember))
    }

    @Test
    fun theDraftIsKeptAndRestored() {
        // Zero free draws means the draw is refused and the form stays open, so this test can
        // check what it kept.
        logIn(0)
        val main = AppHost.startMain()
        var create = openCreate(main)
        var root = create.root
        root.findViewById<TextView>(R.id.editExplainContent).text = "森林里的蘑菇"
        root.clickItem(R.id.rvCreateStyle, 3)
        root.clickItem(R.id.rvCreateScreenSize, 4)
        click(root.findViewById(R.id.but_high_definition))
        root.findViewById<TextView>(R.id.editNegativeDescription).text = "文字"
        root.findViewById<SeekBar>(R.id.seekBarProgress).progress = 30
        click(root.findViewById(R.id.butStarDraw))
        waitFor("the server's answer") { create.findViewById<View>(R.id.butOpenMember) != null }
        // The screen is finished by hand; the draft outlives it.
        create.finish()
        // the next time within this run of the app (each start clears the draft)
        create = openCreate(main)
        root = create.root
        assertEquals("森林里的蘑菇", root.text(R.id.editExplainContent))
        // "森林里的蘑菇" is 6 characters.
        assertEquals("6", root.text(R.id.tvEditContentNum))
        // Style position 3 comes back as id "14", and size position 4 comes back as type 5.
        assertEquals("14", root.styles().data.single { it.isChoice }.id)
        assertEquals(listOf(5), root.sizes().data.filter { it.isChoice }.map { it.type })
        assertEquals("文字", root.text(R.id.editNegativeDescription))
        assertEquals(30, root.findViewById<SeekBar>(R.id.seekBarProgress).progress)
        assertEquals("30%", root.text(R.id.tvProgressPrc))
        click(root.findViewById(R.id.butStarDraw))
        idle(100)
        // The saved draft holds isFHD as the string "1", from the high-definition choice.
        assertTrue(MMKVUtil.getMKV().decodeString("CreateDrawJson")!!.contains("\"isFHD\":\"1\""))
    }

    @Test
    fun makeTheSameFillsTheFormFromTheWork() {
        val token = logIn(3)
        // The work is made directly through the API, so the home list starts with exactly one
        // entry.
        call("draw/drawImg", token, "words" to "樱花树下的电车站", "styleId" to "13", "size" to "4",
            "negativeWords" to "人群", "isFHD" to "0", "visitImg" to "", "visitPerc" to "70")
        val home = tab(AppHost.startMain(), 0) as HomeFragment
        val list = home.requireView().findViewById<RecyclerView>(R.id.rvMyCreate)
        waitFor("my works") { list.adapter!!.itemCount == 1 }
        idle()
        // The item's more button opens a popup in the activity, and its "make the same" entry
        // starts CreateActivity.
        click(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.ivWorksMore))
        click(home.requireActivity().findViewById(R.id.tvMorePopMakeSame))
        val same = AppHost.follow<CreateActivity>()
        assertTrue(same.intent.getBooleanExtra("IsMakeSame", false))
        same.waitForForm()
        assertEquals("樱花树下的电车站", same.root.text(R.id.editExplainContent))
        assertEquals("人群", same.root.text(R.id.editNegativeDescription))
        assertEquals("13", same.root.styles().data.single { it.isChoice }.id)
        // The form is filled from the work: its prompt, negative words, styleId "13" and size type
        // 4.
        assertEquals(listOf(4), same.root.sizes().data.filter { it.isChoice }.map { it.type })
    }

    @Test
    fun theMJTabDrawsWithTheMJModel() {
        val token = logIn(3)
        // Tab 1 is the MJ form, with its own button text, "默认" as the chosen style and no expand
        // control.
        val mj = tab(AppHost.startMain(), 1).requireView()
        mj.waitForForm()
        assertEquals("快速通道(10积分)", mj.text(R.id.but_high_definition))
        assertEquals(listOf("默认"), mj.styles().data.filter { it.isChoice }.map { it.name })
        assertFalse(mj.findViewById<View>(R.id.llStyleMoreLook).isShown)
        mj.findViewById<TextView>(R.id.editExplainContent).text = "赛博城市"
        click(mj.findViewById(R.id.butStarDraw))
        waitFor("the production popup") { AppHost.screen.findViewById<View>(R.id.tvCloseTip) != null }
        // The tip's text is read only after 2 s have passed on the clock.
        idle(2000)
        assertEquals("一次生成4张图，可关闭弹窗，到首页我的创作查看", AppHost.screen.findViewById<TextView>(R.id.tvCloseTip).text.toString())
        // The MJ draw is recorded with styleId "31".
        assertEquals("31", lastWork(token).getString("styleId"))
        waitFor("the finished work", 10000) { AppHost.next()?.component?.className == CreateDetailActivity::class.java.name }
    }

    @Test
    fun makeWorksServiceFollowsWorksBeingMade() {
        val api = AppHost.server!!.api
        // A long server delay keeps the work in the making; the outer finally puts back 1500 ms,
        // even if a check fails.
        api.setDelayMs(600_000)
        try {
            val token = logIn(3)
            call("draw/drawImg", token, "words" to "灯塔", "styleId" to "11", "size" to "1", "isFHD" to "0")
            val main = AppHost.startMain()
            val home = tab(main, 0) as HomeFragment
            val adapter = home.requireView().findViewById<RecyclerView>(R.id.rvMyCreate).adapter as MyCreateAdapter
            // makeWorksPoll holds the one work being made, and the list shows it with status 0.
            waitFor("the work being made") { WorksManager.makeWorksPoll.size == 1 }
            assertEquals(0, adapter.data.single().status)
            // Robolectric only records started services, so the test builds MakeWorksService
            // itself from the recorded intent and runs its start command.
            val started = shadowOf(AppHost.app).nextStartedService
            assertEquals(MakeWorksService::class.java.name, started.component!!.className)
            var refreshed = false
            LiveDataBus.with<Boolean>("RefreshMyCreate").observe(main) { refreshed = it }
            val service = Robolectric.buildService(MakeWorksService::class.java, started).create().startCommand(0, 1)
            try {
                // The service is given up to 12 s to post true on RefreshMyCreate.
                waitFor("the service's checks", 12000) { refreshed }
                // After the reload the work's status is 1, and makeWorksPoll is empty.
                waitFor("the list's reload") { adapter.data.single().status == 1 }
                assertTrue(WorksManager.makeWorksPoll.isEmpty())
            } finally {
                // The service is destroyed even if a wait fails.
                service.destroy()
            }
        } finally {
            api.setDelayMs(1500)
        }
    }
}
