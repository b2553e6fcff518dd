/*
 * View contract for the home screen, receiving a mutable list of models and image list data from
 * its presenter.
 */
package com.zendano.spiritual_painting_ai.mvp.view

import com.zendano.spiritual_painting_ai.been.json.GetImgListDataBeen
import com.zendano.spiritual_painting_ai.been.json.ModelBeen

import play.lq_empty.base.mvp.view.IBaseView

interface IHomeView: IBaseView {
    fun setModelBeenListV(modelList: MutableList<ModelBeen>)
    fun setGetImgListDataBeenV(been: GetImgListDataBeen)
}
