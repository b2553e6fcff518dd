package play.lq_empty.base.util

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.os.Looper

import play.lq_empty.base.R
import play.lq_empty.base.ext.findActivity

/**
 * One loading dialog at a time. Both calls may come from any thread; they run on the main thread.
 * A context that is no activity (a service) shows nothing.
 */
object LoadingDialogUtils {
    private val mainHandler = Handler(Looper.getMainLooper())
    private var dialog: Dialog? = null
    private var owner: Activity? = null

    @JvmStatic
    fun getInstance(): LoadingDialogUtils = this

    fun showLoading(context: Context) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post { showLoading(context) }
            return
        }
        val activity = context.findActivity() ?: return
        // A dialog left on a screen closed before its answer came does not count.
        if (activity.isFinishing || activity.isDestroyed || dialog?.isShowing == true && owner?.isDestroyed == false) {
            return
        }
        owner = activity
        dialog = Dialog(activity, R.style.CustomDialog).apply {
            setContentView(R.layout.dialog_loading)
            show()
        }
    }

    fun dismissLoading() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post { dismissLoading() }
            return
        }
        val activity = owner
        if (activity != null && !activity.isDestroyed && dialog?.isShowing == true) {
            dialog?.dismiss()
        }
        dialog = null
        owner = null
    }
}
