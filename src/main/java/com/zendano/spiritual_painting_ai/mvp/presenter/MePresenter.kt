/*
 * Drives the profile screen. userCenter fetches account data, and the handler caches the two
 * WeChat image URLs before passing the data to the view. The logout confirmation calls
 * model.loginOut, and the result callback clears stored user info. The customer popups reuse the
 * cached URLs, so they receive empty strings until the first userCenter result arrives.
 */
package com.zendano.spiritual_painting_ai.mvp.presenter

import android.content.Context
import com.lxj.xpopup.XPopup
import com.zendano.libcommon.utils.UserManagerUtils
import com.zendano.spiritual_painting_ai.been.json.ScoreConfigBeen
import com.zendano.spiritual_painting_ai.been.json.UserCenterBeen
import com.zendano.spiritual_painting_ai.mvp.handler.IMeHandler
import com.zendano.spiritual_painting_ai.mvp.model.MeModel
import com.zendano.spiritual_painting_ai.mvp.view.IMeView
import com.zendano.spiritual_painting_ai.ui.pop.CommonPop
import com.zendano.spiritual_painting_ai.ui.pop.CustomerInfoPop
import com.zendano.spiritual_painting_ai.ui.pop.ScoreBuyPop
import play.lq_empty.base.mvp.presenter.BasePresenter

class MePresenter : BasePresenter<IMeView>() {

    private val model = createModel(MeModel())

    /**
     * Holds an empty string until setUserCenterBeenH runs. After that it holds the URL from the
     * latest result.
     */
    private var wxCustomerImg = ""

    private var wxQunImg = ""

    private val handler: IMeHandler = object : IMeHandler {
        override fun setUserCenterBeenH(been: UserCenterBeen) {
            // Caching the URLs here lets the customer popups open later without another request.
            wxCustomerImg = been.wxCustomerImg
            wxQunImg = been.wxQunImg
            view?.setUserCenterBeenV(been)
        }

        override fun setLoginOutResult(result: Boolean) {
            // The clean-up, the logout event and the toast all run whatever value result holds.
            UserManagerUtils.cleanUserInfo()
            UserManagerUtils.accountLoginOutBus()
            view?.showToast("退出登陆成功！")
        }

        override fun showToast(msg: String) {
            view?.showToast(msg)
        }
    }

    init {
        model.setModelHandler(handler)
    }

    fun userCenter(context: Context) {
        model.userCenter(context)
    }

    /**
     * 展示退出账号提示框
     */
    fun showExitAppPop(context: Context) {
        XPopup.Builder(context)
            .asCustom(
                CommonPop(
                    context,
                    "您确定要退出账号吗？",
                    "制作数据依然存在",
                    {
                        //退出登录
                        model.loginOut(context)
                    },
                    {
                    }
                )
            )
            .show()
    }

    /**
     * 展示充值弹框
     */
    fun showScorePop(context: Context,scoreNum: String, list: MutableList<ScoreConfigBeen>){
        // scoreNum and the price list reach ScoreBuyPop exactly as given, so the caller supplies
        // both.
        XPopup.Builder(context)
            .asCustom(
                ScoreBuyPop(context,scoreNum,list)
            )
            .show()
    }

    /**
     * 展示客服微信弹框
     */
    fun showCustomerPopSingle(context: Context){
        showCustomerPop(context,wxCustomerImg)
    }

    /**
     * 展示群微信弹框
     */
    fun showCustomerPopQun(context: Context){
        // This reads the cached group image URL at click time. A later userCenter result changes
        // what the next popup shows.
        showCustomerPop(context,wxQunImg)
    }

    /**
     * This is public, so a caller can pass any URL directly instead of using the cached ones.
     */
    fun showCustomerPop(context: Context, imgUrl: String) {
        XPopup.Builder(context)
            .asCustom(
                CustomerInfoPop(context,imgUrl)
            )
            .show()
    }
}
