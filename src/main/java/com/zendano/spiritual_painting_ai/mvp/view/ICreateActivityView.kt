/*
 * View contract for the creation screen, receiving a style list, creation detail data and
 * GetCZConfigBeen data.
 */
package com.zendano.spiritual_painting_ai.mvp.view

import com.zendano.spiritual_painting_ai.been.json.CreateDetailBeen
import com.zendano.spiritual_painting_ai.been.json.GetCZConfigBeen
import com.zendano.spiritual_painting_ai.been.json.StyleBeen

import play.lq_empty.base.mvp.view.IBaseView

interface ICreateActivityView: IBaseView {
    fun setStyleBeenListV(styleBeenList: MutableList<StyleBeen>)
    fun setCreateDetailBeenV(been: CreateDetailBeen)
    fun setGetCZConfigBeenV(been: GetCZConfigBeen)
    /**
     * The body is empty by default, so implementers may skip overriding it, and calling it then
     * does nothing.
     */
    fun cleanChoiceDataModel(){

    }
}
