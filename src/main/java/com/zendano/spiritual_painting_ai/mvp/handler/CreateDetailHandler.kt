/*
 * Callback contract for the creation-detail screen: it receives the loaded detail data and the
 * string status of a like request.
 */
package com.zendano.spiritual_painting_ai.mvp.handler

import com.zendano.spiritual_painting_ai.been.json.CreateDetailBeen
import play.lq_empty.base.mvp.handler.BaseHandler

interface CreateDetailHandler : BaseHandler {
    /**
     * 获取作图详情结果
     */
    fun setCreateDetailBeenH(been: CreateDetailBeen)

    /**
     * 点赞结果回调
     */
    fun giveLikeCallbackH(status: String)
}
