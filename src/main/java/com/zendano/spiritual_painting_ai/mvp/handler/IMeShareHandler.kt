/*
 * Callback contract for the user's shares: share data and whether a deletion succeeded.
 */
package com.zendano.spiritual_painting_ai.mvp.handler

import com.zendano.spiritual_painting_ai.been.json.MeShareBeen
import play.lq_empty.base.mvp.handler.BaseHandler

interface IMeShareHandler:BaseHandler {
    fun setMeShareBeenH(been:MeShareBeen)

    fun deleteShareResultH(result:Boolean)
}
