/*
 * Base fragment for a refreshable, paged RecyclerView list that forwards every list operation to a
 * RefreshViewCommon built from the fragment's view. initView creates that helper first, then
 * installs the subclass adapter and registers refresh and load-more callbacks. Those callbacks
 * reset or advance pageIndex before calling the subclass fetch methods. Subclasses deliver results
 * through setListData, setDataTotal and the finish methods.
 */
package play.lq_empty.base.ui.fragment

import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import ezy.ui.layout.LoadingLayout
import play.lq_empty.base.common.IPageManager
import play.lq_empty.base.ext.getParamDao
import play.lq_empty.base.ui.BaseFragment
import play.lq_empty.base.ui.common.RefreshViewCommon
import play.lq_empty.base.ui.common.protocol.RefreshControl

/**
 * @Description: 带刷新的RecyclerView Fragment基础类
 */

abstract class BaseListFragment<D : Any, H : BaseViewHolder> : BaseFragment(), RefreshControl<D, H>,
    IPageManager {
    /**
     * Stays null until initView runs; before that the forwarding methods do nothing, while
     * getAdapter and getLoading throw.
     */
    private var refreshView: RefreshControl<D, H>? = null
    override var pageIndex: Int = 1
    override var pageSize: Int = 20
    abstract fun initAdapter(): BaseQuickAdapter<D, H>


    override fun initViewInstanceState(savedInstanceState: Bundle?) {
    }

    override fun initView(view: View) {
        getRefreshViewProtocol(view)
        setInitAdapter(initAdapter())
        // pageIndex is changed before each fetch, so the subclass reads the page it should
        // request: refresh gives 1, and each load-more adds one.
        initRefreshListener({
            pageIndex = 1
            getRefreshData()
        },
            {
                pageIndex += 1
                getLoadMoreData()
            })
    }


    abstract  fun getRefreshData()

    abstract fun getLoadMoreData()

    protected fun isVisibleEnLayout(): Boolean {
        // Reads the stored language setting and returns true for any value not containing "zh";
        // for example "en" gives true and "zh_CN" gives false.
        val language = getParamDao().getValue("language")
        return !language.contains("zh")
    }

    private fun getRefreshViewProtocol(view: View): RefreshControl<D, H> {
        // Reuses the cached helper if present; otherwise it builds one bound to this view and the
        // host activity and stores it.
        return refreshView ?: let {
            RefreshViewCommon<D, H>(view, requireActivity()).apply { refreshView = this }
        }
    }

    /**
     * Valid only after initView, because it casts the cached helper to RefreshViewCommon.
     */
    fun getLoading(): LoadingLayout = (refreshView as RefreshViewCommon<D, H>).getLoading()

    override fun setInitAdapter(adapter: BaseQuickAdapter<D, H>) {
        refreshView?.setInitAdapter(adapter)
    }

    override fun setListData(listData: List<D>?) {
        refreshView?.setListData(listData)
    }

    override fun autoRefresh() {
        refreshView?.autoRefresh()
    }

    override fun finishLoadMore(noMoreData: Boolean) {
        refreshView?.finishLoadMore(noMoreData)
    }

    override fun finishRefresh() {
        refreshView?.finishRefresh()
    }

    override fun enableRefresh(isRefresh: Boolean) {

    }

    override fun enableLoadMore(isLoadMore: Boolean) {

    }

    override fun enableRefreshAndLoadMore(enable: Boolean) {

    }

    override fun initRefreshListener(
        refreshData: () -> Unit,
        loadMoreData: () -> Unit
    ) {
        refreshView?.initRefreshListener(refreshData, loadMoreData)
    }

    override fun getAdapter() = refreshView?.getAdapter()!!


    override fun setDataTotal(total: Int) {
        refreshView?.setDataTotal(total)
    }

    override fun bindPageData(pageIndex: Int, pageSize: Int) {
        refreshView?.bindPageData(pageIndex, pageSize)
    }
    override fun setEmpty(res: Int) {
        refreshView?.setEmpty(res)
    }


}
