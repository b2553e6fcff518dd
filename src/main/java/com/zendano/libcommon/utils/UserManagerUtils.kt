/*
 * Reads and resets the signed-in user's state in MMKV storage. It also posts LiveDataBus events
 * that switch the main tab and announce a logout or a refresh.
 */
package com.zendano.libcommon.utils

import android.text.TextUtils

import play.lq_empty.base.ui.livedata.LiveDataBus
import play.lq_empty.base.util.MMKVUtil

object UserManagerUtils {

    /**
     * Logged in means a non-empty stored token, and cleanUserInfo writes an empty token, so
     * isLogin returns false afterwards.
     */
    fun isLogin(): Boolean {
        return !TextUtils.isEmpty(MMKVUtil.getMKV().decodeString(Constant.TOKEN_KEY))
    }

    /**
     * Role values above 1 count as member, and the 1 written by cleanUserInfo does not.
     */
    fun isMember(): Boolean {
        return (MMKVUtil.getMKV().decodeInt(Constant.ROLE_KEY) > 1)
    }
    fun cleanUserInfo() {
        MMKVUtil.getMKV().encode(Constant.TOKEN_KEY, "")
        MMKVUtil.getMKV().encode(Constant.ROLE_KEY, 1)
    }

    /**
     * Both bus methods post tab index 0 before their own flag.
     */
    fun accountLoginOutBus() {
        LiveDataBus.with<Int>(Constant.MAIN_TAB_CHANGE_BUS).value = 0
        LiveDataBus.with<Boolean>(Constant.ACCOUNT_CANCEL_RESULT_BUS).value = true
    }

    fun refreshCreateBus(){
        LiveDataBus.with<Int>(Constant.MAIN_TAB_CHANGE_BUS).value = 0
        LiveDataBus.with<Boolean>(Constant.REFRESH_MY_CREATE_BUS).value = true
    }

    fun removeCreatePageInfo(){
        MMKVUtil.getMKV().encode(Constant.CREATE_SIMILAR_IMAGE_KEY,"")
        MMKVUtil.getMKV().encode(Constant.CREATE_SIMILAR_IMAGE_URL,"")
        MMKVUtil.getMKV().encode(Constant.CREATE_WORDS_CONTENT,"")
        MMKVUtil.getMKV().encode(Constant.CREATE_STYLE_ID,"")
        MMKVUtil.getMKV().encode(Constant.CREATE_IMAGE_SIZE_INDEX,-1)
        MMKVUtil.getMKV().encode(Constant.CREATE_NEGATIVE_DESCRIPTION_CONTENT,"")
        MMKVUtil.getMKV().encode(Constant.CREATE_DRAW_CONTENT_JSON_MJ,"")
        MMKVUtil.getMKV().encode(Constant.CREATE_DRAW_CONTENT_JSON,"")
    }

}
