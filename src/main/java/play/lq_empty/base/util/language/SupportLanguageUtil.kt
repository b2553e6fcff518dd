package play.lq_empty.base.util.language

import android.content.res.Resources

import java.util.Locale

/**
 * The app speaks Chinese and English; any other language falls back to the system's.
 */
object SupportLanguageUtil {
    private val supported = mapOf("zh" to Locale.SIMPLIFIED_CHINESE, "en" to Locale.ENGLISH)

    fun getSupportLanguage(lang: String): Locale =
        supported[lang.take(2).lowercase(Locale.ROOT)] ?: getSystemPreferredLanguage()

    fun getSystemPreferredLanguage(): Locale = Resources.getSystem().configuration.locales[0]
}
