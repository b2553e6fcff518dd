/*
 * Hosts four fragments in the one container R.id.flContent and switches among them from a bottom
 * navigation bar. Each fragment is added on its first selection and is only hidden or shown after
 * that, so each keeps its state. Three LiveDataBus channels let other screens show or hide the
 * delete-works bar, switch tabs, or rerun the version check, and both deletion and version
 * checking are passed to MainPresenter. Pressing back twice within two seconds ends the process.
 */
package com.zendano.spiritual_painting_ai

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.ashokvarma.bottomnavigation.BottomNavigationBar
import com.ashokvarma.bottomnavigation.BottomNavigationItem
import com.blankj.utilcode.util.SPUtils
import com.zendano.spiritual_painting_ai.databinding.ActivityMainBinding
import com.zendano.spiritual_painting_ai.mvp.presenter.MainPresenter
import com.zendano.spiritual_painting_ai.mvp.view.IMainView
import com.zendano.spiritual_painting_ai.ui.fragment.CreateFragment
import com.zendano.spiritual_painting_ai.ui.fragment.HomeFragment
import com.zendano.spiritual_painting_ai.ui.fragment.MJModelFragment
import com.zendano.spiritual_painting_ai.ui.fragment.MeFragment
import play.lq_empty.base.ext.onClickEnable
import play.lq_empty.base.ui.activity.BaseMvpVBActivity
import play.lq_empty.base.ui.livedata.LiveDataBus

