package play.lq_empty.base.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

object UtilTools {
    fun copyStr(context: Context, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text))
    }
}
