/*
 * Carries user centre data: profile, score, role, membership expiry and links, plus a mutable list
 * of ScoreConfigBeen purchase options. Only score is nullable; other strings default to empty.
 */
package com.zendano.spiritual_painting_ai.been.json

import java.util.ArrayList

/**
 * 用户中心being
 */
class UserCenterBeen {
    var headImg                = "" //头像
    var nickName               = "" //昵称
    var score                  : String? = null // 分数
    var role                       = 1 //角色，1普通用户，2会员，3黑户
    /**
     * Defaults to 0 until set.
     */
    var memberExpireDate     : Long = 0 //会员到期时间
    var scoreConfig     : MutableList<ScoreConfigBeen> = ArrayList() //购买分数规则
    var user_xy_url                = "" // 服务协议
    var user_yszc_url              = "" // 隐私政策
    var customerUrl                = "" // 在线客服
    var wxCustomerImg              = "" //微信客服
    var wxQunImg               = "" //微信群
}
