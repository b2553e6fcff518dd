/*
 * Base fragment that shows a paged grid inside a pull-to-refresh layout and connects it to an MVP
 * presenter through a lazily created delegate. initView finds the refresh layout, grid and loading
 * frame, installs the subclass adapter, then hooks the refresh and load-more gestures. Those
 * gestures set pageIndex and isRefresh before calling the subclass fetch methods. The subclass
 * hands each fetched page back through setNewData, which appends to mDatas, decides whether more
 * pages may exist, and updates the loading frame and grid visibility. The delegate is started in
 * initViewInstanceState and stopped in onDestroy.
 */
package play.lq_empty.base.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.BaseAdapter
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import ezy.ui.layout.LoadingLayout
import play.lq_empty.base.R
import play.lq_empty.base.common.IPageManager
import play.lq_empty.base.mvp.presenter.BasePresenter
import play.lq_empty.base.mvp.view.IBaseView
import play.lq_empty.base.ui.BaseFragment
import play.lq_empty.base.ui.delegete.BaseMvpDelegate
import play.lq_empty.base.ui.delegete.IActivityDelegate
import play.lq_empty.base.ui.delegete.MvpCallBack
import play.lq_empty.base.util.ToastUtil
import play.lq_empty.base.widget.LineGridView

abstract class BaseGridMvpFragment<V: IBaseView, P: BasePresenter<V>, D : Any> : BaseFragment(), IBaseView,
    MvpCallBack<V, P>, IPageManager {
    protected var mRefresh: SmartRefreshLayout? = null
    protected var grid: LineGridView? = null
    protected var adapter: BaseAdapter? = null

    /**
     * Items from every loaded page, appended in order; cleared only when a result arrives while a
     * refresh is pending.
     */
    protected var mDatas: ArrayList<D> = arrayListOf()
    /**
     * Set by the refresh gesture and consumed by the next setNewData or setRvStatus, so old items
     * are dropped only once new or empty results come back, not when the gesture starts.
     */
    private var isRefresh: Boolean = false

    override var pageIndex: Int = 1
    override var pageSize: Int = 20

    override fun initViewInstanceState(savedInstanceState: Bundle?) {
        getMVPDelegate().onCreate(savedInstanceState)
    }

    private var frameLoading: LoadingLayout? = null

    private var mvpDelegate: IActivityDelegate<V,P>? = null

    /**
     * Created on first use, so onCreate and onDestroy reach the same delegate instance.
     */
    private fun getMVPDelegate(): IActivityDelegate<V,P> {
        if (mvpDelegate == null) {
            mvpDelegate = BaseMvpDelegate(this)
        }

        return mvpDelegate!!
    }

    override fun initView(view: View) {
        initRefreshView(view)
    }

    private fun initRefreshView(view: View) {
        mRefresh = view.findViewById(R.id.refresh)
        mRefresh!!.setRefreshFooter(ClassicsFooter(activity))

        grid = view.findViewById(R.id.grid)
        frameLoading = view.findViewById(R.id.frame_loading)
        frameLoading!!.setLoading(R.layout.item_loading)
        frameLoading!!.setEmpty(R.layout.common_empty_content)
        setAdapter()
        initRefreshListener()
    }



    private fun setAdapter() {
        adapter = initAdapter()
        grid?.setAdapter(adapter)
    }
    abstract fun initAdapter(): BaseAdapter

    protected fun autoRefresh(){
        mRefresh?.autoRefresh()
    }

    private fun initRefreshListener() {

        mRefresh?.setOnRefreshListener {
            pageIndex = 1
            isRefresh = true

            getRefreshData()
        }
        mRefresh?.setOnLoadMoreListener {
            pageIndex += 1
            isRefresh = false
            getLoadMoreData()
        }
    }

    abstract fun getRefreshData()

    abstract fun getLoadMoreData()

    /**
     * Runs after every result: drops old items if a refresh is pending, stops both the refresh and
     * load-more animations, and hides the grid when no items remain.
     */
    private fun setRvStatus() {
        if (isRefresh) {
            mDatas.clear()
            adapter!!.notifyDataSetChanged()
            isRefresh = false
        }

        grid!!.visibility = View.VISIBLE
        mRefresh!!.finishRefresh()
        mRefresh!!.finishLoadMore()
        if (mDatas.size == 0) {
                grid!!.visibility = View.GONE
        }
    }

    protected fun setNewData(newList: List<D>?) {
        // A null or empty page turns off load-more; if a refresh was pending, setRvStatus clears
        // the list and the empty layout is then shown.
        if (newList == null || newList.isEmpty()) {
            enableLoadMore(false)
            setRvStatus()
            if (mDatas.size <= 0) {
                if (mDatas.isEmpty()) {
                    frameLoading?.showEmpty()
                }
            }
            return
        }
        if (isRefresh){
            mDatas.clear()
            adapter!!.notifyDataSetChanged()
            isRefresh = false
        }
        mDatas.addAll(newList)

        // Fewer items than a full page per loaded page means there is nothing more to load
        if (mDatas.size /pageIndex  < pageSize){
            // Integer division: with pageSize 20 on pageIndex 2, 35 items give 17 and disable
            // load-more, while 40 items give 20 and keep it enabled.
            enableLoadMore(false)
        } else {
            enableLoadMore(true)
        }

        adapter!!.notifyDataSetChanged()
        frameLoading?.showContent()
        setRvStatus()

    }

    protected fun enableRefresh(isRefresh: Boolean) {
        mRefresh?.setEnableRefresh(isRefresh)
    }

    protected fun enableLoadMore(isLoadMore: Boolean) {
        mRefresh?.setEnableLoadMore(isLoadMore)
    }

    protected fun enableRefreshAndLoadMore(enable: Boolean) {
        enableRefresh(enable)
        enableLoadMore(enable)
    }
    private var presenter : P? = null
    /**
     * The presenter must be supplied here first; createPresenter and getPresenter throw
     * NullPointerException while it is still null.
     */
    override fun setPresenter( presenter: P) {
        this.presenter = presenter
    }

    override fun createPresenter(): P {
        return presenter!!
    }

    override fun getPresenter(): P {

        return presenter!!
    }

    /**
     * Casts this fragment to V, so it relies on the concrete subclass implementing V.
     */
    override fun getMvpView(): V {
        return this as V
    }

    override fun createView(): V {
        return this as V
    }

    override fun showToast(msg: String) {
        ToastUtil.Toast_ShortUtil(requireContext(), msg)
    }

    /**
     * The delegate is torn down after the base fragment's own onDestroy.
     */
    override fun onDestroy() {
        super.onDestroy()
        getMVPDelegate().onDestroy()
    }

}
