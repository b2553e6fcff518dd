/*
 * Adds MVP wiring to BaseListFragment. A lazily created BaseMvpDelegate is started from
 * initViewInstanceState and stopped after the base onDestroy, and the presenter is held after
 * setPresenter stores it.
 */
package play.lq_empty.base.ui.fragment

import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import play.lq_empty.base.mvp.presenter.BasePresenter
import play.lq_empty.base.mvp.view.IBaseView
import play.lq_empty.base.ui.delegete.BaseMvpDelegate
import play.lq_empty.base.ui.delegete.IActivityDelegate
import play.lq_empty.base.ui.delegete.MvpCallBack
import play.lq_empty.base.util.ToastUtil

/**
 * @Description: 带刷新的RecyclerView Fragment基础类
 */

abstract class BaseListMvpFragment<V : IBaseView, P : BasePresenter<V>, D : Any, H : BaseViewHolder> :
    BaseListFragment<D, H>(), IBaseView, MvpCallBack<V, P> {
    override fun initViewInstanceState(savedInstanceState: Bundle?) {
        getMVPDelegate().onCreate(savedInstanceState)
    }

    override fun initView(view: View) {
        super.initView(view)
    }

    private fun getMVPDelegate(): IActivityDelegate<V, P> {
        // Returns the cached delegate or creates one; apply stores the result either way, so later
        // calls share the same instance.
        return mvpDelegate ?: let {
            BaseMvpDelegate<V, P>(this)
        }.apply { mvpDelegate = this }
    }

    private var presenter: P? = null
    private var mvpDelegate: IActivityDelegate<V, P>? = null

    override fun setPresenter(presenter: P) {
        this.presenter = presenter
    }

    override fun createPresenter(): P {
        return presenter!!
    }

    override fun getPresenter(): P {
        // Falls back to createPresenter, which also throws when no presenter has been set.
        return presenter ?: createPresenter()
    }

    override fun getMvpView() = this as V

    override fun createView() = this as V
    override fun showToast(msg: String) {
        ToastUtil.Toast_ShortUtil(requireContext(), msg)
        // Also ends the list's pull-to-refresh state through the helper whenever a message is
        // shown.
        finishRefresh()
    }

    override fun onDestroy() {
        super.onDestroy()
        getMVPDelegate().onDestroy()
    }
}
