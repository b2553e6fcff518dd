/*
 * Tests the update notice the main screen shows when the server reports a newer release, and the
 * download it starts. startWithNotice raises the server's latest version, then waits for
 * UpdateVersionPop to show; the @After method puts the server back to 2.1.16. A download first
 * asks for storage permission, which answerPermission answers by hand. After that, the popup swaps
 * its update button for a progress bar and either hands the file to the installer or gives the
 * button back on failure. Forced notices are checked to be undismissable and to appear only once
 * even when the app checks again.
 */
package com.zendano.spiritual_painting_ai

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.core.view.children
import com.daimajia.numberprogressbar.NumberProgressBar
import com.zendano.libcommon.utils.Constant
import com.zendano.spiritual_painting_ai.AppHost.click
import com.zendano.spiritual_painting_ai.AppHost.idle
import com.zendano.spiritual_painting_ai.AppHost.shown
import com.zendano.spiritual_painting_ai.AppHost.waitFor
import com.zendano.spiritual_painting_ai.ui.pop.UpdateVersionPop
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import play.lq_empty.base.ui.livedata.LiveDataBus
import java.io.File
import java.util.zip.ZipInputStream

/** Issue 11: the new-version notice on the app's start and the update download, against a newer server. */
@RunWith(RobolectricTestRunner::class)
class UpdateVersionTest {
    @get:Rule val newRun = AppHost.newRun
    /**
     * A getter, so each use reads AppHost.server as it is at that moment.
     */
    private val api get() = AppHost.server!!.api

    @After
    fun serverBackToThisVersion() {
        // Runs even when a test fails, because the server's version outlives the test.
        api.setLatestVersion("2.1.16", 3, false)
    }

    private fun startWithNotice(force: Boolean): MainActivity {
        // Release 4 of 2.1.17 is newer than the app's 3, so the start-up check shows the notice.
        // force decides whether it can be closed.
        api.setLatestVersion("2.1.17", 4, force)
        val main = AppHost.startMain()
        waitFor("the version notice") { shown(main.findViewById(R.id.tvVersionContent)) }
        return main
    }

    /**
     * The popups attached to the content root, used to count them and to see one was removed.
     */
    private fun popups(main: Activity) =
        main.findViewById<ViewGroup>(android.R.id.content).children.filterIsInstance<UpdateVersionPop>().toList()

