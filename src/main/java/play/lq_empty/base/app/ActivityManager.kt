package play.lq_empty.base.app

import android.app.Activity

import java.util.concurrent.CopyOnWriteArrayList

import play.lq_empty.base.net.RxApiCancelManager

/**
 * Keeps the open activities in the order they were created.
 */
object ActivityManager {
    private val activities = CopyOnWriteArrayList<Activity>()

    @JvmStatic
    fun getInstance(): ActivityManager = this

    fun addActivity(activity: Activity) {
        activities.add(activity)
    }

    fun removeActivity(activity: Activity) {
        activities.remove(activity)
    }

    /**
     * Runs after the activity's own onDestroy: the requests still running for it are dropped.
     */
    fun reMoveChildActivity(activity: Activity) {
        RxApiCancelManager.cancel(activity)
    }
}