class MainActivity : BaseMvpVBActivity<ActivityMainBinding, IMainView, MainPresenter>(), IMainView,
    BottomNavigationBar.OnTabSelectedListener {

    /**
     * Time of the last back press that showed the exit toast. Starting at 0 makes the first press
     * always show the toast, because the current time minus 0 is far over 2000.
     */
    private var firstTime: Long = 0
    /**
     * Created on first access. hideFrag reads isAdded on all four properties, so its first run
     * builds every fragment instance, even though only the selected one is added.
     */
    private val homeFragment: HomeFragment by lazy {
        HomeFragment()
    }
    private val createFragment: CreateFragment by lazy {
        CreateFragment()
    }
    private val meFragment: MeFragment by lazy {
        MeFragment()
    }
    private val mjModelFragment: MJModelFragment by lazy {
        MJModelFragment()
    }
    /**
     * Index into the items in the order they are added below, so 2 opens on the "画廊" tab.
     */
    private var currentTabIndex = 2
    
    override fun initView() {
        super.initView()
        // Runs on every initView and overwrites any value already stored under "SignKey".
        SPUtils.getInstance().put("SignKey", "YOUR_SIGN_KEY")
        mBinding?.apply {
            navBottomBar.setMode(BottomNavigationBar.MODE_FIXED).setBackgroundStyle(
                BottomNavigationBar.BACKGROUND_STYLE_STATIC
            )
                .setTabSelectedListener(this@MainActivity)
            navBottomBar.setActiveColor("#35D0B6")
                .setInActiveColor("#ffffff")
                .setBarBackgroundColor(R.color.navBgColor)
            // The order of these addItem calls fixes positions 0 to 3, which onTabSelected's when
            // branches rely on.
            navBottomBar.addItem(
                BottomNavigationItem(R.drawable.icon_home_select, "AI绘图")
                    .setInactiveIcon(getDrawable(R.drawable.icon_home_no_select))
            )
                .addItem(
                    BottomNavigationItem(R.drawable.icon_mj_select, "MJ模型")
                        .setInactiveIcon(ContextCompat.getDrawable(this@MainActivity,R.drawable.icon_mj_no_select))
                )
                .addItem(
                    BottomNavigationItem(
                        R.drawable.icon_create_select,
                        "画廊"
                    ).setInactiveIcon(ContextCompat.getDrawable(this@MainActivity,R.drawable.icon_create_no_select))
                )
                .addItem(
                    BottomNavigationItem(
                        R.drawable.icon_me_select,
                        "我的"
                    ).setInactiveIcon(ContextCompat.getDrawable(this@MainActivity,R.drawable.icon_me_no_select))
                )
                .setFirstSelectedPosition(currentTabIndex) //设置默认选择的按钮
                .initialise() //所有的设置需在调用该方法前完成
            
            // The delete-works bar only forwards the click; the presenter does the deletion.
            llDeleteWorks.onClickEnable{
                presenter.delImg(this@MainActivity)
            }
            
            // The payload must be a Boolean.
            LiveDataBus.with<Boolean>("VisibilityDeleteWorks").observe(this@MainActivity,Observer<Boolean> {
                llDeleteWorks.visibility = if (it) View.VISIBLE else View.GONE
            })
    
            // Updates the index and shows the fragment first. selectTab then moves the bar's
            // highlight to the same position, so the bar and the content stay in step.
            LiveDataBus.with<Int>("MainTabChange").observe(this@MainActivity,Observer<Int> {
                currentTabIndex = it
                onTabSelected(currentTabIndex)
                navBottomBar.selectTab(currentTabIndex)
            })
            
        }
        // Shows the default tab's fragment directly instead of waiting for the bar to report the
        // first selection.
        onTabSelected(currentTabIndex)
        checkVersion()
        // Only a true payload reruns the check; false is ignored.
        LiveDataBus.with<Boolean>("RefreshUpDateVersion").observe(
            this,
            Observer<Boolean> {
                if (it) {
                    checkVersion()
                }
            })
    }

    private fun checkVersion() {
        presenter.checkVersion(this)
    }

    override fun initIntentData(intent: Intent) {

    }

    override fun initActivityStatus() {

    }

    override fun createPresenter(): MainPresenter {
        return MainPresenter()
    }

    /**
     * Batches hiding every fragment already added into one transaction. Fragments never added are
     * skipped, because hide needs an added fragment.
     */
    private fun hideFrag() {
        val transaction = supportFragmentManager.beginTransaction()
        if (homeFragment.isAdded) {
            transaction.hide(homeFragment)
        }
        if (mjModelFragment.isAdded) {
            transaction.hide(mjModelFragment)
        }
        if (createFragment.isAdded) {
            transaction.hide(createFragment)
        }
        if (meFragment.isAdded) {
            transaction.hide(meFragment)
        }
        transaction.commitAllowingStateLoss()
    }

    /**
     * Flushes pending work, hides everything, then shows or adds the chosen fragment in a second
     * transaction. For example, the first pick of position 1 adds mjModelFragment to flContent,
     * and later picks only show it. A position outside 0 to 3 matches no branch, so every fragment
     * stays hidden.
     */
    override fun onTabSelected(position: Int) {
        currentTabIndex = position
        // MainTabChange selects a tab twice (here and through selectTab): the first add must land first.
        supportFragmentManager.executePendingTransactions()
        hideFrag()
        val transaction = supportFragmentManager.beginTransaction()
        when (position) {
            0 -> {
                setTitleBar(R.color.baseColor, false)
                if (homeFragment.isAdded) {
                    transaction.show(homeFragment)
                } else {
                    transaction.add(R.id.flContent, homeFragment)
                }
            }

            1 -> {
                setTitleBar(R.color.baseColor, false)
                if (mjModelFragment.isAdded) {
                    transaction.show(mjModelFragment)
                } else {
                    transaction.add(R.id.flContent, mjModelFragment)
                }
            }

            2 -> {
                setTitleBar(R.color.baseColor, false)
                if (createFragment.isAdded) {
                    transaction.show(createFragment)
                } else {
                    transaction.add(R.id.flContent, createFragment)
                }
            }

            3 -> {
                // Only the "我的" tab uses a transparent title bar; the other three use baseColor.
                setTitleBarTRANSPARENT()
                if (meFragment.isAdded) {
                    transaction.show(meFragment)
                } else {
                    transaction.add(R.id.flContent, meFragment)
                }
            }
        }
        // The commit goes through even after the activity has saved its state, but such a change
        // can be lost if the state is restored.
        transaction.commitAllowingStateLoss()
    }

    override fun onTabReselected(position: Int) {


    }

    override fun onTabUnselected(position: Int) {


    }

    /**
     * Example: firstTime 0, a press at 10000 ms gives 10000 > 2000, so the toast shows and
     * firstTime becomes 10000. A press at 11500 ms gives 1500, so the activity finishes and the
     * process exits. Returning true consumes the back key, so the default back handling never
     * runs.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            if (System.currentTimeMillis() - firstTime > 2000) {
                showToast("再按一次退出程序")
                firstTime = System.currentTimeMillis()
            } else {
                finish()
                System.exit(0)
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
