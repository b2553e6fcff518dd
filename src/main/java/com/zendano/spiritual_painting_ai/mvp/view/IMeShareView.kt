/*
 * View contract that receives shared-item data and the Boolean result of deleting a share.
 */
package com.zendano.spiritual_painting_ai.mvp.view

import com.zendano.spiritual_painting_ai.been.json.MeShareBeen

import play.lq_empty.base.mvp.view.IBaseView

interface IMeShareView:IBaseView {
    fun setMeShareBeenV(been: MeShareBeen)
    fun deleteShareResultV(result: Boolean)
}
