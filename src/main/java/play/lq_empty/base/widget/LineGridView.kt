package play.lq_empty.base.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.GridView

/**
 * A grid that draws a thin line to the right of and below each cell.
 */
class LineGridView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    GridView(context, attrs) {
    private val linePaint = Paint().apply { color = Color.parseColor("#E6E6E6") }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        for (i in 0 until childCount) {
            val cell = getChildAt(i)
            canvas.drawLine(cell.right.toFloat(), cell.top.toFloat(), cell.right.toFloat(), cell.bottom.toFloat(), linePaint)
            canvas.drawLine(cell.left.toFloat(), cell.bottom.toFloat(), cell.right.toFloat(), cell.bottom.toFloat(), linePaint)
        }
    }
}
