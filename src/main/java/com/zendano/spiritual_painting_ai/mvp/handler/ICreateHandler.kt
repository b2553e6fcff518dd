/*
 * Callback contract for the creation list screen: one call delivers list data, another delivers
 * the model list, each from its own request.
 */
package com.zendano.spiritual_painting_ai.mvp.handler

import com.zendano.spiritual_painting_ai.been.json.CreateListDataBeen
import com.zendano.spiritual_painting_ai.been.json.ModelBeen
import play.lq_empty.base.mvp.handler.BaseHandler

interface ICreateHandler : BaseHandler {
    /**
     * 列表数据回调
     */
    fun setCreateListDataBeenH(been: CreateListDataBeen)

    /**
     * 模型列表请求回调
     */
    fun setModelBeenListH(beenList: MutableList<ModelBeen>)
}
