/*
 * Contract for a list screen's refresh view. In RefreshViewCommon the adapter and listeners are
 * wired once, and setDataTotal and bindPageData must come before each setListData, which reads
 * their values.
 */
package play.lq_empty.base.ui.common.protocol

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * A pull-to-refresh list with load-more and an empty view.
 */
interface RefreshControl<D, H : BaseViewHolder> {
    fun setInitAdapter(adapter: BaseQuickAdapter<D, H>)

    fun setListData(listData: List<D>?)

    fun autoRefresh()

    /**
     * In RefreshViewCommon, noMoreData true turns load-more off.
     */
    fun finishLoadMore(noMoreData: Boolean)

    fun finishRefresh()

    fun enableRefresh(isRefresh: Boolean)

    fun enableLoadMore(isLoadMore: Boolean)

    fun enableRefreshAndLoadMore(enable: Boolean)

    fun initRefreshListener(refreshData: () -> Unit, loadMoreData: () -> Unit)

    fun getAdapter(): BaseQuickAdapter<D, H>

    fun setDataTotal(total: Int)

    fun bindPageData(pageIndex: Int, pageSize: Int)

    fun setEmpty(res: Int)
}
