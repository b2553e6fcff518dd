/*
 * Same presenter wiring as BaseMvpFragment, but on top of BaseViewBindingFragment. The lazily
 * created BaseMvpDelegate is told of onCreate, before any view exists, and of onDestroy. The
 * presenter comes only from setPresenter.
 */
package play.lq_empty.base.ui.fragment

import android.os.Bundle
import android.view.View

import androidx.viewbinding.ViewBinding

import play.lq_empty.base.mvp.presenter.BasePresenter
import play.lq_empty.base.mvp.view.IBaseView
import play.lq_empty.base.ui.delegete.BaseMvpDelegate
import play.lq_empty.base.ui.delegete.IActivityDelegate
import play.lq_empty.base.ui.delegete.MvpCallBack
import play.lq_empty.base.util.ToastUtil

abstract class BaseMvpVMFragment<T : ViewBinding, V : IBaseView, P : BasePresenter<V>> :
    BaseViewBindingFragment<T>(), IBaseView,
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
        // Throws if setPresenter has not been called yet.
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


    /**
     * Both binding hooks are left empty, so a subclass has only getBinding to implement and
     * overrides these as needed.
     */
    override fun initViewInstanceState(savedInstanceState: Bundle?) {

    }

    override fun initView(view: View) {

    }


    override fun onDestroy() {
        super.onDestroy()
        // Runs after the superclass has unregistered this fragment from EventBus.
        getMVPDelegate().onDestroy()
    }

    override fun showToast(msg: String) {
        context?.let {
            ToastUtil.Toast_ShortUtil(it,msg)
        }
    }

}
