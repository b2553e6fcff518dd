package play.lq_empty.base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.ViewCompat

import play.lq_empty.base.R
import play.lq_empty.base.ext.findActivity

/**
 * The title bar of common_navbar_view. Back (ivBack) closes the screen unless modifyBackOnClick
 * replaced it.
 */
class NavigationBarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private var backClick: () -> Unit = { context.findActivity()?.finish() }
    private val ivBack: ImageView
    private val tvTitle: TextView

    init {
        inflate(context, R.layout.common_navbar_view, this)
        ivBack = ViewCompat.requireViewById(this, R.id.ivBack)
        tvTitle = ViewCompat.requireViewById(this, R.id.tvTitle)
        ivBack.setOnClickListener { backClick() }
    }

    fun modifyTitle(title: String) {
        tvTitle.text = title
    }

    fun modifyBackOnClick(block: () -> Unit) {
        backClick = block
    }

    fun setGoneBack(gone: Boolean) {
        ivBack.visibility = if (gone) View.GONE else View.VISIBLE
    }
}
