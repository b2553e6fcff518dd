package play.lq_empty.base.ui.activity

import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import play.lq_empty.base.R
import play.lq_empty.base.common.IPageManager
import play.lq_empty.base.mvp.presenter.BasePresenter
import play.lq_empty.base.mvp.view.IBaseView
import play.lq_empty.base.ui.common.RefreshViewCommon
import play.lq_empty.base.ui.common.protocol.RefreshControl

/**
 * The activity twin of BaseListMvpVBFragment: a pull-to-refresh list (base layout common_refresh)
 * under the binding's root, paged by pageIndex/pageSize and ended by total.
 */
abstract class BaseListMvpVBActivity<T : ViewBinding, V : IBaseView, P : BasePresenter<V>, D, H : BaseViewHolder> :
    BaseMvpVBActivity<T, V, P>(), IPageManager {

    private var refreshView: RefreshControl<D, H>? = null

    protected var mAdapter: BaseQuickAdapter<D, H>? = null

    override var pageIndex: Int = 1
    override var pageSize: Int = 20

    /**
     * The number of items the server holds; 0 means unknown, and a short page then ends the list.
     */
    var total: Int = 0

    abstract fun initAdapter(): BaseQuickAdapter<D, H>

    abstract fun getRefreshData()

    abstract fun getLoadMoreData()

    /**
     * The list goes under the binding's root unless the layout already holds it.
     */
    override fun initView() {
        val root = mBinding!!.root as ViewGroup
        if (root.findViewById<View>(R.id.refresh) == null) {
            layoutInflater.inflate(R.layout.common_refresh, root, true)
        }
        refreshView = RefreshViewCommon<D, H>(root, this).apply {
            mAdapter = initAdapter().also { setInitAdapter(it) }
            initRefreshListener({
                pageIndex = 1
                getRefreshData()
            }, {
                pageIndex++
                getLoadMoreData()
            })
        }
    }

    /**
     * Page 1 replaces the list, later pages are appended.
     */
    fun setListData(listData: List<D>?) {
        refreshView?.apply {
            setDataTotal(total)
            bindPageData(pageIndex, pageSize)
            setListData(listData)
        }
    }

    /**
     * Any message shown also stops the refresh indicator.
     */
    override fun showToast(msg: String) {
        super.showToast(msg)
        refreshView?.finishRefresh()
    }
}
