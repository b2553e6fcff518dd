/*
 * View contract that receives creation detail data and the status string returned after a like.
 */
package com.zendano.spiritual_painting_ai.mvp.view

import com.zendano.spiritual_painting_ai.been.json.CreateDetailBeen

import play.lq_empty.base.mvp.view.IBaseView

interface ICreateDetailView: IBaseView {
    fun setCreateDetailBeenV(been: CreateDetailBeen)
    fun giveLikeCallbackV(status: String)
}
