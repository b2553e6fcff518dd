/*
 * Drives the app from its launcher screen under Robolectric, moving the scheduler clock by hand so
 * that each wait in the start-up sequence can be bounded. The first test shows that the splash
 * starts nothing until its agreement button is clicked. After the click, the main screen follows,
 * loads the gallery's models and switches between its tabs. The second test stores the agreement
 * flag in MMKV before launch, so the splash shows no button and goes straight on to the main
 * screen.
 */
package com.zendano.spiritual_painting_ai

import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.zendano.spiritual_painting_ai.AppHost.click
import com.zendano.spiritual_painting_ai.AppHost.idle
import com.zendano.spiritual_painting_ai.AppHost.visibleFragments
import com.zendano.spiritual_painting_ai.adapter.ModelAdapter
import com.zendano.spiritual_painting_ai.ui.activity.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import play.lq_empty.base.util.MMKVUtil

/** The app's start; the README's start command runs this class and prints each screen. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @get:Rule val newRun = AppHost.newRun

    @Test
    fun firstStartAsksForTheAgreementThenCountsDownToTheGallery() {
        val splash = AppHost.launch()
        assertTrue(splash is SplashActivity)
        // Five seconds pass without the agreement being accepted, and the next assertion shows
        // that nothing was started in that time.
        idle(5000)
        assertNull("no countdown before the agreement", AppHost.next())
        click(splash.findViewById<Button>(R.id.btn_ok))
        println("agreement accepted")
        // The main screen is not yet started 2000 ms after the click but has been by 3500 ms,
        // which brackets the countdown between those two times.
        idle(2000)
        assertNull(AppHost.next())
        idle(1500)
        val main = AppHost.follow<MainActivity>()
        assertTrue(splash.isFinishing)
        assertEquals(listOf("CreateFragment"), visibleFragments(main))
        val models = main.findViewById<RecyclerView>(R.id.rvCreateTab)
        AppHost.waitFor("the gallery's models from the server") { (models.adapter?.itemCount ?: 0) > 0 }
        println("gallery models from the server: ${(models.adapter as ModelAdapter).data.map { it.modelName }}")
        // Tabs are visited as 0, 1, 3 and then 2, so the loop ends back on the create tab, and
        // each switch must leave exactly one visible fragment.
        for ((tab, fragment) in listOf(0 to "HomeFragment", 1 to "MJModelFragment", 3 to "MeFragment", 2 to "CreateFragment")) {
            AppHost.tab(main, tab)
            println("tab: ${visibleFragments(main)}")
            assertEquals(listOf(fragment), visibleFragments(main))
        }
    }

    @Test
    fun laterStartSkipsTheAgreement() {
        // The flag is written before launch, so the splash reads it when it is created.
        MMKVUtil.getMKV().encode("loginAgreement", true)
        val splash = AppHost.launch()
        assertNull(splash.findViewById(R.id.btn_ok))
        // 3500 ms is the same total that the first test waits after its click.
        idle(3500)
        AppHost.follow<MainActivity>()
    }
}
