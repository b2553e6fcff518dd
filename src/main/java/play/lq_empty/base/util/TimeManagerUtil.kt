package play.lq_empty.base.util

import com.blankj.utilcode.util.TimeUtils

import java.util.Locale

object TimeManagerUtil {
    /**
     * Milliseconds since the epoch as "yyyy-MM-dd HH:mm".
     */
    fun getYYMMDDHM(time: Long): String = TimeUtils.millis2String(time, "yyyy-MM-dd HH:mm")

    /**
     * A countdown of seconds as "HH:mm:ss", e.g. 3725 gives "01:02:05".
     */
    fun formatLongToTimeStrReceipt(time: Long): String =
        String.format(Locale.US, "%02d:%02d:%02d", time / 3600, time % 3600 / 60, time % 60)
}
