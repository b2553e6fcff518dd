/*
 * Base request callback whose success and failure handlers do nothing, so subclasses override only
 * what they need; a failure code of "-3" posts true on the RefreshUpDateVersion bus, and other
 * codes are ignored.
 */
package com.zendano.spiritual_painting_ai.net

import play.lq_empty.base.been.ResponseBeen
import play.lq_empty.base.net.call_back.LoadingCallBack
import play.lq_empty.base.ui.livedata.LiveDataBus

abstract class AILoadingCallback : LoadingCallBack() {
    override fun callBackSuccess(response: ResponseBeen) {
    }

    override fun callBackFail(throwable: Throwable, msg: String) {
    }

    override fun failCodeHandle(code: String, msg: String) {
        if (code == "-3") {
            LiveDataBus.with<Boolean>("RefreshUpDateVersion").setValue(true)
        }
    }
}
