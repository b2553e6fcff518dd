package play.lq_empty.base.util

/**
 * Would decrypt answers with the app's RSA key; no key is kept here, so the text is handed back
 * unchanged.
 */
object RsaUtil {
    fun decrypt(text: String): String = text
}
