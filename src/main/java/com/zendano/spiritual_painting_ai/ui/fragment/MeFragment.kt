/*
 * Runs the account tab. initView creates the recharge helper, attaches a debounced handler to each
 * row and subscribes to the payment, account-cancel, login and refresh buses with the fragment as
 * lifecycle owner. Login state drives the screen along two paths. isLoginControl shows or hides
 * the account rows and, when logged out, resets the stored fields and texts. userCenter asks the
 * presenter, and setUserCenterBeenV copies the answer into fields and views. The click and
 * observer classes receive this fragment, whose state fields are internal and so reachable by
 * them.
 */
package com.zendano.spiritual_painting_ai.ui.fragment

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.zendano.libcommon.utils.Constant
import com.zendano.libcommon.utils.UserManagerUtils
import com.zendano.spiritual_painting_ai.R
import com.zendano.spiritual_painting_ai.been.json.ScoreConfigBeen
import com.zendano.spiritual_painting_ai.been.json.UserCenterBeen
import com.zendano.spiritual_painting_ai.been.json.WxPrePayBeen
import com.zendano.spiritual_painting_ai.bridge.IRechargeAmount
import com.zendano.spiritual_painting_ai.bridge.RechargeAmountImpl
import com.zendano.spiritual_painting_ai.databinding.FragmentMeBinding
import com.zendano.spiritual_painting_ai.mvp.presenter.MePresenter
import com.zendano.spiritual_painting_ai.mvp.view.IMeView
import com.zendano.spiritual_painting_ai.ui.activity.LoginActivity
import com.zendano.spiritual_painting_ai.ui.activity.WebRuleActivity
import play.lq_empty.base.ext.onClickEnable
import play.lq_empty.base.ui.fragment.BaseMvpVMFragment
import play.lq_empty.base.ui.livedata.LiveDataBus
import play.lq_empty.base.util.TimeManagerUtil

/**
 * 我的
 */
class MeFragment : BaseMvpVMFragment<FragmentMeBinding, IMeView, MePresenter>(), IMeView {

    /**
     * Null until initView assigns a new helper, which happens each time the view is built.
     */
    internal var rechargeAmount: IRechargeAmount? = null

    // Filled from the user center; the agreement links start at the local pages so they open
    // while logged out.
    internal var customerUrl = ""
    internal var userXY = Constant.LOCATION_USER_XY
    internal var userYSZC = Constant.LOCATION_USER_YSZC
    /**
     * Kept as text; it is "0" when logged out or when the server sends no score.
     */
    internal var score = "0"
    internal var scoreConfig: MutableList<ScoreConfigBeen> = ArrayList()

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentMeBinding.inflate(inflater, container, false)

    override fun createPresenter(): MePresenter {
        return MePresenter()
    }

    override fun initView(view: View) {
        super.initView(view)
        // Needs the host activity, so it is made here rather than at construction; requireActivity
        // throws if the fragment is not attached.
        rechargeAmount = RechargeAmountImpl(requireActivity()).apply { initWxApi() }
        mBinding?.let {
            it.root.onClickEnable(UserCenterNoOpClick)
            it.tvRoleTypeEsc.onClickEnable(RoleTypeNoOpClick)
            it.llUserHead.onClickEnable(LoginCheckClick(this))
            it.tvNickName.onClickEnable(LoginCheckClick(this))
            it.butOpenMember.onClickEnable(OpenMemberClick(this))
            it.llMemberBg.onClickEnable(OpenMemberPageClick(this))
            it.rlScoreBuy.onClickEnable(ScorePopClick(this))
            it.rlMeShare.onClickEnable(ShareClick(this))
            it.rlFeedback.onClickEnable(FeedbackClick(this))
            it.rlWxCustomer.onClickEnable(CustomerServiceClick(this))
            it.rlWxCustomerQun.onClickEnable(CustomerQunPopClick(this))
            it.rlUserXY.onClickEnable(UserAgreementClick(this))
            it.rlUserYSZC.onClickEnable(PrivacyPolicyClick(this))
            it.rlAccountCancel.onClickEnable(AccountCancelClick(this))
            it.rlExitAccount.onClickEnable(ExitAppPopClick(this))

            // Each observer is tied to this fragment's lifecycle, so it stops receiving values
            // once the fragment is destroyed.
            LiveDataBus.with<String>(Constant.ALIPAY_ORDER_STR_BUS).observe(this, AliPayObserver(this))
            LiveDataBus.with<WxPrePayBeen>(Constant.WX_PAY_ORDER_STR_BUS).observe(this, WxPayObserver(this))
            LiveDataBus.with<Boolean>(Constant.ACCOUNT_CANCEL_RESULT_BUS).observe(this, HeadResetObserver(it, this))
            LiveDataBus.with<Boolean>(Constant.LOGIN_RESULT_BUS).observe(this, UserCenterVisibilityObserver(this, it))
            LiveDataBus.with<Boolean>(Constant.REFRESH_ME_BUS).observe(this, UserCenterRefreshObserver(this))
        }
        // The stored login state is applied first, so a logged-out user sees the defaults; only a
        // logged-in user triggers the user-center request.
        isLoginControl(UserManagerUtils.isLogin())
        if (UserManagerUtils.isLogin()) {
            userCenter()
        }
    }

