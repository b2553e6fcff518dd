/*
 * Base model for this app's MVP models, typed by the handler they report to; subclasses call
 * createNetApi to get the Retrofit service for their requests.
 */
package com.zendano.spiritual_painting_ai.mvp

import com.zendano.spiritual_painting_ai.net.SpiritualPaintingAIApi
import play.lq_empty.base.mvp.handler.BaseHandler
import play.lq_empty.base.mvp.model.BaseModel
import play.lq_empty.base.net.RetrofitManager

abstract class BaseSpiritualPaintingModel<H : BaseHandler> : BaseModel<H>() {
    fun createNetApi(): SpiritualPaintingAIApi =
        RetrofitManager.getInstance().setCreate(SpiritualPaintingAIApi::class.java)
}
