/*
 * Shows the detail of one created image, fetched by the id passed in the intent. initView asks the
 * presenter for the detail, and the presenter answers through setCreateDetailBeenV, which fills
 * the image banner, author, prompt words and settings and wires every button. The like button
 * sends the opposite of the current isGiveLike to the presenter, and giveLikeCallbackV then
 * updates the icon and count from the returned status. imgId and isGiveLike are the state shared
 * between these steps, so the detail request must come after initIntentData has read the extras.
 */
package com.zendano.spiritual_painting_ai.ui.activity

import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import com.youth.banner.indicator.CircleIndicator
import com.zendano.libcommon.ui.PreViewImgActivity
import com.zendano.libcommon.utils.Utils
import com.zendano.spiritual_painting_ai.R
import com.zendano.spiritual_painting_ai.adapter.DetailImgAdapter
import com.zendano.spiritual_painting_ai.been.bus.CreateDetailCloseBus
import com.zendano.spiritual_painting_ai.been.json.CreateDetailBeen
import com.zendano.spiritual_painting_ai.databinding.ActivityCreateDetailBinding
import com.zendano.spiritual_painting_ai.mvp.presenter.CreateDetailPresenter
import com.zendano.spiritual_painting_ai.mvp.view.ICreateDetailView
import com.zendano.spiritual_painting_ai.utils.CreateImgSizeCal
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import play.lq_empty.base.ext.onClickEnable
import play.lq_empty.base.ui.activity.BaseMvpVBActivity
import play.lq_empty.base.ui.livedata.LiveDataBus
import play.lq_empty.base.util.TimeManagerUtil
import play.lq_empty.base.util.UtilTools

/**
 * 创作详情
 */
