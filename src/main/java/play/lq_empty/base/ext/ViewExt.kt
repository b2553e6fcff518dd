package play.lq_empty.base.ext

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.SystemClock
import android.view.View

private const val CLICK_INTERVAL = 500L

/**
 * A click listener that ignores a second click within 500 ms of the last one it let through.
 */
fun View.onClickEnable(block: (View) -> Unit) {
    var lastClick = -CLICK_INTERVAL
    setOnClickListener { v ->
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick >= CLICK_INTERVAL) {
            lastClick = now
            block(v)
        }
    }
}

/**
 * The activity behind a context, through any wrappers; null for an application or service.
 */
internal tailrec fun Context.findActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext?.findActivity()
    else -> null
}
