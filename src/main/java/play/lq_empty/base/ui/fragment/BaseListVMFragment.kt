/*
 * Base for paged list screens. initView wraps the root view in a RefreshViewCommon, installs the
 * subclass's adapter and wires pull-to-refresh and load-more to the abstract fetch methods while
 * keeping pageIndex in step. The RefreshControl calls then forward to that helper through
 * null-safe calls, so before initView and after onDestroyView the forwarding ones do nothing.
 */
package play.lq_empty.base.ui.fragment

import android.os.Bundle
import android.view.View

import androidx.viewbinding.ViewBinding

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import ezy.ui.layout.LoadingLayout

import play.lq_empty.base.common.IPageManager
import play.lq_empty.base.ext.paramDao
import play.lq_empty.base.ui.common.RefreshViewCommon
import play.lq_empty.base.ui.common.protocol.RefreshControl

abstract class BaseListVMFragment<T : ViewBinding, D, H : BaseViewHolder> :
    BaseViewBindingFragment<T>(), RefreshControl<D, H>, IPageManager {


    /**
     * 判断是否展示英文布局
     * 如果paramDao 中的语言不含中文 就是英文
     */
    protected fun isVisibleEnLayout(): Boolean {
        // For example a stored value of "en" gives true and "zh_CN" gives false.
        return !paramDao.getValue("language").contains("zh")
    }

    abstract fun initAdapter(): BaseQuickAdapter<D, H>

    abstract fun getRefreshData()

    abstract fun getLoadMoreData()

    private var refreshView: RefreshControl<D, H>? = null


    /**
     * Created once per view: onDestroyView drops it, so a new view gets its own.
     */
    private fun getRefreshViewProtocol(view: View): RefreshControl<D, H> {
        if (refreshView == null) {
            refreshView = RefreshViewCommon(view, requireActivity())
        }
        return refreshView!!
    }

    override fun setEmpty(res: Int) {
        refreshView?.setEmpty(res)
    }

    /**
     * Unlike the forwarding methods, this casts refreshView directly and so needs initView to have
     * run.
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

    override fun enableRefresh(isRefresh: Boolean) {
        refreshView?.enableRefresh(isRefresh)
    }

    override fun enableLoadMore(isLoadMore: Boolean) {
        refreshView?.enableLoadMore(isLoadMore)
    }

    override fun enableRefreshAndLoadMore(enable: Boolean) {

    }


    override fun finishLoadMore(noMoreData: Boolean) {
        refreshView?.finishLoadMore(noMoreData)
    }

    override fun finishRefresh() {
        refreshView?.finishRefresh()
    }

    override fun initRefreshListener(refreshData: () -> Unit, loadMoreData: () -> Unit) {
        refreshView?.initRefreshListener(refreshData, loadMoreData)
    }

    override fun getAdapter(): BaseQuickAdapter<D, H> {
        // Throws when no helper exists, that is before initView or after onDestroyView.
        return refreshView?.getAdapter()!!
    }

    override fun setDataTotal(total: Int) {
        refreshView?.setDataTotal(total)
    }

    /**
     * Pages count from 1: refresh resets to 1 and each load-more adds one, so two load-mores after
     * a refresh request pages 2 then 3.
     */
    override var pageIndex: Int = 1
    override fun bindPageData(pageIndex: Int, pageSize: Int) {
        refreshView?.bindPageData(pageIndex, pageSize)
    }

    override var pageSize: Int = 20


    /**
     * Left empty so list subclasses need not implement it; BaseListMvpVBFragment builds on it
     * through super.
     */
    override fun initViewInstanceState(savedInstanceState: Bundle?) {}

    override fun onDestroyView() {
        super.onDestroyView()
        refreshView = null
    }

    override fun initView(view: View) {
        getRefreshViewProtocol(view)
        // The helper must exist before the adapter and listeners are handed over, since the
        // setters skip a null helper.
        setInitAdapter(initAdapter())
        initRefreshListener({
            pageIndex = 1
            getRefreshData()
        }, {
            pageIndex++
            getLoadMoreData()
        })
    }


}
