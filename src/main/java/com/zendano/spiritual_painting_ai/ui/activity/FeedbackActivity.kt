/*
 * Collects feedback text and an email address and hands them to the presenter. The screen closes
 * once addFeedbackResultV is called, whatever the result value is. Both inputs are trimmed before
 * they are sent, so text made only of spaces reaches the presenter as an empty string.
 */
package com.zendano.spiritual_painting_ai.ui.activity

import android.content.Intent
import com.zendano.spiritual_painting_ai.R
import com.zendano.spiritual_painting_ai.databinding.ActivityFeedbackBinding
import com.zendano.spiritual_painting_ai.mvp.presenter.FeedbackPresenter
import com.zendano.spiritual_painting_ai.mvp.view.IFeedbackView
import play.lq_empty.base.ext.onClickEnable
import play.lq_empty.base.ui.activity.BaseMvpVBActivity

/**
 * 意见反馈
 */
class FeedbackActivity : BaseMvpVBActivity<ActivityFeedbackBinding, IFeedbackView, FeedbackPresenter>(),
    IFeedbackView {

    override fun createPresenter(): FeedbackPresenter {
        return FeedbackPresenter()
    }

    override fun initActivityStatus() {
    }

    override fun initIntentData(intent: Intent) {
    }

    override fun initView() {
        super.initView()
        setTitleBar(R.color.baseColor, false)

        mBinding?.let { binding ->
            binding.nav.modifyTitle("意见反馈")

            binding.butSubmit.onClickEnable() {
                val content = binding.editContent.text.toString().trim()
                val email = binding.editEmail.text.toString().trim()

                // Any check of empty content or email is left to the presenter, because this click
                // sends both values as they are.
                presenter.addSuggestion(this,content,email)
            }
        }

    }

    override fun addFeedbackResultV(result: Boolean) {
        finish()
    }
}
