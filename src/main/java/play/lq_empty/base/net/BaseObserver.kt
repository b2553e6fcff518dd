/*
 * Turns raw ResponseBody results from an RxJava request into subclass onSuccess and onFailure
 * calls. onSubscribe registers the Disposable with RxApiCancelManager under mContext, so
 * setContext must be called before subscribing. The isLoading flag, set by the caller, decides
 * whether the shared loading dialog is dismissed when a response or error arrives.
 * showTipContentPop leads to a re-login sequence.
 */
package play.lq_empty.base.net

import android.accounts.NetworkErrorException
import android.content.Context

import com.alibaba.android.arouter.launcher.ARouter

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

import okhttp3.ResponseBody

import play.lq_empty.base.app.BaseApplication
import play.lq_empty.base.net.exception.HttpException
import play.lq_empty.base.util.ActivityDataManager
import play.lq_empty.base.util.LoadingDialogUtils
import play.lq_empty.base.util.RsaUtil

/**
 * 基类
 */
abstract class BaseObserver : Observer<ResponseBody> {
    /**
     * Reading this in onSubscribe before setContext throws UninitializedPropertyAccessException.
     */
    protected lateinit var mContext: Context
    /**
     * This flag has three states: null or false leaves the loading dialog alone, and only true
     * dismisses it.
     */
    private var isLoading: Boolean? = null
    @Throws(IOException::class)
    abstract fun onSuccess(body: ResponseBody)
    abstract fun onFailure(e: Throwable, isNetWorkError: Boolean)

    override fun onSubscribe(d: Disposable) {
        RxApiCancelManager.addDisposable(d, mContext)
        onRequestStart()
    }

    override fun onComplete() {}

    /**
     * The dialog is dismissed before onSuccess runs. Any Exception from onSuccess, such as an
     * IOException while parsing, is reported as a non-network failure.
     */
    override fun onNext(t: ResponseBody) {
        if (isLoading != null) {
            if (isLoading!!) {
                LoadingDialogUtils.getInstance().dismissLoading()
            }
        }
        onRequestEnd()
        try {
            onSuccess(t)
        } catch (e: Exception) {
            onFailure(e, false)
        }
    }

    /**
     * Connection, timeout, unknown-host and HttpException errors are passed with isNetWorkError
     * true, and every other error with false. If that onFailure call throws, onFailure is called
     * again with false.
     */
    override fun onError(e: Throwable) {
        onRequestEnd()
        try {
            if (e is ConnectException
                    || e is TimeoutException
                    || e is NetworkErrorException
                    || e is UnknownHostException
                    || e is SocketTimeoutException
                    || e is HttpException) {
                onFailure(e, true)
            } else {
                onFailure(e, false)
            }
        } catch (e1: Exception) {
            onFailure(e, false)
        }
        // Unlike onNext, this dismissal runs after the failure callback.
        if (isLoading != null) {
            if (isLoading!!) {
                LoadingDialogUtils.getInstance().dismissLoading()
            }
        }
    }

    protected open fun onRequestStart() {}
    protected fun onRequestEnd() {}

    fun setContext(context: Context) {
        mContext = context
    }

    protected val netErrorMsg = "网络请求异常，请稍后重试"

    protected fun isLoading(): Boolean? {
        return isLoading
    }

    protected fun setLoading(isLoading: Boolean?) {
        this.isLoading = isLoading
    }

    /**
     * This public setter takes a non-null value, while setLoading also accepts null to reset the
     * flag.
     */
    fun setIsLoading(isLoading: Boolean) {
        this.isLoading = isLoading
    }

    fun rsaUtilDecodeData(strResponse: String): String {
        return RsaUtil.decrypt(strResponse)
    }

    /**
     * The context and msg arguments are ignored; this method only starts the re-login sequence,
     * locked on this observer instance.
     */
    @Synchronized
    protected fun showTipContentPop(context: Context, msg: String) {
        againLogin()
    }

    /**
     * Clears user data and posts the logout event, then resets the re-login dialog flag and
     * navigates to the login route through ARouter.
     */
    private fun againLogin() {
        ActivityDataManager.cleanUserData()
        ActivityDataManager.accountLoginOutBus()
        BaseApplication.getInstance().setAgainLoginDialog(false)
        ARouter.getInstance().build("/user/LoginActivity").navigation()

    }
}
