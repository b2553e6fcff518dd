/*
 * Builds the headers for a signed request: SignUtil signs the JSON body together with the request
 * path, and the stored token is added, or an empty string before any login has saved one.
 */
package com.zendano.spiritual_painting_ai.net

import android.content.Context
import com.zendano.libcommon.been.SignBeen
import com.zendano.libcommon.utils.Constant
import com.zendano.libcommon.utils.SignUtil
import play.lq_empty.base.util.MMKVUtil
import java.net.URLEncoder
import java.util.HashMap

object NetHeadConfig {
    /**
     * Callers must pass the same JSON and path that the request sends, as login does with
     * /user/login, or the signature will not match the request.
     */
    fun getNetHeader(
        context: Context,
        json: String,
        url: String
    ): Map<String, Any> {
        val signData: SignBeen = SignUtil.signParam(context, json, url)
        val header: MutableMap<String, Any> = HashMap()
        header["token"] = MMKVUtil.getMKV().decodeString("token") ?: ""
        header["user-device"] = signData.userAgent
        header["sign"] = URLEncoder.encode(signData.sign, "UTF-8")
        header["registType"] = Constant.REGISTER_TYPE
        return header
    }
}
