/*
 * Lists the user's shares in pages and lets each one be deleted. The base list activity owns
 * pageIndex, pageSize, total and the adapter. Refresh, load-more and the first load in initView
 * all run one request, and its answer comes back through setMeShareBeenV. A delete icon tap asks
 * the presenter for a confirmation popup by share id, and a finished delete reloads the list from
 * the first page.
 */
package com.zendano.spiritual_painting_ai.ui.activity

import android.content.Intent
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zendano.spiritual_painting_ai.R
import com.zendano.spiritual_painting_ai.adapter.MeShareAdapter
import com.zendano.spiritual_painting_ai.been.json.MeShareBeen
import com.zendano.spiritual_painting_ai.been.json.MeShareListBeen
import com.zendano.spiritual_painting_ai.databinding.ActivityMeShareBinding
import com.zendano.spiritual_painting_ai.mvp.presenter.MeSharePresenter
import com.zendano.spiritual_painting_ai.mvp.view.IMeShareView
import play.lq_empty.base.ui.activity.BaseListMvpVBActivity

/**
 * 我的分享
 */
class MeShareActivity : BaseListMvpVBActivity<ActivityMeShareBinding, IMeShareView, MeSharePresenter, MeShareListBeen, BaseViewHolder>(),
    IMeShareView {

    override fun initAdapter(): BaseQuickAdapter<MeShareListBeen, BaseViewHolder> {
        return MeShareAdapter()
    }

    /**
     * Refresh and load-more call the same request, so which page loads depends only on the
     * pageIndex the base class has set before calling them.
     */
    override fun getRefreshData() {
        myShareHttp()
    }

    override fun getLoadMoreData() {
        myShareHttp()
    }

    override fun createPresenter(): MeSharePresenter {
        return MeSharePresenter()
    }

    override fun initActivityStatus() {
    }

    override fun initIntentData(intent: Intent) {
    }

    override fun initView() {
        super.initView()
        setTitleBar(R.color.baseColor, false)

        mBinding?.let { binding ->
            binding.nav.modifyTitle("我的分享")
            // Only children registered here trigger the child-click listener below, so the delete
            // icon must be listed for it to work.
            mAdapter?.addChildClickViewIds(R.id.ivDeleteShare)
            mAdapter?.setOnItemChildClickListener { adapter, view, position ->
                val list = adapter.data as MutableList<MeShareListBeen>
                when(view.id) {
                    R.id.ivDeleteShare -> {
                        // Only the share id is passed; the presenter's popup decides whether
                        // deleting goes ahead.
                        presenter.showDeletePop(this,list[position].id)
                    }
                }
            }
        }

        myShareHttp()
    }

    private fun myShareHttp() {
        presenter.myShare(this,pageIndex,pageSize)
    }

    override fun setMeShareBeenV(been: MeShareBeen) {
        // A reply with no page leaves total and the list unchanged.
        been.page?.let { page ->
            total = page.total
            setListData(page.list)
        }
    }

    override fun deleteShareResultV(result: Boolean) {
        // Resetting to page 1 before refreshing reloads from the start whatever the result is, so
        // the deleted item is gone and later paging starts again.
        pageIndex = 1
        getRefreshData()
    }
}
