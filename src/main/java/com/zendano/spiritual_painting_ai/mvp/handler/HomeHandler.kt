/*
 * Callback contract for the home screen, receiving the model list and one page of image list data
 * from separate requests.
 */
package com.zendano.spiritual_painting_ai.mvp.handler

import com.zendano.spiritual_painting_ai.been.json.GetImgListDataBeen
import com.zendano.spiritual_painting_ai.been.json.ModelBeen
import play.lq_empty.base.mvp.handler.BaseHandler

interface HomeHandler :BaseHandler{
    /**
     * 模型列表请求结果回调
     */
    fun setModelBeenListH(modelList: MutableList<ModelBeen>)

    /**
     * 图片列表结果回调
     */
    fun setGetImgListDataBeenH(been: GetImgListDataBeen)
}
