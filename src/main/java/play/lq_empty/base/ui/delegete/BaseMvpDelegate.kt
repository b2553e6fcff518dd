package play.lq_empty.base.ui.delegete

import android.os.Bundle

import play.lq_empty.base.mvp.presenter.BasePresenter
import play.lq_empty.base.mvp.view.IBaseView

/**
 * Creates the screen's presenter and attaches the view on create; detaches it on destroy.
 */
class BaseMvpDelegate<V : IBaseView, P : BasePresenter<V>>(private val callback: MvpCallBack<V, P>) :
    IActivityDelegate<V, P> {

    override fun onCreate(savedInstanceState: Bundle?) {
        val presenter = callback.createPresenter()
        callback.setPresenter(presenter)
        presenter.attach(callback.getMvpView())
    }

    override fun onDestroy() {
        callback.getPresenter().detachView()
    }
}