    /** Answers the storage permission request the popup made. */
    private fun answerPermission(main: Activity, result: Int) {
        // The permission request is an activity started for result. Its intent must ask for
        // storage write and nothing else.
        val ask = shadowOf(main).nextStartedActivityForResult
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
            ask.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!.single())
        AppHost.next() // the same request, as a started screen
        // Returns the result a permission screen would give: the single permission with the given
        // grant state.
        shadowOf(main).receiveResult(ask.intent, Activity.RESULT_OK, Intent()
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE))
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", intArrayOf(result)))
        // Lets the popup handle the result before the test looks at it.
        idle()
    }

    @Test
    fun newVersionShowsItsNotesAndDownloadsTheApkToTheInstaller() {
        val main = startWithNotice(force = false)
        assertEquals("新版本 2.1.17 已发布，更新后体验更多功能", main.findViewById<TextView>(R.id.tvVersionContent).text.toString())
        val update = main.findViewById<View>(R.id.butUpdateUrl)
        click(update)
        answerPermission(main, PackageManager.PERMISSION_GRANTED)
        val bar = main.findViewById<NumberProgressBar>(R.id.npbVersion)
        // While the download runs, the progress bar takes the update button's place.
        assertTrue(bar.isShown)
        assertFalse(update.isShown)
        // The installer intent appears only once the download ends, so the test polls for it.
        waitFor("the installer") { shadowOf(AppHost.app).peekNextStartedActivity() != null }
        val install = AppHost.next()!!
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        // The installer reads the apk through a content URI, so the read grant flag must be set.
        assertTrue(install.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        assertEquals("content", install.data!!.scheme)
        assertEquals(Constant.FILE_PROVIDE_PATH, install.data!!.authority)
        // The provider's "apk" path is the app's files/apk, where the download was written.
        ZipInputStream(File(AppHost.app.filesDir, install.data!!.path!!).inputStream()).use {
            assertEquals("version.txt", it.nextEntry!!.name)
            // The file is a zip whose first entry names the offered version, which shows the right
            // release was fetched.
            assertTrue(it.readBytes().decodeToString().contains("2.1.17"))
        }
        idle()
        // Full progress shows once the download's last update has been handled.
        assertEquals(100, bar.progress)
    }

    @Test
    fun forcedUpdateCannotBeDismissedAndShowsOnceWhileCheckedAgain() {
        // The bus channel the app posts true on when it wants the version checked again.
        val again = LiveDataBus.with<Boolean>("RefreshUpDateVersion")
        val main = startWithNotice(force = true)
        // The gallery's first request is answered "-3" too: the app checks again, but one notice stays.
        waitFor("the gallery's check again") { again.value == true }
        Thread.sleep(200) // a second check's answer from this machine's server would be back by now
        idle()
        // Two -3 answers still leave exactly one popup.
        val popup = popups(main).single()
        // A forced update hides its close button.
        assertFalse(shown(main.findViewById(R.id.ivClose)))
        // A back press and a tap near the popup's top-left corner must both leave it showing.
        main.onBackPressedDispatcher.onBackPressed()
        val t = SystemClock.uptimeMillis()
        popup.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        popup.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1f, 1f, 0))
        idle()
        assertTrue(popup.isShow)
        // The app-wide flag records that a version popup is up.
        assertTrue(SpiritualPaintingApp.isShowCheckVersionPop)
    }

    @Test
    fun aFailedForcedDownloadGivesTheButtonBack() {
        val again = LiveDataBus.with<Boolean>("RefreshUpDateVersion")
        val main = startWithNotice(force = true)
        waitFor("the gallery's check again") { again.value == true }
        Thread.sleep(200)
        idle()
        api.setLatestVersion("2.1.18", 5, true) // a newer release replaced the one offered, and its apk is gone
        val update = main.findViewById<View>(R.id.butUpdateUrl)
        click(update)
        answerPermission(main, PackageManager.PERMISSION_GRANTED)
        waitFor("下载失败") { AppHost.toast() == "下载失败" }
        // After a failed download, the button comes back and the bar hides, so the user can try
        // again.
        assertTrue(update.isShown)
        assertFalse(main.findViewById<View>(R.id.npbVersion).isShown)
    }

    @Test
    fun closingTheNoticeLetsTheNextStartShowItAgain() {
        val main = startWithNotice(force = false)
        click(main.findViewById(R.id.ivClose))
        // Closing a non-forced notice removes it and clears the app-wide flag.
        assertEquals(listOf<UpdateVersionPop>(), popups(main))
        assertFalse(SpiritualPaintingApp.isShowCheckVersionPop)
        // A new start shows the notice again; startWithNotice would time out if it did not appear.
        startWithNotice(force = false)
    }

    @Test
    fun deniedStoragePermissionDownloadsNothing() {
        val main = startWithNotice(force = false)
        val update = main.findViewById<View>(R.id.butUpdateUrl)
        click(update)
        answerPermission(main, PackageManager.PERMISSION_DENIED)
        // The first denial, with no rationale due, opens this package's details page in the system
        // settings.
        val settings = AppHost.next()!!
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:" + AppHost.app.packageName, settings.dataString)

        // With a rationale now due, a second denial shows a toast instead of opening settings.
        shadowOf(AppHost.app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true)
        click(update)
        answerPermission(main, PackageManager.PERMISSION_DENIED)
        assertEquals("权限授权失败", AppHost.toast())
        // After a second of idling, the button is still there and no screen has been started.
        idle(1000)
        assertTrue(update.isShown)
        assertFalse(main.findViewById<View>(R.id.npbVersion).isShown)
        assertNull(AppHost.next())
    }
}
