/*
 * Adds presenter plumbing to the paged list fragment. A BaseMvpDelegate, built on first use, gets
 * the saved state while the view binding is created and is told of onDestroy. The subclass hands
 * in its presenter through setPresenter, and the fragment serves as its own MVP view. Showing a
 * toast also ends any running pull-to-refresh.
 */
package play.lq_empty.base.ui.fragment

import android.os.Bundle
import android.view.View

import androidx.viewbinding.ViewBinding

import com.chad.library.adapter.base.viewholder.BaseViewHolder

import play.lq_empty.base.mvp.presenter.BasePresenter
import play.lq_empty.base.mvp.view.IBaseView
import play.lq_empty.base.ui.delegete.BaseMvpDelegate
import play.lq_empty.base.ui.delegete.IActivityDelegate
import play.lq_empty.base.ui.delegete.MvpCallBack
import play.lq_empty.base.util.ToastUtil

abstract class BaseListMvpVBFragment<T : ViewBinding, V : IBaseView, P : BasePresenter<V>, D, H : BaseViewHolder> :
    BaseListVMFragment<T, D, H>(), IBaseView, MvpCallBack<V, P> {

    private var mvpDelegate: IActivityDelegate<V, P>? = null
    private var presenter: P? = null

    override fun initViewInstanceState(savedInstanceState: Bundle?) {
        super.initViewInstanceState(savedInstanceState)
        // Runs inside onCreateView after the inherited empty hook, so the delegate's onCreate
        // fires again each time the view is rebuilt.
        getMVPDelegate().onCreate(savedInstanceState)
    }

    override fun initView(view: View) {
        super.initView(view)
    }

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
        // Falls back to createPresenter, which only returns what setPresenter stored, so
        // setPresenter must run before the first call.
        return presenter ?: createPresenter()
    }

    /**
     * 获取 MvpView
     *
     * @return MvpView
     */
    override fun getMvpView(): V {
        // Unchecked cast that holds only when the concrete subclass also implements V.
        return this as V
    }

    override fun createView(): V {
        return this as V
    }


    override fun showToast(msg: String) {
        ToastUtil.Toast_ShortUtil(requireContext(), msg)
        finishRefresh()
    }

    override fun onDestroy() {
        super.onDestroy()
        getMVPDelegate().onDestroy()
    }


}
