package play.lq_empty.base.util

import android.content.Context
import android.widget.Toast

object ToastUtil {
    fun Toast_ShortUtil(context: Context, msg: String) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }
}
