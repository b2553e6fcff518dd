// Stands in for MMKV (com.tencent.mmkv), whose native library loads on no host JVM: a key-value store kept in the app's SharedPreferences.
package com.tencent.mmkv

import android.content.Context
import android.content.SharedPreferences

class MMKV private constructor(private val prefs: SharedPreferences) {
    fun encode(key: String, value: String?) = put { putString(key, value) }
    fun encode(key: String, value: Int) = put { putInt(key, value) }
    fun encode(key: String, value: Long) = put { putLong(key, value) }
    fun encode(key: String, value: Boolean) = put { putBoolean(key, value) }

    @JvmOverloads
    fun decodeString(key: String, defaultValue: String? = null) = prefs.all[key] as? String ?: defaultValue

    @JvmOverloads
    fun decodeInt(key: String, defaultValue: Int = 0) = prefs.all[key] as? Int ?: defaultValue

    @JvmOverloads
    fun decodeLong(key: String, defaultValue: Long = 0L) = prefs.all[key] as? Long ?: defaultValue

    @JvmOverloads
    fun decodeBool(key: String, defaultValue: Boolean = false) = prefs.all[key] as? Boolean ?: defaultValue

    private fun put(change: SharedPreferences.Editor.() -> Unit): Boolean {
        val editor = prefs.edit()
        editor.change()
        editor.apply()
        // This always reports true, because apply() writes in the background and gives no result;
        // MMKV's encode returns whether the write succeeded.
        return true
    }

    companion object {
        private var appContext: Context? = null

        @JvmStatic
        fun initialize(context: Context) {
            appContext = context.applicationContext ?: context
        }

        @JvmStatic
        fun defaultMMKV(): MMKV {
            val context = checkNotNull(appContext) { "MMKV.initialize() must run first" }
            return MMKV(context.getSharedPreferences("mmkv.default", Context.MODE_PRIVATE))
        }
    }
}
