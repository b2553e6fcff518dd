/*
 * Shows the signed-in user's created works as a paged three-column grid, with pull-to-refresh,
 * load-more and a management mode for picking works. initView wires every listener and LiveDataBus
 * observer, starts MakeWorksService, and asks HomePresenter for page 1 and for the model list. The
 * presenter answers through setGetImgListDataBeenV and setModelBeenListV. pageIndex is shared
 * state: listeners set it before each request, and the image callback reads it to choose between
 * replacing and appending. isEditMyCreate is mirrored onto each item's isEdit flag and broadcast
 * as a sticky "VisibilityDeleteWorks" value, while WorksManager keeps the chosen ids and the works
 * whose status is 0.
 */
package com.zendano.spiritual_painting_ai.ui.fragment

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import com.zendano.libcommon.utils.UserManagerUtils
import com.zendano.spiritual_painting_ai.R
import com.zendano.spiritual_painting_ai.adapter.MyCreateAdapter
import com.zendano.spiritual_painting_ai.been.json.GetImgListBeen
import com.zendano.spiritual_painting_ai.been.json.GetImgListDataBeen
import com.zendano.spiritual_painting_ai.been.json.ModelBeen
import com.zendano.spiritual_painting_ai.databinding.FragmentHomeBinding
import com.zendano.spiritual_painting_ai.mvp.presenter.HomePresenter
import com.zendano.spiritual_painting_ai.mvp.view.IHomeView
import com.zendano.spiritual_painting_ai.ui.MakeWorksService
import com.zendano.spiritual_painting_ai.ui.activity.CreateActivity
import com.zendano.spiritual_painting_ai.ui.activity.CreateDetailActivity
import com.zendano.spiritual_painting_ai.ui.activity.LoginActivity
import com.zendano.spiritual_painting_ai.ui.compose.addCreateUI
import com.zendano.spiritual_painting_ai.utils.WorksManager
import play.lq_empty.base.ext.onClickEnable
import play.lq_empty.base.ui.fragment.BaseMvpVMFragment
import play.lq_empty.base.ui.livedata.LiveDataBus

class HomeFragment : BaseMvpVMFragment<FragmentHomeBinding, IHomeView, HomePresenter>(), IHomeView {


    /**
     * Management-mode flag. While it is true, every item shown gets isEdit set, and that includes
     * pages loaded later.
     */
    private var isEditMyCreate: Boolean = false

    private val adapter: MyCreateAdapter by lazy { MyCreateAdapter() }

    /**
     * Set from the first model in setModelBeenListV and sent as extras to CreateActivity; they
     * keep their initial values until that callback runs.
     */
    var modelId = ""
    var modelName = ""

    /**
     * 1-based number of the page last requested. The response handler assumes 15 items per page
     * when it works out whether more pages remain.
     */
    private var pageIndex = 1

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentHomeBinding.inflate(inflater, container, false)

    override fun createPresenter(): HomePresenter {
        return HomePresenter()
    }

