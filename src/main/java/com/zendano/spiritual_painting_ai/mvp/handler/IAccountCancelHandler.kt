/*
 * Callback contract reporting the account-cancellation result as a boolean.
 */
package com.zendano.spiritual_painting_ai.mvp.handler

import play.lq_empty.base.mvp.handler.BaseHandler

interface IAccountCancelHandler:BaseHandler {
    fun setAccountCancelResultH(result:Boolean)
}