class CreateDetailActivity : BaseMvpVBActivity<ActivityCreateDetailBinding, ICreateDetailView, CreateDetailPresenter>(),
    ICreateDetailView {

    /**
     * Sent unchanged both to the detail request and to the make-same screen; stays empty when the
     * intent has no "ImgId" extra.
     */
    private var imgId: String = ""
    /**
     * True when the detail is opened as the viewer's own creation; it only controls whether the
     * like count view is shown.
     */
    private var isSelfCreateDetail: Boolean = false
    /**
     * Current like state, first taken from the detail and then from each like callback, so the
     * next click always asks for the opposite state.
     */
    private var isGiveLike: Boolean = false

    override fun initIntentData(intent: Intent) {
        if (intent.hasExtra("ImgId")) {
            imgId = intent.getStringExtra("ImgId") ?: ""
        }
        if (intent.hasExtra("IsSelfCreateDetail")) {
            isSelfCreateDetail = intent.getBooleanExtra("IsSelfCreateDetail",false)
        }
    }

    override fun createPresenter(): CreateDetailPresenter {
        return CreateDetailPresenter()
    }

    override fun initActivityStatus() {
    }

    override fun initView() {
        super.initView()
        setTitleBarTRANSPARENT()

        // Runs after super.initView so the binding and base setup exist before the result comes
        // back to setCreateDetailBeenV.
        presenter.imgDetail(this,imgId)

    }

    override fun setCreateDetailBeenV(been: CreateDetailBeen) {
        mBinding?.let { binding ->

            val cal = imgSize(been.size)

            if (been.imgUrl.size > 0) {
                // The banner is 30dp shorter than the computed height and gets 15dp of margin
                // above and below, so its whole footprint stays at cal.height.
                binding.imgMakePicList.layoutParams = FrameLayout.LayoutParams(cal.width, cal.height - Utils.dip2px(this, 30f)).apply {
                    topMargin = Utils.dip2px(this@CreateDetailActivity, 15f)
                    bottomMargin = Utils.dip2px(this@CreateDetailActivity, 15f)
                    gravity = Gravity.CENTER
                }

                binding.imgMakePicList
                    .addBannerLifecycleObserver(this)
                    .setIndicator(CircleIndicator(this))
                val list = ArrayList<String>()
                been.imgUrl.forEach {
                    list.add(it.url)
                }
                binding.imgMakePicList.adapter = DetailImgAdapter(this, list)
                // Turning off auto-loop stops the pages from moving on their own.
                binding.imgMakePicList.isAutoLoop(false)
                binding.imgMakePicList.setBannerGalleryEffect(15, 15)
                binding.imgMakePicList.adapter.setOnBannerListener { _, position ->
                    val list = ArrayList<String>()
                    been.imgUrl.forEach {
                        list.add(it.url)
                    }
                    startActivity(Intent(this, PreViewImgActivity::class.java).apply {
                        putExtra("ImgUrlList",list)
                        putExtra("ImgPos",position)
                    })
                }
            }

            if (!TextUtils.isEmpty(been.headImgUrl)) {
                Glide.with(this).load(been.headImgUrl).into(binding.ivDetailHead)
            }

            binding.ivClose.onClickEnable() {
                finish()
            }
            binding.tvNickName.text = been.nickName
            // A null goodsCount shows as "0", so giveLikeCallbackV can always parse this text as a
            // number.
            binding.tvFansCount.text = (been.goodsCount ?: 0).toString()
            binding.tDetailWords.text = been.words
            binding.butDetailCopy.onClickEnable() {
                UtilTools.copyStr(this, been.words)
            }
            // A createDate of 0 means no time is known, and the time text is then left as the
            // layout set it.
            been.createDate.takeIf { it != 0L }?.let {
                binding.tvCreateTime.text = TimeManagerUtil.getYYMMDDHM(it)
            }
            // MJ details show model name and a yes/no high-definition flag, while the others show
            // style name and resolution text under the same two views.
            if (been.isMJ) {
                binding.tvDetailModel.text = been.modelName
                binding.tvModelNameTitle.text = "模型："
                binding.tvIsFHD.text = if (been.isFHD) "是" else "否"
                binding.tvResolutionTitle.text = "高清："
            } else {
                binding.tvDetailModel.text = been.styleName
                binding.tvModelNameTitle.text = "风格："
                binding.tvIsFHD.text = been.resolution
                binding.tvResolutionTitle.text = "分辨率："
            }
            binding.tvDetailBili.text = been.sizeStr
            binding.tvDetailCKPic.text = if (been.hasVisitImg) "有" else "无"
            binding.butMakeSamePic.onClickEnable() {
                startActivity(Intent(this,CreateActivity::class.java).apply {
                    // Make-same passes this detail's id and model name so the create screen can
                    // start from the same settings.
                    putExtra("ImgId",imgId)
                    putExtra("ModelName",been.modelName)
                    putExtra("IsMakeSame",true)
                })
            }
            binding.butDetailSavePic.onClickEnable() {
                // The banner's real position (its loop adds a page at each end) indexes imgUrl, so
                // pages must stay in imgUrl order. A detail with no images has nothing to save.
                val position = binding.imgMakePicList.adapter?.getRealPosition(binding.imgMakePicList.currentItem) ?: 0
                been.imgUrl.getOrNull(position)?.let { presenter.downImg(this, it.downloadUrl) }
            }

            // On the viewer's own detail the like count is hidden, which also takes away its
            // click.
            if (isSelfCreateDetail) {
                binding.tvFansCount.visibility = View.GONE
            } else {
                binding.tvFansCount.visibility = View.VISIBLE
            }

            isGiveLike = been.hasLike

            if (isGiveLike) {
                binding.tvFansCount.setCompoundDrawablesWithIntrinsicBounds(resources.getDrawable(R.drawable.icon_create_detail_z),null,null,null)
            } else {
                binding.tvFansCount.setCompoundDrawablesWithIntrinsicBounds(resources.getDrawable(R.drawable.icon_create_detailn_z),null,null,null)
            }

            binding.tvFansCount.onClickEnable {
                // The request asks for "0" (unlike) when already liked and "1" (like) otherwise.
                presenter.giveLike(this,been.shareId,if (isGiveLike) "0" else "1")
            }

        }
    }

    /**
     * The status is used instead of flipping isGiveLike locally: "1" means liked and any other
     * value means not liked.
     */
    override fun giveLikeCallbackV(status: String) {
        mBinding?.let { binding ->
            if (status == "1") {
                isGiveLike = true
            } else {
                isGiveLike = false
            }
            if (isGiveLike) {
                binding.tvFansCount.setCompoundDrawablesWithIntrinsicBounds(resources.getDrawable(R.drawable.icon_create_detail_z),null,null,null)
            } else {
                binding.tvFansCount.setCompoundDrawablesWithIntrinsicBounds(resources.getDrawable(R.drawable.icon_create_detailn_z),null,null,null)
            }

            // The shown count moves by one toward the new state: a text of "12" becomes "13" after
            // a like and "11" after an unlike.
            binding.tvFansCount.text.toString().takeIf { !TextUtils.isEmpty(it) }?.let {
                val i = it.toInt()
                if (isGiveLike) {
                    binding.tvFansCount.text = (i + 1).toString()
                } else {
                    binding.tvFansCount.text = (i - 1).toString()
                }
            }

            // A sticky value on "RefreshCreateList" is also received by observers that subscribe
            // later, so a creation list can refresh after this screen closes.
            LiveDataBus.with<Boolean>("RefreshCreateList").setStickyValue(true)
        }
    }

    /**
     * Width is always the screen width, and the height depends on the size code 1 to 6. With an
     * mHeight of 2000 and dip2px(this, 60f) giving 180, code 1 gives 2000/2 - 180 = 820 and code 2
     * gives 2000 - 180 = 1820. mHeight/2 is integer division, so an odd height rounds down. Any
     * other code leaves the height unset here.
     */
    private fun imgSize(size: Int): CreateImgSizeCal {
        val cal = CreateImgSizeCal()
        cal.width = mWidth
        when(size) {
            1 -> {
                cal.height = mHeight/2 - Utils.dip2px(this,60f)
            }
            2 -> {
                cal.height = mHeight - Utils.dip2px(this,60f)
            }
            3 -> {
                cal.height = mHeight/2 - Utils.dip2px(this,100f)
            }
            4 -> {
                cal.height = mHeight/2 + Utils.dip2px(this,60f)
            }
            5 -> {
                cal.height = mHeight/2 - Utils.dip2px(this,160f)
            }
            6 -> {
                cal.height = mHeight - Utils.dip2px(this,100f)
            }
        }
        return cal
    }


    /**
     * Runs on the main thread because it finishes the activity whenever a CreateDetailCloseBus
     * event is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCreateDetailClose(event: CreateDetailCloseBus) {
        finish()
    }
}