    override fun initView(view: View) {
        mBinding?.run {

            createBut.setContent {
                addCreateUI {
                    val intent = Intent(context, CreateActivity::class.java)
                    intent.putExtra("ModelId", modelId)
                    intent.putExtra("ModelName", modelName)
                    startActivity(intent)
                }
            }

            // This layout is shown by frameLoading when page 1 comes back with no items.
            frameLoading.setEmpty(R.layout.layout_empty_my_create)

            // Registers the inflate listener so the empty tip reflects the login state at the
            // moment the empty layout inflates.
            emptyData()

            // The page number goes up before the request, so the response with pageIndex greater
            // than 1 is appended.
            refresh.setOnLoadMoreListener {
                pageIndex++
                presenter.drawGetImgList(requireContext(), pageIndex)
            }
            // Reset to page 1 so the response replaces the whole list.
            refresh.setOnRefreshListener {
                pageIndex = 1
                presenter.drawGetImgList(requireContext(), pageIndex)
            }

            rvMyCreate.layoutManager =
                object : GridLayoutManager(context, 3) {
                    // The grid itself never scrolls vertically
                    override fun canScrollVertically(): Boolean {
                        return false
                    }
                }
            rvMyCreate.adapter = adapter

            // Items with status 0 ignore taps. In management mode a tap toggles selection;
            // otherwise it opens the detail screen, except for items with status -1.
            adapter.setOnItemClickListener { adapter, view, position ->
                val data = adapter.data as MutableList<GetImgListBeen>
                if (data[position].status == 0) {
                    return@setOnItemClickListener
                }
                if (data[position].isEdit) {
                    val id = data[position].id
                    if (data[position].isChoice) {
                        // WorksManager's id list is updated from the old isChoice value before
                        // that value is flipped, so the list and the flag stay in step.
                        WorksManager.removeWorksList(id)
                    } else {
                        WorksManager.addWorksList(id)
                    }
                    data[position].isChoice = !data[position].isChoice
                    adapter.notifyDataSetChanged()
                } else {
                    if (data[position].status == -1) {
                        return@setOnItemClickListener
                    }
                    val intent = Intent(requireContext(), CreateDetailActivity::class.java)
                    intent.putExtra("ImgId", data[position].id)
                    intent.putExtra("IsSelfCreateDetail", true)
                    startActivity(intent)
                }
            }

            // The more icon must be registered as a child click view, or the child click listener
            // below never fires for it.
            adapter.addChildClickViewIds(R.id.ivWorksMore)
            adapter.setOnItemChildClickListener { adapter, view, position ->
                val data = adapter.data as MutableList<GetImgListBeen>
                when (view.id) {
                    R.id.ivWorksMore -> {
                        presenter.showWorksMore(requireContext(), data[position])
                    }
                }
            }

            // Management mode needs a login, and it needs at least one loaded work. Each press
            // flips the mode, the label, the end drawable and every item's isEdit.
            tvEditMyCreate.onClickEnable {
                if (!UserManagerUtils.isLogin()) {
                    startActivity(Intent(requireContext(), LoginActivity::class.java))
                    return@onClickEnable
                }
                val data = adapter.data as MutableList<GetImgListBeen>
                if (data.size <= 0) {
                    showToast("当前无作品操作，请先创作")
                    return@onClickEnable
                }
                val drawable: Drawable
                if (isEditMyCreate) {
                    isEditMyCreate = false
                    // The value is sticky, so observers that register later still get the current
                    // visibility of the delete controls.
                    LiveDataBus.with<Boolean>("VisibilityDeleteWorks")
                        .setStickyValue(false)
                    for (i in data) {
                        i.isEdit = false
                    }
                    tvEditMyCreate.text = "管理"
                    drawable = resources.getDrawable(R.drawable.icon_me_create_edit)
                } else {
                    isEditMyCreate = true
                    LiveDataBus.with<Boolean>("VisibilityDeleteWorks")
                        .setStickyValue(true)
                    for (i in data) {
                        i.isEdit = true
                    }
                    tvEditMyCreate.text = "取消"
                    drawable = resources.getDrawable(R.drawable.icon_my_create_cancel)
                }
                tvEditMyCreate.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)

                adapter.notifyDataSetChanged()

            }

            // Bus version of the management toggle, run only when true is posted. Unlike the
            // button, it skips the login check.
            LiveDataBus.with<Boolean>("MyCreateDeleteManager")
                .observe(this@HomeFragment) {
                    if (it) {
                        val data = adapter.data as MutableList<GetImgListBeen>
                        if (data.size <= 0) {
                            showToast("当前无作品操作，请先创作")
                            return@observe
                        }
                        val drawable: Drawable
                        if (isEditMyCreate) {
                            isEditMyCreate = false
                            LiveDataBus.with<Boolean>("VisibilityDeleteWorks")
                                .setStickyValue(false)
                            for (i in data) {
                                i.isEdit = false
                            }
                            tvEditMyCreate.text = "管理"
                            drawable = resources.getDrawable(R.drawable.icon_me_create_edit)
                        } else {
                            isEditMyCreate = true
                            LiveDataBus.with<Boolean>("VisibilityDeleteWorks")
                                .setStickyValue(true)
                            for (i in data) {
                                i.isEdit = true
                            }
                            tvEditMyCreate.text = "取消"
                            drawable = resources.getDrawable(R.drawable.icon_my_create_cancel)
                        }
                        tvEditMyCreate.setCompoundDrawablesWithIntrinsicBounds(
                            null,
                            null,
                            drawable,
                            null
                        )
                        adapter.notifyDataSetChanged()
                    }
                }

            // A true value reloads from page 1.
            LiveDataBus.with<Boolean>("RefreshMyCreate").observe(this@HomeFragment) {
                if (it) {
                    refreshMore()
                }
            }

            // Account cancellation changes the login state, so the list reloads and the empty
            // tip's listener is registered again to pick up the new text.
            LiveDataBus.with<Boolean>("AccountCancelResult").observe(this@HomeFragment) {
                if (it) {
                    refreshMore()
                    emptyData()
                }
            }

            LiveDataBus.with<Boolean>("LoginResult").observe(this@HomeFragment) {
                if (it) {
                    refreshMore()
                    emptyData()
                }
            }

        }

