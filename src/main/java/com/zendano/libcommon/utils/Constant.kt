/*
 * Holds app-wide constant values: bus channel names, MMKV storage keys, relative server endpoint
 * paths, agreement page URLs and the keys for the create page's saved draft. UserManagerUtils
 * reads TOKEN_KEY and ROLE_KEY for its login and membership checks. It also posts on the
 * tab-change, account-cancel and refresh channels and clears the create-page keys.
 */
package com.zendano.libcommon.utils

/**
 * Every member is a compile-time const, so its value is inlined at each use site and callers must
 * be rebuilt after a change.
 */
object Constant {
    //平台类型
    const val APP_TYPE = 1

    //注册类型
    const val REGISTER_TYPE = 1

    //AccountCancelResult
    const val ACCOUNT_CANCEL_RESULT_BUS = "AccountCancelResult"

    //AlipayOrderStr
    const val ALIPAY_ORDER_STR_BUS = "AlipayOrderStr"

    //WxPayOrderStr
    const val WX_PAY_ORDER_STR_BUS = "WxpPayOrderBeen"

    //RefreshUpDateVersion
    const val REFRESH_UPDATE_VERSION_BUS = "RefreshUpDateVersion"

    //RefreshMyCreate
    const val REFRESH_MY_CREATE_BUS = "RefreshMyCreate"

    //CloseCreateActivity
    const val CLOSE_CREATE_ACTIVITY_BUS = "CloseCreateActivity"

    //CloseCreateDetailActivity
    const val CLOSE_CREATE_ACTIVITY_DETAIL_BUS = "CloseCreateDetailActivity"

    //MyCreateDeleteManager
    const val MY_CREATE_DELETE_MANAGER_BUS = "MyCreateDeleteManager"

    //VisibilityDeleteWorks
    const val VISIBILITY_DELETE_WORKS_BUS = "VisibilityDeleteWorks"

    //登录结果
    const val LOGIN_RESULT_BUS = "LoginResult"

    //刷新我的信息bus
    const val REFRESH_ME_BUS = "RefreshMe"

    //底部栏切换
    const val MAIN_TAB_CHANGE_BUS = "MainTabChange"

    //登录协议key
    const val LOGIN_AGREEMENT_KEY = "loginAgreement"

    //token，登录token key
    const val TOKEN_KEY = "token"

    //签名key
    const val SIGN_KEY = "SignKey"

    //用户权限key
    const val ROLE_KEY = "RoleMember"

    //用户头像key
    const val USER_HEAD_IMG = "HeadImage"

    /**
     * Endpoint paths hold only the part after the host, and each starts with a slash.
     */
    const val userCenter = "/user/userCenter" //  用户信息

    const val multiUpload = "/file/multiUpload" //  文件上传

    const val delVisitImg = "/draw/delVisitImg" //  登录模块：删除访客图片

    const val giveLike = "/draw/giveLike" //  登录模块：点赞

    /**
     * The constant name and the path differ: requests go to /draw/getShareDatas.
     */
    const val getDrawsCreate = "/draw/getShareDatas" //  登录模块：我的创作

    const val getModels = "/draw/getModels" //  登录模块：模型列表

    const val getStyles = "/draw/getStyles" //  登录模块：style数据获取

    const val getInspirationTips = "/draw/getTips" //  登录模块：首页获取灵感列表

    const val delImg = "/draw/delImgs" //  登录模块：删除公共前台图片数据

    const val publishShare = "/draw/publishShare" //  登录模块：发布作品

    const val drawImg = "/draw/drawImg" //  登录模块：开始画画

    const val drawGetImgList = "/draw/getImgs" //  登录模块：画画信息列表

    const val checkImg = "/draw/checkImg" //  登录模块：查询画画信息

    const val imgDetail = "/draw/imgDetail" //  登录模块：图片详情

    /**
     * logout and loginOff point to different endpoints, /user/logout and /user/logoff.
     */
    const val logout = "/user/logout" //  登录模块：退出登录

    const val loginOff = "/user/logoff" //  登录模块：注销

    const val getCzConfig = "/draw/getCzConfig" //  登录模块：充值配置

    const val orderPay = "/order/pay" //  登录模块：支付

    const val prePay = "/order/prePay" //  登录模块：获取预支付订单号

    const val memberCenter = "/user/memberCenter" //  登录模块：会员等级配置数据

    const val myShare = "/draw/myShare" //  登录模块：我的发布

    const val checkVersion = "/version/checkVersion"  //  登录模块：检查更新

    const val deleteShare = "/draw/deleteShare"  //  登录模块：删除个人作品

    const val addSuggestion = "/user/addSuggestion"  //  登录模块：提交建议

    //用户-用户协议
    const val LOCATION_USER_XY =
        "https://www.app-host.example/ai-draw/userxieyi/index.html"

    //用户-隐私政策
    const val LOCATION_USER_YSZC =
        "https://www.app-host.example/ai-draw/ys/index.html"


    //--------------------create page-----------------
    const val CREATE_DRAW_CONTENT_JSON = "CreateDrawJson"

    /**
     * Kept apart from CREATE_DRAW_CONTENT_JSON, and removeCreatePageInfo resets both to an empty
     * string.
     */
    const val CREATE_DRAW_CONTENT_JSON_MJ = "CreateDrawJsonMJ"

    const val CREATE_SIMILAR_IMAGE_KEY = "SimilarImageKey"

    const val CREATE_WORDS_CONTENT = "WordsContent"

    /**
     * StyleId is stored as a string and is reset to empty.
     */
    const val CREATE_STYLE_ID = "StyleId"

    /**
     * Stored as an int, unlike the string keys around it, and removeCreatePageInfo resets it to
     * -1.
     */
    const val CREATE_IMAGE_SIZE_INDEX = "ImageSizeIndex"

    const val CREATE_NEGATIVE_DESCRIPTION_CONTENT = "NegativeDescription"

    const val CREATE_IS_HIGH_DEFINITION = "IsHighDefinition"

    const val CREATE_IS_FAST_TRACK = "IsFastTrack"

    const val CREATE_SIMILAR_IMAGE_URL = "SimilarImageUrl"

    //微信appId
    const val WX_APPID = "YOUR_WX_APPID"

    /**
     * If used as a FileProvider authority, it must match the authority declared for that provider
     * exactly.
     */
    const val FILE_PROVIDE_PATH = "com.zendano.spiritual_painting_ai.provider.fileProvide"
}
