package com.zendano.spiritual_painting_ai.been.bus

/**
 * 微信回调的通知（type 1: 授权登录, 2: 发送消息到微信）
 */
class WeiXin(var type: Int, var errCode: Int, var code: String?)
