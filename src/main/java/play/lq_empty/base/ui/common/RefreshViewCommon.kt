/*
 * Drives one pull-to-refresh list. Construction finds the three views or throws, then installs a
 * footer, a default layout manager and the loading and empty layouts. The caller sets the adapter
 * and listeners once. Before each setListData it pushes total and the page position through
 * setDataTotal and bindPageData, because setListData reads only these copies to merge the page,
 * end the refresh and decide whether load-more stays on.
 */
package play.lq_empty.base.ui.common

import android.view.View

import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import ezy.ui.layout.LoadingLayout

import play.lq_empty.base.R
import play.lq_empty.base.ui.common.protocol.RefreshControl

/**
 * Works the views of common_refresh found under view: refresh (SmartRefreshLayout), lv
 * (RecyclerView) and frame_loading (LoadingLayout).
 */
class RefreshViewCommon<D, H : BaseViewHolder>(view: View, activity: FragmentActivity) :
    RefreshControl<D, H> {
    /**
     * requireViewById throws IllegalArgumentException when an id is not found under view.
     */
    private val refresh: SmartRefreshLayout = ViewCompat.requireViewById(view, R.id.refresh)
    private val list: RecyclerView = ViewCompat.requireViewById(view, R.id.lv)
    private val loading: LoadingLayout = ViewCompat.requireViewById(view, R.id.frame_loading)
    private var adapter: BaseQuickAdapter<D, H>? = null
    private var total = 0
    private var pageIndex = 1
    private var pageSize = 20

    init {
        refresh.setRefreshFooter(ClassicsFooter(activity))
        // A layout manager already set in the layout is kept.
        if (list.layoutManager == null) {
            list.layoutManager = LinearLayoutManager(activity)
        }
        loading.setLoading(R.layout.item_loading)
        loading.setEmpty(R.layout.common_empty_content)
    }

    fun getLoading(): LoadingLayout = loading

    override fun setInitAdapter(adapter: BaseQuickAdapter<D, H>) {
        this.adapter = adapter
        list.adapter = adapter
    }

    /**
     * Page 1 replaces the items, later pages are appended. Load-more stops once total items are
     * shown, or, with total unknown (0), after a page shorter than pageSize.
     */
    override fun setListData(listData: List<D>?) {
        val page = listData ?: emptyList()
        if (pageIndex <= 1) {
            // The page is copied, so later changes to the caller's list do not reach the adapter.
            adapter?.setNewInstance(page.toMutableList())
        } else {
            adapter?.addData(page)
        }
        val shown = adapter?.data?.size ?: 0
        finishRefresh()
        // With total 0 and pageSize 20, a page of 7 ends load-more. With total 45, three pages of
        // 20, 20 and 5 show 45 items and end it too.
        finishLoadMore(if (total > 0) shown >= total else page.size < pageSize)
        // An empty later page keeps the content shown, since shown counts every item loaded so
        // far.
        if (shown == 0) loading.showEmpty() else loading.showContent()
    }

    override fun autoRefresh() {
        refresh.autoRefresh()
    }

    override fun finishLoadMore(noMoreData: Boolean) {
        refresh.finishLoadMore()
        // setListData turns load-more back on whenever a page leaves more to fetch.
        refresh.setEnableLoadMore(!noMoreData)
    }

    override fun finishRefresh() {
        refresh.finishRefresh()
    }

    override fun enableRefresh(isRefresh: Boolean) {
        refresh.setEnableRefresh(isRefresh)
    }

    override fun enableLoadMore(isLoadMore: Boolean) {
        refresh.setEnableLoadMore(isLoadMore)
    }

    override fun enableRefreshAndLoadMore(enable: Boolean) {
        enableRefresh(enable)
        enableLoadMore(enable)
    }

    override fun initRefreshListener(refreshData: () -> Unit, loadMoreData: () -> Unit) {
        refresh.setOnRefreshListener { refreshData() }
        refresh.setOnLoadMoreListener { loadMoreData() }
    }

    /**
     * Throws NullPointerException until setInitAdapter has run.
     */
    override fun getAdapter(): BaseQuickAdapter<D, H> = adapter!!

    override fun setDataTotal(total: Int) {
        this.total = total
    }

    override fun bindPageData(pageIndex: Int, pageSize: Int) {
        this.pageIndex = pageIndex
        this.pageSize = pageSize
    }

    override fun setEmpty(res: Int) {
        loading.setEmpty(res)
    }
}
