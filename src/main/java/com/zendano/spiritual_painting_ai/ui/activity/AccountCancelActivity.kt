/*
 * Screen for cancelling the user's account. It sets the title bar colour and the title, and its
 * button hands the text typed in the content field to the presenter's loginOff. When the presenter
 * answers through setAccountCancelResultV, the screen posts true on the AccountCancelResult bus
 * and closes.
 */
package com.zendano.spiritual_painting_ai.ui.activity

import android.content.Intent
import com.zendano.spiritual_painting_ai.R
import com.zendano.spiritual_painting_ai.databinding.ActivityAccountCancelBinding
import com.zendano.spiritual_painting_ai.mvp.presenter.AccountCancelPresenter
import com.zendano.spiritual_painting_ai.mvp.view.IAccountCancelView
import play.lq_empty.base.ext.onClickEnable
import play.lq_empty.base.ui.activity.BaseMvpVBActivity
import play.lq_empty.base.ui.livedata.LiveDataBus

class AccountCancelActivity :
    BaseMvpVBActivity<ActivityAccountCancelBinding, IAccountCancelView, AccountCancelPresenter>(),
    IAccountCancelView {

    override fun createPresenter(): AccountCancelPresenter = AccountCancelPresenter()

    override fun initIntentData(intent: Intent) {
    }

    override fun initView() {
        super.initView()
        setTitleBar(R.color.baseColor, false)
        mBinding?.let {
            it.nav.modifyTitle("注销账号")
        }

        mBinding?.let { bind ->
            bind.butAccountCancel.onClickEnable {
                // The text is read when the button is clicked and passed on as typed, so it may be
                // empty.
                val content = bind.editAccountCancelContent.text.toString()
                presenter.loginOff(this, content)
            }
        }
    }

    override fun initActivityStatus() {
    }

    override fun setAccountCancelResultV(result: Boolean) {
        // Listeners of AccountCancelResult receive true whatever result is passed in.
        LiveDataBus.with<Boolean>("AccountCancelResult").value = true
        finish()
    }
}
