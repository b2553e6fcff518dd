/*
 * Shows a two-column staggered list of works for one model id, page by page, through
 * CreatePresenter.getDrawsCreate, with results arriving in setCreateListDataBeenV. The model id
 * comes from the "ModelId" argument, and pageIndex is the state that ties each request to its
 * response. Pull-to-refresh, lazy loading and a true "RefreshCreateList" bus event start again at
 * page 1, and load-more moves to the next page. A page-1 response replaces the adapter's data,
 * while later pages are appended. Tapping a card opens CreateDetailActivity for that item's id.
 */
package com.zendano.spiritual_painting_ai.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.zendano.spiritual_painting_ai.R
import com.zendano.spiritual_painting_ai.adapter.CreateContentAdapter
import com.zendano.spiritual_painting_ai.been.json.CreateListBeen
import com.zendano.spiritual_painting_ai.been.json.CreateListDataBeen
import com.zendano.spiritual_painting_ai.been.json.ModelBeen
import com.zendano.spiritual_painting_ai.databinding.FragmentCreateContentBinding
import com.zendano.spiritual_painting_ai.mvp.presenter.CreatePresenter
import com.zendano.spiritual_painting_ai.mvp.view.ICreateView
import com.zendano.spiritual_painting_ai.ui.activity.CreateDetailActivity

import play.lq_empty.base.ui.fragment.BaseMvpVMFragment
import play.lq_empty.base.ui.livedata.LiveDataBus

// 创意灵感列表
class CreateContentFragment :
    BaseMvpVMFragment<FragmentCreateContentBinding, ICreateView, CreatePresenter>(), ICreateView {

    /**
     * Built on first access and then kept, so the list, the click listener and every later page
     * share one adapter.
     */
    private val createContentAdapter: CreateContentAdapter by lazy { CreateContentAdapter() }
    /**
     * Stays empty unless argumentsParam finds a "ModelId" key, and is sent unchanged with every
     * page request.
     */
    private var modelId: String = ""
    /**
     * One-based page number. The response handler reads it to choose between replacing and
     * appending, so it must match the request in flight.
     */
    private var pageIndex = 1

    override fun getBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentCreateContentBinding {
        return FragmentCreateContentBinding.inflate(inflater, container, false)
    }

    override fun initView(view: View) {
        mBinding?.run {
            rvCreateContent.layoutManager =
                StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            rvCreateContent.adapter = createContentAdapter
            refresh.setOnRefreshListener {
                firstData()
            }
            refresh.setOnLoadMoreListener {
                // Advanced before the request so that the response is treated as a following page
                // and appended.
                pageIndex++
                presenter.getDrawsCreate(requireContext(), pageIndex, modelId)
            }
            frameLoading.setEmpty(R.layout.layout_empty_create_fragment)
            // The position indexes the adapter's current data, which holds CreateListBeen items.
            createContentAdapter.setOnItemClickListener { adapter, view, position ->
                val works = adapter.data as MutableList<CreateListBeen>
                val intent = Intent(requireContext(), CreateDetailActivity::class.java)
                intent.putExtra("ImgId", works[position].id)
                intent.putExtra("IsSelfCreateDetail", false)
                startActivity(intent)
            }
        }
        LiveDataBus.with<Boolean>("RefreshCreateList").observe(viewLifecycleOwner, Observer {
            // Only a true value on the page the user is looking at reloads, so sibling pages in
            // the same pager ignore the event.
            if (it && userVisibleHint) {
                pageIndex = 1
                presenter.getDrawsCreate(requireContext(), pageIndex, modelId)
            }
        })
    }

    override fun argumentsParam(arguments: Bundle) {
        if (arguments.containsKey("ModelId")) {
            // The empty default and the elvis both leave modelId as "" when the key holds no
            // string.
            modelId = arguments.getString("ModelId", "") ?: ""
        }
    }

    override fun createPresenter(): CreatePresenter {
        return CreatePresenter()
    }

    override fun initViewInstanceState(savedInstanceState: Bundle?) {

    }

    override fun lazyLoad() {
        // The base lazy-load step runs first, then page 1 is requested.
        super.lazyLoad()
        firstData()
    }

    // 获取数据
    private fun firstData() {
        pageIndex = 1
        presenter.getDrawsCreate(requireContext(), pageIndex, modelId)
    }

    override fun setModelBeenListV(modelList: MutableList<ModelBeen>) {

    }

    override fun setCreateListDataBeenV(been: CreateListDataBeen) {
        // A response with a null page changes nothing: no content shown, no data added, no refresh
        // or load-more finished.
        been.page?.let {
            mBinding?.run {
                frameLoading.showContent()
                // 15 items per page, as CreateModel asks: with total 40, page 2 covers 30 and keeps
                // load-more on, while page 3 covers 45 and ends it with no more data after 300 ms.
                if (it.total > pageIndex * 15) {
                    refresh.setEnableLoadMore(true)
                    refresh.finishLoadMore()
                } else {
                    refresh.finishLoadMore(300, true, true)
                }
                // The pull-to-refresh indicator is ended in both branches.
                refresh.finishRefresh()
                // The empty layout appears only when the first page has no items. An empty later
                // page leaves the list as it is.
                if (pageIndex == 1 && it.list.size <= 0) {
                    frameLoading.showEmpty()
                }
            }
            if (pageIndex == 1) {
                // Page 1 replaces the whole list, dropping earlier pages after a refresh.
                createContentAdapter.setNewInstance(it.list)
            } else {
                createContentAdapter.addData(it.list)
            }
        }
    }
}
