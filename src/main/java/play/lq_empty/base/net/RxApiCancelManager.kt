package play.lq_empty.base.net

import android.app.Activity
import android.content.Context

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.util.WeakHashMap

/**
 * Holds the requests started for each activity until ActivityManager drops them when it is
 * destroyed. Requests of other contexts (a service) are not held.
 */
object RxApiCancelManager {
    private val requests = WeakHashMap<Context, CompositeDisposable>()

    @Synchronized
    fun addDisposable(d: Disposable, context: Context) {
        if (context is Activity) {
            requests.getOrPut(context) { CompositeDisposable() }.add(d)
        }
    }

    @Synchronized
    fun cancel(context: Context) {
        requests.remove(context)?.dispose()
    }
}