        // Starts MakeWorksService and makes the first requests only after all observers and
        // listeners are in place.
        requireContext().startService(Intent(requireContext(), MakeWorksService::class.java))
        presenter.drawGetImgList(requireContext(), pageIndex)
        presenter.getModels(requireContext())

    }

    /**
     * resetNoMoreData turns load-more back on after an earlier page marked the end, then page 1 is
     * requested again.
     */
    private fun refreshMore() {
        mBinding?.let {
            it.refresh.resetNoMoreData()
            pageIndex = 1
            presenter.drawGetImgList(requireContext(), pageIndex)
        }

    }

    /**
     * The tip is chosen when the empty layout inflates, not when this method runs.
     */
    private fun emptyData() {
        mBinding?.frameLoading?.setOnEmptyInflateListener {
            val tvEmptyTip = it.findViewById<AppCompatTextView>(R.id.tvEmptyTip)
            if (!UserManagerUtils.isLogin()) {
                tvEmptyTip.text = "登录后即可开始创作"
            } else {
                tvEmptyTip.text = "请开始你的创作吧"
            }
        }
    }

    override fun initViewInstanceState(savedInstanceState: Bundle?) {

    }

    /**
     * The first model becomes the default choice. An empty list leaves modelId and modelName
     * unchanged.
     */
    override fun setModelBeenListV(modelList: MutableList<ModelBeen>) {
        if (modelList.size > 0) {
            modelList[0].isChoice = true
            modelId = modelList[0].id
            modelName = modelList[0].modelName
        }
    }

    /**
     * If page is null, nothing is updated, and the refresh indicators are not finished either.
     */
    override fun setGetImgListDataBeenV(been: GetImgListDataBeen) {
        been.page?.let { page ->
            if (isEditMyCreate) {
                for (i in page.list) {
                    i.isEdit = true
                }
            }
            mBinding?.let {
                // Example: with total 40 at pageIndex 3, 40 <= 45, so load-more finishes with no
                // more data; at pageIndex 2, 40 > 30, so load-more stays enabled.
                if (page.total <= pageIndex * 15) {
                    it.refresh.finishLoadMore(300, true, true)
                } else {
                    it.refresh.setEnableLoadMore(true)
                }
                // Both indicators are finished, whichever gesture started the request.
                it.refresh.finishLoadMore()
                it.refresh.finishRefresh()
                // Empty versus content is decided only on page 1; an empty later page leaves the
                // grid as it is.
                if (pageIndex == 1) {
                    if (page.list.size <= 0) {
                        it.frameLoading.showEmpty()
                    } else {
                        it.frameLoading.showContent()
                    }
                }
            }

            // On page 1 the list of in-progress works is cleared, so it is rebuilt from fresh
            // data; later pages only add to it.
            if (pageIndex == 1) {
                WorksManager.cleanAllMakeWorksList()
            }
            for (i in page.list) {
                if (i.status == 0) {
                    WorksManager.addMakeWorksList(i)
                }
            }
            // Page 1 replaces the adapter's list, and any later page is appended to it.
            if (pageIndex == 1) {
                adapter.setNewInstance(page.list)
            } else {
                adapter.addData(page.list)
            }

        }
    }


}
