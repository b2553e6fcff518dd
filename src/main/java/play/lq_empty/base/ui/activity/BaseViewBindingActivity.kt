/*
 * Gives view-binding activities a shared startup. onCreate builds the binding through getBinding,
 * registers with ActivityManager, and then calls initActivityStatus, initViewInstanceState and
 * initIntentData. After those hooks it sets the binding's root as content and finally calls
 * initView. Screen metrics are stored in the protected fields partway through, so initIntentData
 * and initView see them but the two earlier hooks see zeros. Setting content registers the
 * activity with the default EventBus once, and onDestroy unregisters it, removes it from
 * ActivityManager and clears the binding. Helpers change status-bar colour and system UI flags,
 * and touch dispatch hides the keyboard when a press lands outside a focused EditText.
 */
package play.lq_empty.base.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.IBinder
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import play.lq_empty.base.app.ActivityManager
import play.lq_empty.base.ui.brige.IViewBinding

abstract class BaseViewBindingActivity<T : ViewBinding> : AppCompatActivity(),IViewBinding<T>{


    /***
     * 屏幕宽度
     */
    protected var mWidth = 0
    /***
     * 屏幕高度
     */
    protected var mHeight = 0
    /***
     * 密度
     */
    protected var mDensity = 0f
    /***
     * 密度dpi
     */
    protected var mDensityDpi = 0

    /**
     * Null before onCreate assigns it and again after onDestroy, so access outside that window
     * sees null.
     */
    override  var mBinding: T? = null

    val listStr: List<String>
        get() {
            val list: MutableList<String> = ArrayList()
            list.add("")
            list.add("")
            list.add("")
            list.add("")
            list.add("")
            return list
        }

    /**
     * activity资源文件初始化
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applied before the binding is built; subclasses enable it by overriding isFullScreen.
        if (isFullScreen()) {
            val decorView = window.decorView
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        }
        mBinding=getBinding(this)

        // Requested before the setContentView call below, since window features must precede
        // content.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        ActivityManager.getInstance().addActivity(this)


        initActivityStatus()
        initViewInstanceState(savedInstanceState)
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        mDensity = metrics.density
        mDensityDpi = metrics.densityDpi
        mWidth = metrics.widthPixels
        mHeight = metrics.heightPixels
        // initIntentData takes a non-null Intent, so it is skipped when none is present.
        if (intent != null) {
            initIntentData(intent)
        }
        setContentView(mBinding?.root)
        initView()
    }

    /**
     * 数据初始化
     */
    abstract fun initViewInstanceState(savedInstanceState: Bundle?)

    /**
     * 初始化view
     */
    abstract fun initView()

    /**
     * 初始化activity状态
     */
    abstract fun initActivityStatus()

    abstract fun initIntentData(intent: Intent)

    @Subscribe
    override fun setContentView(view: View?) {
        super.setContentView(view)
        // The check keeps a repeated setContentView call from registering the same activity twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    @Subscribe
    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        // Undoes the registration made when content was set.
        EventBus.getDefault().unregister(this)
        ActivityManager.getInstance().removeActivity(this)

        super.onDestroy()

        ActivityManager.getInstance().reMoveChildActivity(this)

        mBinding = null
    }
    protected fun setTitleBar(@ColorRes color: Int) {
        setTitleBar(color, true)
    }

    protected fun setTitleBar(@ColorRes color: Int, isBlack: Boolean) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = resources.getColor(color)
        // Either branch replaces every earlier system UI flag, including the fullscreen flags that
        // onCreate may have set.
        if (isBlack) {
            //设置状态栏文字颜色及图标为深色
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
        }
    }

    /**
     * 修改状态栏为全透明
     */
    protected fun setTitleBarTRANSPARENT() {
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT
    }

    protected open fun setStatusBarFullTransparent() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        //需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
    }

    protected open fun isFullScreen(): Boolean = false

    /**
     * 触摸事件隐藏键盘
     *
     * @param ev input ev
     * @return Whether the distribution
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only the initial press is checked, so moves and releases pass straight through.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            if (currentFocus != null && currentFocus!!.windowToken != null) {
                val v = currentFocus
                if (isShouldHideKeyboard(v, ev)) {
                    hideKeyboard(v!!.windowToken)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * 判断按下点是不是在EditText外
     *
     * @param v     此View是否为EditText
     * @param event 事件
     * @return 按下点在EditText外返回true
     */
    private fun isShouldHideKeyboard(v: View?, event: MotionEvent): Boolean {
        // Focus on anything other than an EditText returns false, so the keyboard is left alone.
        if (v != null && v is EditText) {
            val location = intArrayOf(0, 0)
            v.getLocationOnScreen(location)
            val left = location[0]
            val top = location[1]
            val bottom = top + v.height
            val right = left + v.width
            // Bounds are exclusive: an EditText at left 100 with width 200 spans 100 to 300, so a
            // press at rawX 100 or 300 counts as outside and hides the keyboard.
            return !(event.rawX > left && event.rawX < right
                    && event.rawY > top && event.rawY < bottom)
        }
        return false
    }

    /**
     * 隐藏键盘
     *
     * @param token ev
     */
    protected fun hideKeyboard(token: IBinder?) {
        if (token != null) {
            val imm =
                getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            // Flags of 0 hide the keyboard whether it was opened implicitly or explicitly.
            imm.hideSoftInputFromWindow(token, 0)
        }
    }
}
