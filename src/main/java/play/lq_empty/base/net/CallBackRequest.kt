package play.lq_empty.base.net

import android.content.Context

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import okhttp3.ResponseBody

import play.lq_empty.base.net.call_back.LoadingCallBack
import play.lq_empty.base.util.LoadingDialogUtils

/**
 * Runs the request on the io scheduler and answers the callback on the main thread. With
 * showLoading the loading dialog shows until the answer arrives.
 */
fun callBackRequest(
    observable: Observable<ResponseBody>,
    context: Context,
    callback: LoadingCallBack,
    showLoading: Boolean = false
) {
    callback.setContext(context)
    callback.setIsLoading(showLoading)
    if (showLoading) {
        LoadingDialogUtils.getInstance().showLoading(context)
    }
    observable.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(callback)
}

@JvmName("callBackRequestOf")
fun Observable<ResponseBody>.callBackRequest(
    context: Context,
    callback: LoadingCallBack,
    showLoading: Boolean = false
) {
    callBackRequest(this, context, callback, showLoading)
}
