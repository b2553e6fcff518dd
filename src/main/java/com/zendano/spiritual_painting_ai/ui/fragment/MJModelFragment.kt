/*
 * Collects the settings for an image-generation request and hands them to CreateActivityPresenter,
 * whose results come back through the ICreateActivityView callbacks below. initView wires a style
 * grid, a size grid, a single reference-picture slot, the prompt editor, a speed toggle, a
 * collapsible advanced panel and a redraw-strength seek bar, then asks the presenter for the
 * config and either an earlier image's detail or the style list. The callbacks fill modelId, the
 * style list and restored choices. The mutable fields (styleId, sizeTypeIndex, isFHD,
 * progressReferToPrc, isMJModel) hold the current choices until the draw button passes them to
 * presenter.drawImg.
 */
package com.zendano.spiritual_painting_ai.ui.fragment

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.Editable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.recyclerview.widget.GridLayoutManager
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.zendano.libcommon.utils.FileUtils
import com.zendano.libcommon.utils.GlideEngine
import com.zendano.libcommon.utils.UserManagerUtils
import com.zendano.spiritual_painting_ai.R
import com.zendano.spiritual_painting_ai.adapter.AddPicAdapter
import com.zendano.spiritual_painting_ai.adapter.CreateImageSizeAdapter
import com.zendano.spiritual_painting_ai.adapter.CreateStyleAdapter
import com.zendano.spiritual_painting_ai.been.AddPicBeen
import com.zendano.spiritual_painting_ai.been.json.CreateDetailBeen
import com.zendano.spiritual_painting_ai.been.json.GetCZConfigBeen
import com.zendano.spiritual_painting_ai.been.json.StyleBeen
import com.zendano.spiritual_painting_ai.databinding.ActivityCreateBinding
import com.zendano.spiritual_painting_ai.mvp.presenter.CreateActivityPresenter
import com.zendano.spiritual_painting_ai.mvp.view.ICreateActivityView
import com.zendano.spiritual_painting_ai.ui.activity.LoginActivity
import play.lq_empty.base.ext.onClickEnable
import play.lq_empty.base.ui.fragment.BaseMvpVMFragment
import play.lq_empty.base.ui.livedata.LiveDataBus
import play.lq_empty.base.util.TextWatcherUtils

/**
 * Every view callback is wrapped in mBinding?.let, so a result that arrives while the binding is
 * null changes no view.
 */
