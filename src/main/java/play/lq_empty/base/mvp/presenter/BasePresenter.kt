/*
 * Keeps one weakly held view and one model for an MVP page, along with paging state. attach stores
 * the view, and the view getter returns null once the view has been collected or detached.
 * detachView clears the view and releases the model's handler. A model is released only if it was
 * registered through createModel.
 */
package play.lq_empty.base.mvp.presenter

import java.lang.ref.WeakReference

import play.lq_empty.base.common.IPageManager
import play.lq_empty.base.mvp.model.BaseModel
import play.lq_empty.base.mvp.view.IBaseView

/**
 * 基类
 */
abstract class BasePresenter<V : IBaseView> : IPageManager {
    /**
     * A weak reference does not stop the view from being garbage collected, so callers must handle
     * a null view.
     */
    private var mView: WeakReference<V>? = null
    private var mModel: BaseModel<*>? = null
    override var pageIndex = 1
    override var pageSize = 20

    fun attach(view: V) {
        mView = WeakReference(view)
    }

    val view: V?
        get() = if (mView != null) mView!!.get() else null

    /**
     * The model is released only inside this branch, so calling detachView before attach leaves a
     * registered model in place.
     */
    fun detachView() {
        if (mView != null) {
            mView!!.clear()
            mView = null
            if (mModel != null) {
                mModel!!.detachHandler()
                mModel = null
            }
        }
    }

    fun <M : BaseModel<*>> createModel(model: M): M {
        mModel = model
        return model
    }
}
