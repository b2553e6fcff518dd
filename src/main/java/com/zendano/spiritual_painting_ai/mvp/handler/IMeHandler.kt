/*
 * Callback contract for the user centre: user data and the logout result as a boolean.
 */
package com.zendano.spiritual_painting_ai.mvp.handler

import com.zendano.spiritual_painting_ai.been.json.UserCenterBeen
import play.lq_empty.base.mvp.handler.BaseHandler

interface IMeHandler : BaseHandler {
    fun setUserCenterBeenH(been: UserCenterBeen)

    fun setLoginOutResult(result: Boolean)
}
