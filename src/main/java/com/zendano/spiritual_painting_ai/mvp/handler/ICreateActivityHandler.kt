/*
 * Callback contract for the creation screen, covering the whole drawing flow: image upload
 * results, drawing detail, style list, recharge configuration, the drawing result and image
 * deletion. Each method hands one parsed response object or boolean outcome to the screen. The
 * handler is also asked to show the membership prompt.
 */
package com.zendano.spiritual_painting_ai.mvp.handler

import android.content.Context
import com.zendano.spiritual_painting_ai.been.json.CreateDetailBeen
import com.zendano.spiritual_painting_ai.been.json.DrawImgBeen
import com.zendano.spiritual_painting_ai.been.json.GetCZConfigBeen
import com.zendano.spiritual_painting_ai.been.json.StyleBeen
import com.zendano.spiritual_painting_ai.been.json.UpLoadImgFileBeen
import play.lq_empty.base.mvp.handler.BaseHandler

interface ICreateActivityHandler : BaseHandler {
    /**
     * 上传文件结果回调
     */
    fun setUpLoadImgFileBeenH(been: UpLoadImgFileBeen)

    /**
     * 获取作图详情结果
     */
    fun setCreateDetailBeenH(been: CreateDetailBeen)

    /**
     * 风格列表请求结果回调
     */
    fun setStyleBeenListH(styleBeenList: MutableList<StyleBeen>)

    /**
     * 获取充值配置信息
     */
    fun setGetCZConfigBeenH(been: GetCZConfigBeen)

    /**
     * 显示开通会员
     */
    fun showOpenMemberPopH(context: Context)

    /**
     * 作图结果回调
     */
    fun setDrawImgBeenH(been: DrawImgBeen)

    /**
     * 删除图片结果
     */
    fun setDelImageResult(result: Boolean)
}
