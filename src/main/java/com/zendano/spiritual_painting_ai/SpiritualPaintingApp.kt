/*
 * Sets up process-wide services when the application starts: MMKV storage, MiitHelper, the image
 * directory path, and a manual ARouter route to the login screen. The companion object holds two
 * mutable flags shared by the whole process. A helper can register activity lifecycle callbacks,
 * of which only onActivityStopped has a body.
 */
package com.zendano.spiritual_painting_ai

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.tencent.mmkv.MMKV
import com.zendano.libcommon.utils.FileUtils
import com.zendano.spiritual_painting_ai.ui.activity.LoginActivity
import com.zendano.spiritual_painting_ai.utils.MiitHelper
import play.lq_empty.base.app.BaseApplication

class SpiritualPaintingApp : BaseApplication() {
    /**
     * 应用程序入口
     */
    override fun onCreate() {
        super.onCreate()
        // MMKV must be initialized before any MMKV instance is opened, so it runs first after the
        // base setup.
        MMKV.initialize(this)
        MiitHelper.initLib()
        // Points FileUtils.IMAGE_DIR at an image directory inside app-private
        // storage. Set at startup so it is in place before other code reads it.
        FileUtils.IMAGE_DIR = filesDir.path + "/LuSpiritualAI/image/"
        // BaseObserver opens the login screen by the route "/user/LoginActivity"; ARouter.init has
        // run in BaseApplication.onCreate.
        ARouter.getInstance().addRouteGroup {
            // The group key "user" matches the first segment of the path, which is the segment
            // ARouter uses to find this group when it resolves the route.
            it["/user/LoginActivity"] = RouteMeta.build(RouteType.ACTIVITY, LoginActivity::class.java,
                "/user/LoginActivity", "user", null, -1, Int.MIN_VALUE)
        }
    }

    /**
     * Of all the callbacks, only onActivityStopped does anything: it updates isRunningInBackground
     * each time an activity stops.
     */
    private fun initActivityLifecycle() {
        registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity,
                                           savedInstanceState: Bundle?) {
            }

            override fun onActivityStarted(activity: Activity) {

            }

            override fun onActivityResumed(activity: Activity) {
            }

            override fun onActivityPaused(activity: Activity) {

            }

            override fun onActivityStopped(activity: Activity) {
                isRunningInBackground = AppUtils.isAppRunning("")
            }

            override fun onActivitySaveInstanceState(activity: Activity,
                                                     outState: Bundle) {
            }

            override fun onActivityDestroyed(activity: Activity) {

            }
        })
    }

    /**
     * These are static and mutable, so they live as long as the process and go back to false only
     * when a new process starts.
     */
    companion object {
        /***
         * app是否处于后台运行状态
         */
        var isRunningInBackground = false

        /**
         * 检查更新的弹窗是否处于显示中
         */
        var isShowCheckVersionPop = false
    }
}
