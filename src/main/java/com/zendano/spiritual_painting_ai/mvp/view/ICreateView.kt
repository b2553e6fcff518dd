/*
 * View contract for the creation list screen, receiving model entries as a mutable list plus
 * creation list data.
 */
package com.zendano.spiritual_painting_ai.mvp.view

import com.zendano.spiritual_painting_ai.been.json.CreateListDataBeen
import com.zendano.spiritual_painting_ai.been.json.ModelBeen

import play.lq_empty.base.mvp.view.IBaseView

interface ICreateView:IBaseView {
    fun setModelBeenListV(beenList: MutableList<ModelBeen>)
    fun setCreateListDataBeenV(been: CreateListDataBeen)
}
