package play.lq_empty.base.util

import com.tencent.mmkv.MMKV

object MMKVUtil {
    @JvmStatic
    fun getMKV(): MMKV = MMKV.defaultMMKV()!!
}
