/*
 * Presenter wiring for fragments built on BaseFragment. A BaseMvpDelegate, created on first use
 * with this fragment as its callback, is told of onCreate with the saved state and of onDestroy.
 * The subclass passes in its presenter through setPresenter, and the fragment acts as its own MVP
 * view.
 */
package play.lq_empty.base.ui.fragment

import android.os.Bundle
import android.view.View

import play.lq_empty.base.mvp.presenter.BasePresenter
import play.lq_empty.base.mvp.view.IBaseView
import play.lq_empty.base.ui.BaseFragment
import play.lq_empty.base.ui.delegete.BaseMvpDelegate
import play.lq_empty.base.ui.delegete.IActivityDelegate
import play.lq_empty.base.ui.delegete.MvpCallBack
import play.lq_empty.base.util.ToastUtil

abstract class BaseMvpFragment<V : IBaseView, P : BasePresenter<V>> : BaseFragment(), IBaseView,
    MvpCallBack<V, P> {

    private var mvpDelegate: IActivityDelegate<V, P>? = null
    private var presenter: P? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getMVPDelegate().onCreate(savedInstanceState)
    }

    /**
     * 获取 MVPDelegate
     *
     * @return MVPDelegate
     */
    private fun getMVPDelegate(): IActivityDelegate<V, P> {
        if (mvpDelegate == null) {
            mvpDelegate = BaseMvpDelegate(this)
        }
        return mvpDelegate!!
    }

    override fun setPresenter(presenter: P) {
        this.presenter = presenter
    }

    override fun createPresenter(): P {
        return presenter!!
    }

    override fun getPresenter(): P {
        // No fallback here: a call before setPresenter throws.
        return presenter!!
    }

    /**
     * 获取 MvpView
     *
     * @return MvpView
     */
    override fun getMvpView(): V {
        // Unchecked cast that holds only when the subclass implements V.
        return this as V
    }

    override fun createView(): V {
        return this as V
    }

    override fun onDestroy() {
        super.onDestroy()
        getMVPDelegate().onDestroy()
    }

    protected override fun initView(view: View) {}

    override fun showToast(msg: String) {
        // Skips the toast when the fragment has no context, such as after it is detached.
        context?.let {
            ToastUtil.Toast_ShortUtil(it,msg)
        }
    }

}
