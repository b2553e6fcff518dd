package play.lq_empty.base.net.call_back

import com.alibaba.fastjson.JSON

import okhttp3.ResponseBody

import play.lq_empty.base.been.ResponseBeen
import play.lq_empty.base.net.BaseObserver

/**
 * Reads the answer as a ResponseBeen. Code "200" is success; "-1" (unknown token) opens the login
 * screen; any other code goes to failCodeHandle and then callBackFail with the server's msg.
 */
abstract class LoadingCallBack : BaseObserver() {
    abstract fun callBackSuccess(response: ResponseBeen)

    abstract fun callBackFail(throwable: Throwable, msg: String)

    open fun failCodeHandle(code: String, msg: String) {}

    override fun onSuccess(body: ResponseBody) {
        val response = JSON.parseObject(body.string(), ResponseBeen::class.java)
        val msg = response.msg ?: ""
        when (response.code) {
            "200" -> callBackSuccess(response)
            "-1" -> showTipContentPop(mContext, msg)
            else -> {
                failCodeHandle(response.code, msg)
                callBackFail(Exception(msg), msg)
            }
        }
    }

    /**
     * A failed request, or anything thrown while handling the answer.
     */
    override fun onFailure(e: Throwable, isNetWorkError: Boolean) {
        callBackFail(e, netErrorMsg)
    }
}
