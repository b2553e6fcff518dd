package play.lq_empty.base.util

import com.blankj.utilcode.util.EncryptUtils

object EncryptUtil {
    @JvmStatic
    fun getInstance(): EncryptUtil = this

    /**
     * HMAC-MD5 of data under key, as upper-case hex.
     */
    fun MD5(data: String, key: String): String = EncryptUtils.encryptHmacMD5ToString(data, key)

    /**
     * Would decode the app's hidden configuration; the text is handed back unchanged.
     */
    fun AESdecode(data: String, key: String): String = data
}
