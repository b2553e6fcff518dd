package play.lq_empty.base.ui.delegete

import android.os.Bundle

import play.lq_empty.base.mvp.presenter.BasePresenter
import play.lq_empty.base.mvp.view.IBaseView

/**
 * Lifecycle hooks of an MVP screen, activity or fragment.
 */
interface IActivityDelegate<V : IBaseView, P : BasePresenter<V>> {
    fun onCreate(savedInstanceState: Bundle?)

    fun onDestroy()
}
