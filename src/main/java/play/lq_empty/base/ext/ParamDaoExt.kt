package play.lq_empty.base.ext

import androidx.fragment.app.Fragment

import java.util.Locale

import play.lq_empty.base.util.MMKVUtil

/**
 * Reads stored settings by key. With no stored "language" the system language is given, e.g. "zh".
 */
class ParamDao {
    fun getValue(key: String): String =
        MMKVUtil.getMKV().decodeString(key) ?: if (key == "language") Locale.getDefault().language else ""
}

fun Fragment.getParamDao(): ParamDao = ParamDao()

val Fragment.paramDao: ParamDao
    @JvmName("paramDaoOf") get() = ParamDao()
