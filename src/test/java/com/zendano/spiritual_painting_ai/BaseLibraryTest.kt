/*
 * Checks three behaviours of the base library through real screens. First, LiveDataBus hands out
 * one channel object per key, and a screen that starts observing gets only values set with
 * setStickyValue, not plain values set earlier. Second, an MVP presenter drops its view when its
 * activity is destroyed, and a request left running does not stop the next screen from showing its
 * own loading dialog. Third, a click guard lets the feedback submit button through at most once
 * per 500 ms. The fill helper writes both feedback fields, so a submit gets past the form's
 * checks.
 */
package com.zendano.spiritual_painting_ai

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.zendano.spiritual_painting_ai.AppHost.idle
import com.zendano.spiritual_painting_ai.AppHost.visibleFragments
import com.zendano.spiritual_painting_ai.ui.activity.FeedbackActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import play.lq_empty.base.ui.livedata.LiveDataBus
import play.lq_empty.base.util.LoadingDialogUtils

/** The base library's rules that the screens rest on. */
@RunWith(RobolectricTestRunner::class)
class BaseLibraryTest {
    @get:Rule val newRun = AppHost.newRun

    @Test
    fun liveDataBusKeepsOneChannelPerKeyAndGivesANewScreenOnlyStickyValues() {
        val tab = LiveDataBus.with<Int>("MainTabChange")
        // Asking twice for the same key returns the identical object, while a different key
        // returns a different one.
        assertSame(tab, LiveDataBus.with<Int>("MainTabChange"))
        assertNotSame(tab, LiveDataBus.with<Int>("VisibilityDeleteWorks"))
        // This plain value is set before any screen observes, so the main screen opens on its own
        // default tab, CreateFragment.
        tab.value = 0
        // The sticky value is set before the screen exists; the delete-works view's VISIBLE state
        // below shows that it was delivered on creation.
        LiveDataBus.with<Boolean>("VisibilityDeleteWorks").setStickyValue(true)
        val main = AppHost.startMain()
        assertEquals("a tab change from before is not replayed", listOf("CreateFragment"), visibleFragments(main))
        val delete = main.findViewById<View>(R.id.llDeleteWorks)
        assertEquals("a sticky value reaches the new screen", View.VISIBLE, delete.visibility)

        // Once the screen observes, plain values reach it: tab 3 shows MeFragment, and false hides
        // the delete-works view.
        tab.value = 3
        LiveDataBus.with<Boolean>("VisibilityDeleteWorks").value = false
        idle()
        assertEquals(listOf("MeFragment"), visibleFragments(main))
        assertEquals(View.GONE, delete.visibility)
        val late = mutableListOf<Boolean>()
        // An observer added after the plain false receives nothing, so the plain value replaced
        // the earlier sticky true rather than leaving it to be replayed.
        LiveDataBus.with<Boolean>("VisibilityDeleteWorks").observe(main) { late += it }
        idle()
        assertEquals("a plain value ends the sticky one", listOf<Boolean>(), late)
    }

    @Test
    fun mvpDelegateDetachesOnDestroyAndARequestLeftRunningDoesNotBlockTheNextLoading() {
        AppHost.logIn()
        // The activity is built through a controller so that the test can drive pause, stop and
        // destroy by hand while the submit request is still running.
        val controller = Robolectric.buildActivity(FeedbackActivity::class.java).setup()
        val first = controller.get()
        val presenter = first.presenter
        assertSame(first, presenter.view)
        fill(first)
        idle(600)
        first.findViewById<View>(R.id.butSubmit).performClick()
        // The loading dialog is up while the request runs.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        controller.pause().stop().destroy()
        // Destroying the activity clears the presenter's view, even though its request has not
        // answered.
        assertNull(presenter.view)
        // Time passes for the first request with no view attached to it.
        idle(1000)

        val second = AppHost.show<FeedbackActivity>(Intent(AppHost.app, FeedbackActivity::class.java))
        assertSame(second, second.presenter.view)
        fill(second)
        idle(600)
        second.findViewById<View>(R.id.butSubmit).performClick()
        // Two dialogs in total means the first screen's dialog and a fresh one for the second
        // screen, so the left-over request did not block the new loading.
        assertEquals("the new screen shows its own loading", 2, ShadowDialog.getShownDialogs().size)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // The second screen finishes once its own request answers.
        AppHost.waitFor("the answer") { second.isFinishing }
    }

    @Test
    fun onClickEnableLetsOneClickThroughEvery500ms() {
        val screen = AppHost.show<FeedbackActivity>(Intent(AppHost.app, FeedbackActivity::class.java))
        val submit = screen.findViewById<View>(R.id.butSubmit)
        // Two back-to-back clicks give one toast: the first click reaches the empty-content check,
        // and the second is swallowed by the guard.
        submit.performClick()
        submit.performClick()
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast())
        assertEquals(1, ShadowToast.shownToastCount())
        // At 499 ms the guard still blocks, and at exactly 500 ms a click passes again, giving a
        // second toast.
        idle(499)
        submit.performClick()
        assertEquals(1, ShadowToast.shownToastCount())
        idle(1)
        submit.performClick()
        assertEquals(2, ShadowToast.shownToastCount())
    }

    /**
     * Both the content and the email are filled in, so a submit goes beyond the form's empty-field
     * checks and sends a request.
     */
    private fun fill(screen: FeedbackActivity) {
        screen.findViewById<EditText>(R.id.editContent).setText("生成的图片有点暗")
        screen.findViewById<EditText>(R.id.editEmail).setText("me@example.com")
    }
}
