/*
 * Fits an MVP view and presenter onto a view-binding activity, with the activity itself acting as
 * the view. A lazily built BaseMvpDelegate is handed the saved state when the parent's onCreate
 * calls initViewInstanceState, and it is told of destruction after the parent's own teardown. The
 * presenter arrives only through setPresenter, and both presenter getters throw until that call
 * has happened.
 */
package play.lq_empty.base.ui.activity

import android.os.Bundle

import androidx.viewbinding.ViewBinding

import play.lq_empty.base.mvp.presenter.BasePresenter
import play.lq_empty.base.mvp.view.IBaseView
import play.lq_empty.base.ui.delegete.BaseMvpDelegate
import play.lq_empty.base.ui.delegete.IActivityDelegate
import play.lq_empty.base.ui.delegete.MvpCallBack
import play.lq_empty.base.util.ToastUtil

abstract class BaseMvpVBActivity<T : ViewBinding, V : IBaseView, P : BasePresenter<V>> :
    BaseViewBindingActivity<T>(),
    IBaseView, MvpCallBack<V, P> {
    /**
     * Built on first use by getMVPDelegate, so onCreate and onDestroy reach the same delegate
     * instance.
     */
    private var mvpDelegate: IActivityDelegate<V, P>? = null
    private var presenter: P? = null

    override fun initViewInstanceState(savedInstanceState: Bundle?) {
        getMVPDelegate().onCreate(savedInstanceState)
    }

    private fun getMVPDelegate(): IActivityDelegate<V,P> {
        if (mvpDelegate == null) {
            mvpDelegate = BaseMvpDelegate(this)
        }
        return mvpDelegate!!
    }

    //  IBaseView中的方法
    override fun showToast(msg: String) {
        ToastUtil.Toast_ShortUtil(this, msg)
    }


    /**
     * 设置presenter
     * @param presenter
     */
     override fun setPresenter(presenter: P) {
        this.presenter = presenter
    }

    /**
     * 返回Presenter实例
     * @return
     */
     override fun createPresenter(): P {
        return presenter!!
    }


    /**
     * 返回Presenter的实例
     * @return
     */
    override fun getPresenter(): P {
        return presenter!!
    }

    /**
     * 返回mvpView对象
     * @return
     */
     override fun getMvpView(): V {
        // The cast to V is unchecked at runtime, so a subclass that does not implement V fails
        // later, where the view is used.
        return this as V
    }

    /**
     * 返回IBaseView实例
     * @return
     */
    override fun createView(): V {
        return this as V
    }

    override fun initView() {}

    /**
     * 设置显示的消息
     * @param msg
     * @param single
     */
    override  fun singleView(msg: String, single: Boolean) {
        //不需要对空指针做任何操作，需要的话重写方法
    }

    /**
     * 网络错误或者数据拉取失败显示具体错误
     */

    override  fun onError() {
        super.onError()
        //不需要对空指针做任何操作，需要的话重写方法
    }

    override  fun showLoading() {
        super.showLoading()
        //不需要对空指针做任何操作，需要的话重写方法
    }

    override fun hideLoading() {
        super.hideLoading()
        //不需要对空指针做任何操作，需要的话重写方法
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after the parent's onDestroy, which has already unregistered EventBus and cleared
        // mBinding.
        getMVPDelegate().onDestroy()
    }
}
