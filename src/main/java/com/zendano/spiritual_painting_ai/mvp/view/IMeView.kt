/*
 * View contract that receives user center data through a single UserCenterBeen callback.
 */
package com.zendano.spiritual_painting_ai.mvp.view

import com.zendano.spiritual_painting_ai.been.json.UserCenterBeen

import play.lq_empty.base.mvp.view.IBaseView

interface IMeView: IBaseView {
    fun setUserCenterBeenV(been: UserCenterBeen)
}
