/*
 * Presenter for the creation list, which forwards model-list and paged-drawing requests to
 * CreateModel. Results come back through the handler registered in init and go to the view if one
 * is attached.
 */
package com.zendano.spiritual_painting_ai.mvp.presenter

import android.content.Context

import com.zendano.spiritual_painting_ai.been.json.CreateListDataBeen
import com.zendano.spiritual_painting_ai.been.json.ModelBeen
import com.zendano.spiritual_painting_ai.mvp.handler.ICreateHandler
import com.zendano.spiritual_painting_ai.mvp.model.CreateModel
import com.zendano.spiritual_painting_ai.mvp.view.ICreateView

import play.lq_empty.base.mvp.presenter.BasePresenter

/**
 * 创建
 */
class CreatePresenter : BasePresenter<ICreateView>() {

    private val createModel: CreateModel = createModel(CreateModel())

    private val createHandler = object : ICreateHandler {
        override fun setModelBeenListH(beenList: MutableList<ModelBeen>) {
            view?.setModelBeenListV(beenList)
        }

        override fun setCreateListDataBeenH(been: CreateListDataBeen) {
            view?.setCreateListDataBeenV(been)
        }

        override fun showToast(msg: String) {
            view?.showToast(msg)
        }

    }

    /**
     * Links the model to the handler so the results of getModels and getDrawsCreate reach the
     * view.
     */
    init {
        createModel.setModelHandler(createHandler)
    }


    fun getModels(context: Context) {
        createModel.getModels(context)
    }

    /**
     * pageIndex and modelId are passed on unchanged; results arrive via setCreateListDataBeenH.
     */
    fun getDrawsCreate(context: Context, pageIndex: Int, modelId: String) {
        createModel.getDrawsCreate(context, pageIndex, modelId)
    }


}
