// Stands in for LoadingLayout (ezy.ui.layout): a FrameLayout that shows its content, a loading view or an empty view.
package ezy.ui.layout

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

class LoadingLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    private var loadingId = 0
    private var emptyId = 0
    private var loadingView: View? = null
    private var emptyView: View? = null
    private var emptyInflateListener: ((View) -> Unit)? = null

    fun setLoading(layoutId: Int) {
        loadingView?.let { removeView(it) }
        loadingView = null
        loadingId = layoutId
    }

    fun setEmpty(layoutId: Int) {
        emptyView?.let { removeView(it) }
        emptyView = null
        emptyId = layoutId
    }

    /** Runs on the empty view when it is inflated, or at once if it already is. */
    fun setOnEmptyInflateListener(listener: (View) -> Unit) {
        emptyInflateListener = listener
        emptyView?.let(listener)
    }

    fun showContent() = showOnly(null)

    fun showLoading() = showOnly(loadingView ?: build(loadingId) { ProgressBar(context) }.also { loadingView = it })

    fun showEmpty() = showOnly(emptyView ?: build(emptyId) { TextView(context).apply { text = "暂无内容" } }
        .also { emptyView = it; emptyInflateListener?.invoke(it) })

    private fun build(layoutId: Int, default: () -> View): View {
        val view = if (layoutId != 0) LayoutInflater.from(context).inflate(layoutId, this, false)
        else default().apply { layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER) }
        addView(view)
        return view
    }

    /** Shows [view] alone, or the content children when it is null. */
    private fun showOnly(view: View?) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val isContent = child !== loadingView && child !== emptyView
            child.visibility = if (child === view || (view == null && isContent)) VISIBLE else GONE
        }
    }
}
