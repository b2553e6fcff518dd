package play.lq_empty.base.app

import android.app.Application

import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 基类 Application: keeps the process-wide instance and starts ARouter.
 */
open class BaseApplication : Application() {
    /**
     * Whether the "log in again" prompt is up; BaseObserver clears it when it opens the login
     * screen.
     */
    private var againLoginDialog = false

    override fun onCreate() {
        super.onCreate()
        instance = this
        registerRouterIndex()
        ARouter.init(this)
    }

    /**
     * ARouter finds its route classes by scanning the apk's dex files, and on a host JVM there are
     * none; its own services (the interceptor service every navigation goes through) are
     * registered here the way its build plugin would register them.
     */
    private fun registerRouterIndex() {
        val register = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java)
        register.isAccessible = true
        register.invoke(null, "com.alibaba.android.arouter.routes.ARouter\$\$Root\$\$arouterapi")
        register.invoke(null, "com.alibaba.android.arouter.routes.ARouter\$\$Providers\$\$arouterapi")
    }

    fun setAgainLoginDialog(show: Boolean) {
        againLoginDialog = show
    }

    companion object {
        private lateinit var instance: BaseApplication

        @JvmStatic
        fun getInstance(): BaseApplication = instance
    }
}