class MJModelFragment : BaseMvpVMFragment<ActivityCreateBinding, ICreateActivityView, CreateActivityPresenter>(),
    ICreateActivityView {

    /**
     * 0 means standard speed and 1 means the fast channel; it is sent to drawImg as the string "0"
     * or "1".
     */
    private var isFHD = 0
    /**
     * When true, initView requests the detail of imgId instead of the style list, and the size
     * adapter is initialised with this flag.
     */
    private var isMakeSame = false
    private var imgId = ""
    private var explainContentNum = 1000

    /**
     * Stays empty until a style list arrives (first style preselected) or the user taps a style.
     */
    private var styleId = ""

    private val createStyleAdapter: CreateStyleAdapter by lazy {
        CreateStyleAdapter()
    }

    /**
     * -1 until the size adapter reports a chosen index through its callback; drawImg receives
     * whatever value is held at tap time.
     */
    private var sizeTypeIndex = -1
    private val createImageSizeAdapter: CreateImageSizeAdapter by lazy {
        CreateImageSizeAdapter()
    }

    private val addPicAdapter: AddPicAdapter by lazy {
        AddPicAdapter()
    }

    private var isStyleMoreExpand = false//是否展开风格

    private var isOpenHSet = false//是否展开高级设置

    override fun initView(view: View) {
        super.initView(view)
        mBinding?.let {
            it.nav.modifyTitle("MJ模型")
            it.nav.setGoneBack(true)
            //初始化风格界面
            it.rvCreateStyle.adapter = createStyleAdapter
            // Single selection: every style, shown or hidden, is unchecked, the tapped one is
            // checked and its id becomes the styleId sent with the draw request.
            createStyleAdapter.setOnItemClickListener { adapter, _, position ->
                val styleBeenList = adapter.data as MutableList<StyleBeen>
                // The tapped item comes from adapter.data, which may be only the two-row subset,
                // but that subset holds the same objects as styleBeenListAll, so the checked flag
                // survives collapsing and expanding.
                val styleBeen = styleBeenList[position]
                styleBeenListAll.forEach { style ->
                    style.isChoice = false
                }
                styleBeen.isChoice = true
                styleId = styleBeen.id
                adapter.notifyDataSetChanged()
            }

            // styleRowLength columns with vertical scrolling off, so every row is laid out at full
            // height instead of scrolling inside the grid.
            it.rvCreateStyle.layoutManager = object : GridLayoutManager(requireContext(), styleRowLength) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }


            //风格更多的收起和展开按钮
            it.llStyleMoreLook.onClickEnable { _ ->
                if (isStyleMoreExpand) {
                    // Collapsing again trims the list to two rows, e.g. 10 styles with 4 per row
                    // shows the first 8; with 8 or fewer the toggle is hidden and the full list is
                    // shown.
                    isStyleMoreExpand = false
                    it.tvStyleMoreTip.text = "展开"
                    it.ivStyleMoreDownAndUp.rotation = 0f
                    if (styleBeenListAll.size > styleRowLength * 2) {
                        it.llStyleMoreLook.visibility = View.VISIBLE
                        val createStyleList: MutableList<StyleBeen> = ArrayList()
                        //因为隐藏风格就显示2行所以要剪裁一零时的List来显示
                        for (index in 0 until styleRowLength * 2) {
                            createStyleList.add(styleBeenListAll[index])
                        }
                        createStyleAdapter.setNewInstance(createStyleList)
                    } else {
                        //如果总的风格没多于两行就不需要展开收回
                        it.llStyleMoreLook.visibility = View.GONE
                        createStyleAdapter.setNewInstance(styleBeenListAll)
                    }
                } else {
                    isStyleMoreExpand = true
                    it.tvStyleMoreTip.text = "收起"
                    it.ivStyleMoreDownAndUp.rotation = 180f
                    // Expanding shows the stored full list, including styles past the second row.
                    createStyleAdapter.setNewInstance(styleBeenListAll)
                }
            }


            //初始化图片尺寸
            it.rvCreateScreenSize.layoutManager = object : GridLayoutManager(requireContext(), 3) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            it.rvCreateScreenSize.adapter = createImageSizeAdapter
            // Inside this lambda `it` is the index the size adapter reports, not the binding.
            createImageSizeAdapter.initSizeBeenList(isMakeSame) {
                sizeTypeIndex = it
            }


            //高级设置
            //添加参考图
            it.createAdvSet.rvCreateAddPic.adapter = addPicAdapter
            // addPicList holds exactly this one slot; loadUpImg always writes the picked image
            // into index 0.
            addPicList.add(AddPicBeen())
            it.createAdvSet.rvCreateAddPic.layoutManager = object : GridLayoutManager(requireContext(), 3) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            addPicAdapter.setNewInstance(addPicList)
            addPicAdapter.setOnItemClickListener { adapter, _, position ->
                val picBeen = addPicList[position]
                // A slot that holds an image has isDelete true, so a tap clears it and asks the
                // presenter to delete the upload; an empty slot opens the gallery for a single
                // image instead.
                if (picBeen.isDelete) {
                    picBeen.picUrl = ""
                    picBeen.isDelete = false
                    presenter.delImg(requireContext())
                } else {
                    PictureSelector.create(this@MJModelFragment)
                        .openGallery(SelectMimeType.ofImage())
                        .setMaxSelectNum(1)
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .forResult(object : OnResultCallbackListener<LocalMedia?> {
                            override fun onResult(result: ArrayList<LocalMedia?>) {
                                loadUpImg(result)
                            }

                            override fun onCancel() {
                            }
                        })
                }
                // Runs as soon as the picker is launched, before any result; loadUpImg refreshes
                // the grid again once an image is chosen.
                adapter.notifyDataSetChanged()
            }

            //画作灵感
            it.ivInspirationTIp.onClickEnable { _ ->
                presenter.showInspirationPop(requireContext(), modelId) { strContent ->
                    it.editExplainContent.setText(strContent)
                }
            }


            //输入时，输入的内容太多转为内容编辑
            it.editExplainContent.setOnTouchListener { view, event ->
                view.parent.requestDisallowInterceptTouchEvent(true)
                // ACTION_MASK strips the pointer-index bits so multi-touch events still match MOVE
                // and UP.
                when (event.action and MotionEvent.ACTION_MASK) {
                    // While the finger drags, the editor drops focus so the drag scrolls its text;
                    // the parent was told not to intercept, so the scroll stays inside the editor.
                    MotionEvent.ACTION_MOVE ->
                        it.editExplainContent.isFocusable = false

                    // On release, focus comes back so a plain tap still opens the keyboard, and
                    // the parent may intercept touches again.
                    MotionEvent.ACTION_UP -> {
                        it.editExplainContent.isFocusable = true
                        it.editExplainContent.isFocusableInTouchMode = true
                        view.parent.requestDisallowInterceptTouchEvent(false)
                    }

                }
                // Returning false lets the EditText keep its normal touch handling after this
                // listener runs.
                false
            }
            it.editExplainContent.addTextChangedListener(object : TextWatcherUtils() {
                override fun afterTextChanged(s: Editable?) {
                    super.afterTextChanged(s)
                    // Shows the character count, with a null Editable counted as 0.
                    val length = s?.length ?: 0
                    it.tvEditContentNum.text = length.toString()
                }
            })
            it.ivCleanExplain.onClickEnable { _ ->
                it.editExplainContent.setText("")
            }
            //开始生成画图按钮
            if (!UserManagerUtils.isLogin()) {
                // Set only once at start; the LoginResult and AccountCancelResult observers below
                // change the label later.
                it.butStarDraw.text = "请先登陆"
            }
            it.butStarDraw.onClickEnable { _ ->
                if (!UserManagerUtils.isLogin()) {
                    startActivity(Intent(requireContext(), LoginActivity::class.java))
                } else {
                    // Prompt and negative text are read at tap time, while the other values come
                    // from the fields the controls update.
                    val expContent = it.editExplainContent.text.toString()
                    val negativeContent = it.createAdvSet.editNegativeDescription.text.toString()

                    presenter.drawImg(requireContext(), expContent,
                        styleId, sizeTypeIndex, isFHD.toString(), progressReferToPrc.toString(), negativeContent,isMJModel)
                }
            }


            //标准速度和快速通道
            it.createAdvSet.llSamePrc.visibility = View.GONE
            // The same two buttons serve as speed choices; setGetCZConfigBeenV later appends the
            // fast-channel points cost to the second label.
            it.butStandard.text = "标准速度"
            it.butHighDefinition.text = "快速通道"
            // Selecting a speed gives the chosen button the accent text colour and selected
            // background and resets the other, so exactly one looks chosen.
            it.butStandard.onClickEnable { _ ->
                isFHD = 0
                it.butStandard.setTextColor(Color.parseColor("#35D0B6"))
                it.butHighDefinition.setTextColor(Color.parseColor("#FFFFFF"))
                it.butStandard.setBackgroundResource(R.drawable.shape_create_but_standard)
                it.butHighDefinition.setBackgroundResource(R.drawable.shape_create_image_size)
            }
            it.butHighDefinition.onClickEnable { _ ->
                isFHD = 1
                it.butHighDefinition.setTextColor(Color.parseColor("#35D0B6"))
                it.butStandard.setTextColor(Color.parseColor("#FFFFFF"))
                it.butHighDefinition.setBackgroundResource(R.drawable.shape_create_but_standard)
                it.butStandard.setBackgroundResource(R.drawable.shape_create_image_size)
            }

            //高级模式
            it.llCreateHSet.onClickEnable { _ ->
                if (!isOpenHSet) {
                    // Rotation 0 with the panel visible marks it open, and -90 with the panel gone
                    // marks it closed; isOpenHSet decides which branch the next tap takes.
                    it.ivCreateHSet.rotation = 0f
                    it.createAdvSet.llCreateHSetContent.visibility = View.VISIBLE
                    isOpenHSet = true
                } else {
                    it.ivCreateHSet.rotation = -90f
                    it.createAdvSet.llCreateHSetContent.visibility = View.GONE
                    isOpenHSet = false
                }
            }
            //参考重绘幅度
            it.createAdvSet.seekBarProgress.progress = progressReferToPrc
            it.createAdvSet.tvProgressPrc.text = "$progressReferToPrc%"
            it.createAdvSet.seekBarProgress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    it.createAdvSet.tvProgressPrc.text = "${progress}%"
                    progressReferToPrc = progress
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                }
            })


            //注销成功
            LiveDataBus.with<Boolean>("AccountCancelResult").observe(viewLifecycleOwner) { result ->
                if (result) {
                    // After the account is cancelled the draw button goes back to asking for
                    // login; the click handler checks login state itself either way.
                    it.butStarDraw.text = "请先登陆"
                }
            }
            //登陆成功
            LiveDataBus.with<Boolean>("LoginResult").observe(viewLifecycleOwner) { result ->
                if (result) {
                    it.butStarDraw.text = "生成画作"
                }
            }
            //关闭创作页面
            LiveDataBus.with<Boolean>("CloseCreateActivity").observe(viewLifecycleOwner) { result ->
                if (result) {
                    // A true CloseCreateActivity event only triggers
                    // UserManagerUtils.refreshCreateBus here.
                    UserManagerUtils.refreshCreateBus()
                }
            }
        }


        //获得创作配置信息 获得modelId
        presenter.getCzConfig(requireContext())

        //获得风格列表
        if (isMakeSame) {
            //做同款初始化
            presenter.imgDetail(requireContext(), imgId)
        } else {
            //普通初始化
            presenter.getStyles(requireContext(), modelId, 1)
        }

    }

    /**
     * Gives the base class the presenter instance that every presenter call in this fragment goes
     * through.
     */
    override fun createPresenter(): CreateActivityPresenter {
        return CreateActivityPresenter()
    }


    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): ActivityCreateBinding {
        return ActivityCreateBinding.inflate(inflater, container, false)
    }

    /**
     * Filled from mjModelId by the config callback or from the earlier image's modelId in the
     * make-same path, and passed to getStyles and the inspiration popup.
     */
    private var modelId = ""

    /**
     * Defaults to true and is overwritten only by setCreateDetailBeenV; drawImg receives it as its
     * last argument.
     */
    private var isMJModel : Boolean = true

    /**
     * Kept in step with the seek bar and sent to drawImg as a string, e.g. "70".
     */
    internal var progressReferToPrc = 70
    private val addPicList = ArrayList<AddPicBeen>()
    private fun loadUpImg(result: ArrayList<LocalMedia?>) {
        val imgFileList = ArrayList<String?>()
        for (localMedia in result) {
            var imgPath = localMedia?.path ?: ""
            if (TextUtils.isEmpty(imgPath)) {
                continue
            }
            if (imgPath.contains("content://")) {
                imgPath = FileUtils.getFileFromContentUri(Uri.parse(imgPath), requireContext())
            }
            imgFileList.add(imgPath)
            addPicList[0].picUrl = imgPath
            addPicList[0].isDelete = true
            presenter.uploadFile(requireContext(), imgPath)
        }
        addPicAdapter.notifyDataSetChanged()
    }


    private val styleRowLength = 4 //每行4个
    private var styleBeenListAll: MutableList<StyleBeen> = ArrayList()//保存所有的风格

    /**
     * Stores the list itself (not a copy) as styleBeenListAll and preselects the first entry; e.g.
     * 10 styles show the first 8 (two rows of 4) with the expand toggle visible, while 8 or fewer
     * are shown in full with the toggle hidden.
     */
    override fun setStyleBeenListV(styleBeenList: MutableList<StyleBeen>) {
        styleBeenListAll = styleBeenList
        if (styleBeenList.size > 0) {
            styleId = styleBeenList[0].id
            styleBeenList[0].isChoice = true
        }
        mBinding?.let {
            if (styleBeenList.size > styleRowLength * 2) {
                it.llStyleMoreLook.visibility = View.VISIBLE
                //如果风格数量过多那么就有有风格有第三行 隐藏
                val createStyleList: MutableList<StyleBeen> = ArrayList()
                for (index in 0 until styleRowLength * 2) {
                    createStyleList.add(styleBeenList[index])
                }
                createStyleAdapter.setNewInstance(createStyleList)
            } else {
                it.llStyleMoreLook.visibility = View.GONE
                createStyleAdapter.setNewInstance(styleBeenList)
            }
        }
    }

    /**
     * Shows the fast-channel points cost on its button, takes mjModelId as modelId and hides the
     * free-count label.
     */
    override fun setGetCZConfigBeenV(been: GetCZConfigBeen) {
        mBinding?.let {
            it.butHighDefinition.text = "快速通道(${been.fhdScore}积分)"
            modelId = been.mjModelId
            it.tvCreateFreeCount.visibility = View.GONE
        }
    }

    /**
     * Restores the prompt, speed and model from an earlier image, then fetches the styles for that
     * model, passing isMJ as 1 or 0.
     */
    override fun setCreateDetailBeenV(been: CreateDetailBeen) {
        mBinding?.let {
            it.editExplainContent.setText(been.words)
            isFHD = if (been.isFHD) 1 else 0
            if (been.isFHD) {
                it.butHighDefinition.setBackgroundResource(R.drawable.shape_create_but_standard)
                it.butStandard.setBackgroundResource(R.drawable.shape_create_image_size)
            } else {
                it.butStandard.setBackgroundResource(R.drawable.shape_create_but_standard)
                it.butHighDefinition.setBackgroundResource(R.drawable.shape_create_image_size)
            }
            modelId = been.modelId.toString()
            val isMJ = if (been.isMJ) 1 else 0
            isMJModel = been.isMJ

            presenter.getStyles(requireContext(), modelId, isMJ)
        }

    }

    /**
     * Unchecks every entry in the current data of both adapters and redraws them; only the items
     * each adapter holds at that moment are touched.
     */
    override fun cleanChoiceDataModel() {
        for (style in createStyleAdapter.data) {
            style.isChoice = false
        }
        createStyleAdapter.notifyDataSetChanged()

        for (size in createImageSizeAdapter.data) {
            size.isChoice = false
        }
        createImageSizeAdapter.notifyDataSetChanged()
    }

}