    /**
     * Opens the login screen when logged out and answers false.
     */
    internal fun isLoginIntent(): Boolean {
        if (!UserManagerUtils.isLogin()) {
            startActivity(Intent(requireContext(), LoginActivity::class.java))
            return false
        }
        return true
    }

    internal fun userCenter() {
        presenter.userCenter(requireContext())
    }

    /**
     * Logged out: the account rows are hidden and the user texts go back to their defaults.
     */
    internal fun isLoginControl(isLogin: Boolean) {
        mBinding?.let {
            // GONE rather than INVISIBLE, so the hidden rows give up their space.
            val visibility = if (isLogin) View.VISIBLE else View.GONE
            it.rlAccountCancel.visibility = visibility
            it.rlExitAccount.visibility = visibility
            if (!isLogin) {
                score = "0"
                scoreConfig = ArrayList()
                customerUrl = ""
                it.ivUserHead.setImageResource(R.drawable.icon_defualt_head)
                it.tvNickName.text = "点击登录"
                it.tvMeScore.text = score
                // Role 1 selects the non-member texts, and on that path the 0 expiry date is never
                // read.
                showMemberState(1, 0)
            }
        }
    }

    internal fun intentWeb(title: String, url: String) {
        val intent = Intent(requireContext(), WebRuleActivity::class.java)
        // Both values travel as Intent string extras under these two keys.
        intent.putExtra("LoadUrl", url)
        intent.putExtra("WebTitle", title)
        startActivity(intent)
    }

    override fun setUserCenterBeenV(been: UserCenterBeen) {
        customerUrl = been.customerUrl
        userXY = been.user_xy_url
        userYSZC = been.user_yszc_url
        // A null score from the server becomes "0", matching the logged-out default.
        score = been.score ?: "0"
        scoreConfig = been.scoreConfig
        mBinding?.let {
            Glide.with(this).load(been.headImg).placeholder(R.drawable.icon_defualt_head)
                .error(R.drawable.icon_defualt_head).into(it.ivUserHead)
            it.tvNickName.text = been.nickName
            it.tvMeScore.text = score
            showMemberState(been.role, been.memberExpireDate)
        }
        // Runs after the fields are filled; with true it only shows the account rows and resets
        // nothing.
        isLoginControl(true)
    }

    /**
     * role: 2 is a member; 1 (and 3) are not.
     */
    private fun showMemberState(role: Int, memberExpireDate: Long) {
        mBinding?.let {
            // Any role other than 2, including 0 or an unknown value, takes the non-member branch.
            if (role == 2) {
                it.tvRoleTypeEsc.text = "会员"
                it.tvMemberTipDes.text = "会员有效期至"
                it.tvMemberTipDesSub.text = TimeManagerUtil.getYYMMDDHM(memberExpireDate)
                it.butOpenMember.text = "立即续费"
            } else {
                it.tvRoleTypeEsc.text = "普通用户"
                it.tvMemberTipDes.text = "开通会员"
                it.tvMemberTipDesSub.text = "畅享无限绘画"
                it.butOpenMember.text = "立即开通"
            }
        }
    }
}
