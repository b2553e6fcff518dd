/*
 * Splash screen that gates entry on the loginAgreement flag stored in MMKV. If the flag is true,
 * the countdown view is shown and started after 300 ms. If it is false, a popup that cannot be
 * dismissed by touch or back lets the user accept or refuse. Accepting shows and starts the
 * countdown, and refusing ends the process. When the countdown finishes, MainActivity starts and
 * the splash is finished, so back does not return to it.
 */
package com.zendano.spiritual_painting_ai.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import com.lxj.xpopup.XPopup
import com.zendano.libcommon.utils.UserManagerUtils
import com.zendano.spiritual_painting_ai.MainActivity
import com.zendano.spiritual_painting_ai.databinding.ActivitySplashBinding
import com.zendano.spiritual_painting_ai.ui.pop.ShowUserAgreementPop
import play.lq_empty.base.ext.onClickEnable
import play.lq_empty.base.ui.activity.BaseViewBindingActivity
import play.lq_empty.base.util.MMKVUtil

class SplashActivity : BaseViewBindingActivity<ActivitySplashBinding>() {

    override fun initViewInstanceState(savedInstanceState: Bundle?) {

    }

    override fun initIntentData(intent: Intent) {

    }

    override fun initView() {
        setStatusBarFullTransparent()
        val binding = mBinding
        binding?.apply {
            // The countdown length is set first while the view stays hidden; nothing starts until
            // one of the two start paths below runs.
            cdView.setLoadingTime(3)

            cdView.visibility = View.GONE

            cdView.setOnLoadingFinishListener {
                cdView.stopAnimator()
                startActivity(Intent(this@SplashActivity, MainActivity::class.java))
                finish()
            }

            // A tap only stops the animator; this handler does not itself open MainActivity.
            cdView.onClickEnable {
                cdView.stopAnimator()
            }
            //清除模板界面信息
            UserManagerUtils.removeCreatePageInfo()
            val hasAgreement = MMKVUtil.getMKV().decodeBool("loginAgreement", false)
            if (hasAgreement) {
                binding.cdView.visibility = View.VISIBLE
                // On the stored-flag path, start runs 300 ms later on the main looper rather than
                // at once.
                Handler(Looper.getMainLooper()).postDelayed({
                    binding.cdView.start()
                }, 300L)
            } else {
                //弹出用户协议
                (XPopup.Builder(this@SplashActivity).dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false).asCustom(ShowUserAgreementPop(this@SplashActivity))
                    .show() as ShowUserAgreementPop).let { agreementPop ->
                        agreementPop.setUserDisagreeOnClick {
                            finish()
                            // finish() is called first, then System.exit(0) terminates the whole
                            // process.
                            System.exit(0)
                        }
                        // Accepting shows and starts the countdown at once, without the 300 ms
                        // delay. This listener does not write loginAgreement.
                        agreementPop.setUserAgreementOnClick {
                            binding.cdView.visibility = View.VISIBLE
                            binding.cdView.start()
                        }
                    }
            }
        }
    }

    override fun initActivityStatus() {
    }


}
