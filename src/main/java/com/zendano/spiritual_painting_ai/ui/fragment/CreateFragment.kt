/*
 * Hosts a horizontal strip of model tabs above a pager of CreateContentFragment pages that cannot
 * be swiped. In initView, page 0 is built with ModelId "-1" before the models are requested. When
 * getModels answers in setModelBeenListV, one page per model is appended with that model's id, the
 * first model is chosen, and the pager moves to page 1. The model at tab position i is shown on
 * pager page i + 1. The titles and fragments lists are handed to BasePagerAdapter once and then
 * grown in place.
 */
package com.zendano.spiritual_painting_ai.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.zendano.spiritual_painting_ai.adapter.ModelAdapter
import com.zendano.spiritual_painting_ai.been.json.CreateListDataBeen
import com.zendano.spiritual_painting_ai.been.json.ModelBeen
import com.zendano.spiritual_painting_ai.databinding.FragmentCreateBinding
import com.zendano.spiritual_painting_ai.mvp.presenter.CreatePresenter
import com.zendano.spiritual_painting_ai.mvp.view.ICreateView

import play.lq_empty.base.ui.adapter.BasePagerAdapter
import play.lq_empty.base.ui.fragment.BaseMvpVMFragment

class CreateFragment : BaseMvpVMFragment<FragmentCreateBinding, ICreateView, CreatePresenter>(),
    ICreateView {

    /**
     * Null until initView runs, and setModelBeenListV notifies it through a safe call.
     */
    private var pageAdapter: BasePagerAdapter<Fragment, String>? = null
    private val modelAdapter: ModelAdapter by lazy { ModelAdapter() }
    /**
     * Kept in parallel with fragments: index n holds the title and the page for pager item n.
     */
    private var titles: MutableList<String> = mutableListOf()
    private var fragments: MutableList<Fragment> = mutableListOf()
    /**
     * The id of the chosen model, set when models load and on each tap.
     */
    private var modelId: String = ""

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentCreateBinding {
        return FragmentCreateBinding.inflate(inflater, container, false)
    }

    override fun initView(view: View) {
        mBinding?.run {

            // Only one model is marked chosen; the pager jumps to the tapped model's page, one
            // after the fixed page 0.
            modelAdapter.setOnItemClickListener { adapter, _, position ->
                val models = adapter.data as MutableList<ModelBeen>
                for (been in models) {
                    been.isChoice = false
                }
                models[position].isChoice = true
                modelId = models[position].id
                // For example, tapping the third tab (position 2) shows pager page 3, since page 0
                // is the extra "-1" page.
                vpCreateContent.currentItem = position + 1
                modelAdapter.notifyDataSetChanged()
            }

            // The fixed first page has an empty title and asks for model id "-1".
            titles.add("")
            val fragment = CreateContentFragment()
            val bundle = Bundle()
            bundle.putString("ModelId", "-1")
            fragment.arguments = bundle
            fragments.add(fragment)
            pageAdapter = BasePagerAdapter(parentFragmentManager, fragments, titles)
            vpCreateContent.adapter = pageAdapter
            // With swiping turned off, the pager changes page only through the tab clicks and the
            // initial jump.
            vpCreateContent.setNoScroll(true)
            rvCreateTab.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            rvCreateTab.adapter = modelAdapter
        }
        // Requested after the pager adapter is attached, so the response can notify it of the
        // added pages.
        presenter.getModels(requireContext())
    }

    override fun initViewInstanceState(savedInstanceState: Bundle?) {}

    override fun createPresenter(): CreatePresenter {
        return CreatePresenter()
    }

    private fun firstData() {

    }

    override fun setModelBeenListV(modelList: MutableList<ModelBeen>) {
        // Choosing the first model here matches the jump to pager page 1 below.
        if (modelList.size > 0) {
            modelList[0].isChoice = true
            modelId = modelList[0].id
        }
        for (been in modelList) {
            titles.add(been.modelName)
            val fragment = CreateContentFragment()
            val bundle = Bundle()
            bundle.putString("ModelId", been.id)
            fragment.arguments = bundle
            fragments.add(fragment)
        }
        // The adapter holds the same titles and fragments lists, so notifying it is enough for the
        // new pages to show.
        pageAdapter?.notifyDataSetChanged()
        // With no models the pager stays on page 0.
        if (modelList.size > 0) mBinding?.vpCreateContent?.currentItem = 1
        modelAdapter.setNewInstance(modelList)
    }

    override fun setCreateListDataBeenV(been: CreateListDataBeen) {

    }
}
