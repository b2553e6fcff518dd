/*
 * Callback contract reporting whether submitting feedback succeeded, as a boolean.
 */
package com.zendano.spiritual_painting_ai.mvp.handler

import play.lq_empty.base.mvp.handler.BaseHandler

interface IFeedbackHandler:BaseHandler {
    fun addFeedbackResultH(result:Boolean)
}
