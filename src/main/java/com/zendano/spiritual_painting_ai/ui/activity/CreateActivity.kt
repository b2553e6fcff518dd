/*
 * Builds an AI drawing request from a prompt, a style, an image size, a quality level, an optional
 * reference image with its weight, and a negative description, then passes them all to the
 * presenter's drawImg. initView wires the widgets and picks one of two startup paths. In the
 * make-same path the presenter fetches an existing image's detail into setCreateDetailBeenV, which
 * then requests config and styles. Otherwise a draft saved in MMKV is restored first and config
 * and styles are requested directly. The fields styleId, sizeTypeIndex, isFHD, progressReferToPrc
 * and isMJModel are shared by restore, the presenter callbacks and submission, so whichever writes
 * last decides what is sent.
 */
package com.zendano.spiritual_painting_ai.ui.activity

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.Editable
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.fastjson.JSON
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
import com.zendano.spiritual_painting_ai.been.SaveCreateDrawBeen
import com.zendano.spiritual_painting_ai.been.bus.CreateDetailCloseBus
import com.zendano.spiritual_painting_ai.been.json.CreateDetailBeen
import com.zendano.spiritual_painting_ai.been.json.GetCZConfigBeen
import com.zendano.spiritual_painting_ai.been.json.StyleBeen
import com.zendano.spiritual_painting_ai.databinding.ActivityCreateBinding
import com.zendano.spiritual_painting_ai.mvp.presenter.CreateActivityPresenter
import com.zendano.spiritual_painting_ai.mvp.view.ICreateActivityView
import org.greenrobot.eventbus.EventBus
import play.lq_empty.base.ext.onClickEnable
import play.lq_empty.base.ui.activity.BaseMvpVBActivity
import play.lq_empty.base.ui.livedata.LiveDataBus
import play.lq_empty.base.util.MMKVUtil
import play.lq_empty.base.util.TextWatcherUtils

/**
 * The activity is also the presenter's view, so style lists, config and image detail arrive
 * through the overridden set...V methods below.
 */
class CreateActivity : BaseMvpVBActivity<ActivityCreateBinding, ICreateActivityView, CreateActivityPresenter>() ,
    ICreateActivityView{
    private val createStyleAdapter by lazy { CreateStyleAdapter() }

    private var isStyleMoreExpand = false//是否展开了样式更多
    private val styleRowLength = 4//每行几个样式选择
    /**
     * Holds 0 or 1. It is set by the two quality buttons and by a restored draft, forced to 0 when
     * config reports HD closed, and sent as a string to drawImg.
     */
    private var isFHD = 0//是否打开高清
    private var isOpenHSet = false//是否展开生成设置

    /**
     * The full style list from the presenter. The adapter may show only a prefix of it, but the
     * prefix holds the same objects, so the isChoice flags stay in step whether the list is
     * collapsed or expanded.
     */
    private var styleBeenListAll = mutableListOf<StyleBeen>()

    private val createImageSizeAdapter by lazy { CreateImageSizeAdapter() }
    override fun createPresenter(): CreateActivityPresenter {
        return CreateActivityPresenter()
    }

    private var isMakeSame = false//是否是一键同款
    private var modelId = ""
    /**
     * Set when the ModelId extra equals "-1" or when image detail says isMJ. It chooses the draft
     * key, the quality labels and the style type passed to getStyles.
     */
    private var isMJModel = false//是否是MJ模型
    private var modelName = ""
    private var imgId = ""
    private var explainContentNum = 1000

    private var styleId = ""//选中的喜好

    /**
     * Stays -1 until the size adapter's callback, a restored draft or image detail sets it, and is
     * passed to drawImg unchanged.
     */
    private var sizeTypeIndex = -1//选中的尺寸


    private val addPicAdapter by lazy { AddPicAdapter() }
    /**
     * Defaults to 70; the seek bar listener keeps it equal to the bar's progress.
     */
    var progressReferToPrc = 70//参考度
    /**
     * Holds one placeholder item added in initView. Restore, picking and upload all read and write
     * index 0 only.
     */
    private val addPicList = mutableListOf<AddPicBeen>()//添加图片集合

    /**
     * A missing extra leaves the field at its default, and a null string extra becomes an empty
     * string.
     */
    override fun initIntentData(intent: Intent) {
        if (intent.hasExtra("ModelId")) {
            modelId = intent.getStringExtra("ModelId") ?: ""
            if (modelId == "-1"){
                isMJModel = true
            }
        }

        if (intent.hasExtra("ModelName")) {
            modelName = intent.getStringExtra("ModelName") ?: ""
        }


        if (intent.hasExtra("IsMakeSame")) {
            isMakeSame = intent.getBooleanExtra("IsMakeSame", false)
        }

        if (intent.hasExtra("ImgId")) {
            imgId = intent.getStringExtra("ImgId") ?: ""
        }

    }

    override fun initView() {
        setTitleBar(R.color.baseColor, false)
        mBinding?.apply {
            nav.modifyTitle("AI绘画")

            rvCreateStyle.adapter = createStyleAdapter
            createStyleAdapter.setOnItemClickListener { adapter, view, position ->
                val list = adapter.data as MutableList<StyleBeen>
                // position indexes the list that is currently shown, whose items are the same
                // objects as in styleBeenListAll, so the flag set here survives expanding or
                // collapsing.
                val styleBeen = list[position]

                for (been in styleBeenListAll) {
                    been.isChoice = false
                }
                styleBeen.isChoice = true
                styleId = styleBeen.id

                // Single choice: every flag, shown or hidden, is cleared, then only the tapped one is set.
                adapter.notifyDataSetChanged()
            }
            // A grid of styleRowLength columns with vertical scrolling turned off, so the grid
            // does not scroll on its own.
            rvCreateStyle.layoutManager = object : GridLayoutManager(this@CreateActivity, styleRowLength) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }

            // Collapsing shows the first styleRowLength*2 styles when there are more than that.
            // For example, 10 styles show 8 with the toggle visible, while 6 styles are all shown
            // and the toggle is hidden. Expanding always shows the full list.
            llStyleMoreLook.onClickEnable {
                if (isStyleMoreExpand){
                    isStyleMoreExpand = false
                    tvStyleMoreTip.text = "展开"
                    ivStyleMoreDownAndUp.rotation = 0f
                    if (styleBeenListAll.size > styleRowLength * 2) {
                        llStyleMoreLook.visibility = View.VISIBLE

                        val list = mutableListOf<StyleBeen>()
                        for (i in 0 until styleRowLength * 2) {
                            list.add(styleBeenListAll[i])
                        }
                        createStyleAdapter.setNewInstance(list)
                    } else {
                        llStyleMoreLook.visibility = View.GONE
                        createStyleAdapter.setNewInstance(styleBeenListAll)
                    }
                }else{
                    isStyleMoreExpand = true
                    tvStyleMoreTip.text = "收起"
                    ivStyleMoreDownAndUp.rotation = 180f
                    createStyleAdapter.setNewInstance(styleBeenListAll)
                }

            }

            rvCreateScreenSize.layoutManager = object : GridLayoutManager(this@CreateActivity, 3) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }

            rvCreateScreenSize.adapter = createImageSizeAdapter
            // The adapter reports the chosen size index through this callback; isMakeSame is
            // passed in before any choice is made.
            createImageSizeAdapter.initSizeBeenList(isMakeSame){size->
                sizeTypeIndex = size
            }

            createAdvSet.rvCreateAddPic.adapter = addPicAdapter
            // The placeholder must exist before the adapter gets the list, because the click
            // handler and loadUpImg index slot 0 directly.
            addPicList.add(AddPicBeen())

            createAdvSet.rvCreateAddPic.layoutManager = object : GridLayoutManager(this@CreateActivity, 3) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            addPicAdapter.setNewInstance(addPicList)
            // When the slot holds an image (isDelete true), tapping clears it and asks the
            // presenter to delete it. Otherwise the gallery opens for one image and its result
            // goes to loadUpImg.
            addPicAdapter.setOnItemClickListener { adapter, view, position ->
                val been = addPicList[position]
                if (been.isDelete) {
                    been.picUrl = ""
                    been.isDelete = false
                    presenter.delImg(this@CreateActivity)
                    
                } else {
                    PictureSelector.create(this@CreateActivity)
                        .openGallery(SelectMimeType.ofImage())
                        .setMaxSelectNum(1)
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .forResult(object :OnResultCallbackListener<LocalMedia>{
                            override fun onResult(result: ArrayList<LocalMedia>) {
                                loadUpImg(result)
                            }
    
                            override fun onCancel() {
                            }
                        })   
                }
                // This refresh runs straight away, before any picker result; loadUpImg refreshes
                // again when the image arrives.
                adapter.notifyDataSetChanged()
            }

            ivInspirationTIp.onClickEnable {
                presenter.showInspirationPop(this@CreateActivity,modelId) {
                    editExplainContent.setText(it)
                }
            }

            // Claims the touch stream from the parents so the text box can scroll its own content.
            // Focus is dropped while moving and restored on release, when parents may intercept
            // again. Returning false keeps the EditText's own handling.
            editExplainContent.setOnTouchListener { v, event ->
                v.parent.requestDisallowInterceptTouchEvent(true)
                when (event.action and MotionEvent.ACTION_MASK) {
                    MotionEvent.ACTION_MOVE -> {
                        editExplainContent.isFocusable = false
                    }
                    MotionEvent.ACTION_UP -> {
                        //当手指松开时，让父控件重新获取onTouch权限
                        editExplainContent.isFocusable = true
                        editExplainContent.isFocusableInTouchMode = true
                        v.parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
                false
            }

            editExplainContent.addTextChangedListener(object : TextWatcherUtils() {
                override fun afterTextChanged(s: Editable?) {
                    super.afterTextChanged(s)
                    // A null Editable counts as length 0.
                    tvEditContentNum.text = (s?.length ?: 0).toString()
                }
            })

            ivCleanExplain.onClickEnable {
                editExplainContent.setText("")
            }

            //初始化
            if (!UserManagerUtils.isLogin()) {
                butStarDraw.text = "请先登陆"
            }
            // A logged-out user is sent to LoginActivity instead. Otherwise the prompt and
            // negative text are read at tap time, and all the stored choices are sent along with
            // them.
            butStarDraw.onClickEnable {
                if (!UserManagerUtils.isLogin()) {
                    startActivity(Intent(this@CreateActivity, LoginActivity::class.java))
                    return@onClickEnable
                }

                val explainContent = editExplainContent.text.toString()
                val negativeDescription = createAdvSet.editNegativeDescription.text.toString()
                presenter.drawImg(
                    this@CreateActivity,
                    explainContent,
                    styleId,
                    sizeTypeIndex,
                    isFHD.toString(),
                    progressReferToPrc.toString(),
                    negativeDescription,
                    isMJModel
                )
            }

            butStandard.onClickEnable {
                isFHD = 0
                initQualityOrdinary(isFHD)
            }
            butHighDefinition.onClickEnable {
                isFHD = 1
                initQualityOrdinary(isFHD)
            }

            // The arrow sits at 0° while the advanced settings are open and at -90° while they are
            // closed.
            llCreateHSet.onClickEnable {
                if (!isOpenHSet) {
                    ivCreateHSet.rotation = 0f
                    createAdvSet.llCreateHSetContent.visibility = View.VISIBLE
                    isOpenHSet = true
                } else {
                    ivCreateHSet.rotation = -90f
                    createAdvSet.llCreateHSetContent.visibility = View.GONE
                    isOpenHSet = false
                }
            }

            // The initial progress is set before the listener is attached. Later programmatic
            // changes, such as a draft restore, fire onProgressChanged and so also update
            // progressReferToPrc.
            createAdvSet.seekBarProgress.progress = progressReferToPrc
            createAdvSet.tvProgressPrc.text = "$progressReferToPrc%"
            createAdvSet.seekBarProgress.setOnSeekBarChangeListener(object :SeekBar.OnSeekBarChangeListener{
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    createAdvSet.tvProgressPrc.text = "$progress%"
                    progressReferToPrc = progress
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {

                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {

                }
            })

            // A true value on LoginResult swaps the label back and fetches config again, since
            // free counts depend on login.
            LiveDataBus.with<Boolean>("LoginResult").observe(this@CreateActivity) {
                if (it) {
                    butStarDraw.text = "生成画作"
                    presenter.getCzConfig(this@CreateActivity)
                }
            }

            // In make-same mode, styles and config are requested only after the image detail
            // arrives, in setCreateDetailBeenV.
            if (isMakeSame){
                presenter.imgDetail(this@CreateActivity,imgId)
            }else{
                readSaveCreateDrawData()

                presenter.getCzConfig(this@CreateActivity)
                presenter.getStyles(this@CreateActivity,modelId,if (isMJModel) 1 else 0)
            }

        }

        // A true value on CloseCreateActivity refreshes the shared user state, notifies the detail
        // screen through EventBus and closes this screen.
        LiveDataBus.with<Boolean>("CloseCreateActivity").observe(this) {
            if (it) {
                UserManagerUtils.refreshCreateBus()
                //刷新详情
                EventBus.getDefault().post(CreateDetailCloseBus())
                finish()
            }
        }

    }

    /**
     * Draft fields are stored as strings. An empty value leaves the current state alone, while a
     * non-empty one is parsed with toInt, which throws on non-numeric text.
     */
    private fun readSaveCreateDrawData() {
        mBinding?.apply {
            val saveCreateDrawBeen = getSaveCreateDrawBeen()
            if (saveCreateDrawBeen != null){
                editExplainContent.setText(saveCreateDrawBeen.words)

                val size = saveCreateDrawBeen.size
                if (!TextUtils.isEmpty(size)){
                    sizeTypeIndex = size.toInt()
                    createImageSizeAdapter.choiceChangeSize(sizeTypeIndex)
                }

                createAdvSet.editNegativeDescription.setText(saveCreateDrawBeen.negativeWords)

                val visitPerc = saveCreateDrawBeen.visitPerc
                if (!TextUtils.isEmpty(visitPerc)){
                    createAdvSet.tvProgressPrc.text = "$visitPerc%"
                    // Setting progress fires the seek bar listener, which also copies the value
                    // into progressReferToPrc.
                    createAdvSet.seekBarProgress.progress = visitPerc.toInt()
                }

                // MJ drafts keep the quality under fastModel, other drafts under isFHD; both feed
                // the same isFHD field.
                if (isMJModel){
                    val fastModel = saveCreateDrawBeen.fastModel
                    if (!TextUtils.isEmpty(fastModel)){
                        isFHD = fastModel.toInt()
                        initQualityOrdinary(isFHD)
                    }
                }else{
                    val fHD = saveCreateDrawBeen.isFHD
                    if (!TextUtils.isEmpty(fHD)){
                        isFHD = fHD.toInt()
                        initQualityOrdinary(isFHD)
                    }
                }

            }

            //相似图
            val visitImgKey = MMKVUtil.getMKV().decodeString("SimilarImageKey","")?:""
            // A stored similar-image key puts slot 0 in delete mode with the stored URL and hands
            // the key to the presenter, giving the same state as after an upload.
            if (!TextUtils.isEmpty(visitImgKey)){
                val url = MMKVUtil.getMKV().decodeString("SimilarImageUrl","")?:""
                addPicList[0].picUrl = url
                addPicList[0].isDelete = true
                addPicAdapter.notifyDataSetChanged()
                presenter.setVisitImgKey(visitImgKey)
            }

        }
    }

    /**
     * MJ and other models use separate MMKV keys. A missing or empty entry gives null; otherwise
     * fastjson parses the JSON into a SaveCreateDrawBeen.
     */
    private fun getSaveCreateDrawBeen(): SaveCreateDrawBeen? {
        if (isMJModel){
            val json = MMKVUtil.getMKV().decodeString("CreateDrawJsonMJ", "")?:""
            if (!TextUtils.isEmpty(json)){
                return JSON.parseObject(json, SaveCreateDrawBeen::class.java)
            }
        }else{
            val json = MMKVUtil.getMKV().decodeString("CreateDrawJson", "")?:""
            if (!TextUtils.isEmpty(json)){
                return JSON.parseObject(json, SaveCreateDrawBeen::class.java)
            }
        }
        return null
    }

    /**
     * 0 highlights the standard button and any other value highlights the high-definition button,
     * by swapping text colours and backgrounds between the two.
     */
    private fun initQualityOrdinary(quality: Int) {
        mBinding?.apply {
            if (quality == 0) {
                butStandard.setTextColor(Color.parseColor("#35D0B6"))
                butHighDefinition.setTextColor(Color.parseColor("#FFFFFF"))

                butStandard.setBackgroundResource(R.drawable.shape_create_but_standard)
                butHighDefinition.setBackgroundResource(R.drawable.shape_create_image_size)
            } else {
                butHighDefinition.setTextColor(Color.parseColor("#35D0B6"))
                butStandard.setTextColor(Color.parseColor("#FFFFFF"))

                butHighDefinition.setBackgroundResource(R.drawable.shape_create_but_standard)
                butStandard.setBackgroundResource(R.drawable.shape_create_image_size)
            }
        }
    }

    /**
     * Empty paths are skipped and content URIs are resolved to file paths through FileUtils. Each
     * remaining path overwrites slot 0 and starts an upload, so with the picker's limit of one
     * there is a single upload.
     */
    internal fun loadUpImg(result: ArrayList<LocalMedia>) {
        val localFileList = mutableListOf<String>()
        for (media in result) {
            var filePath = media.path ?:""
            if (TextUtils.isEmpty(filePath)){
                continue
            }

            if (filePath.contains("content://")) {
                filePath = FileUtils.getFileFromContentUri(Uri.parse(media.path),this@CreateActivity)
            }
            localFileList.add(filePath)
            addPicList[0].picUrl = filePath
            addPicList[0].isDelete = true
            presenter.uploadFile(this,filePath)

        }

        addPicAdapter.notifyDataSetChanged()

    }

    /**
     * In make-same mode, the style whose id matches styleId from the image detail is marked.
     * Otherwise a non-empty saved styleId wins. If a draft exists but holds no style, an empty
     * styleId matches nothing, and with no draft at all the first style is chosen.
     */
    override fun setStyleBeenListV(styleBeenList: MutableList<StyleBeen>) {
        this.styleBeenListAll = styleBeenList
        if (isMakeSame){
            for (been in styleBeenList) {
                if (been.id == styleId){
                    been.isChoice = true
                }
            }
        }else{
            val saveCreateDrawData = getSaveCreateDrawBeen()

            if (saveCreateDrawData != null){
                val savedStyle = saveCreateDrawData.styleId
                if (!TextUtils.isEmpty(savedStyle)){
                    styleId = savedStyle
                }

                for (been in styleBeenList) {
                    if (been.id == styleId){
                        been.isChoice = true
                    }
                }

            }else{
                if (styleBeenList.size>0){
                    styleBeenList[0].isChoice = true
                    styleId = styleBeenList[0].id
                }
            }
        }

        mBinding?.apply {
            // Always starts collapsed: 12 styles show the first 8, while 8 or fewer are shown in
            // full with the toggle hidden.
            if (styleBeenList.size > styleRowLength * 2) {
                llStyleMoreLook.visibility = View.VISIBLE

                val list = mutableListOf<StyleBeen>()
                for (i in 0 until styleRowLength * 2) {
                    list.add(styleBeenList[i])
                }
                createStyleAdapter.setNewInstance(list)
            } else {
                llStyleMoreLook.visibility = View.GONE
                createStyleAdapter.setNewInstance(styleBeenList)
            }

        }
    }

    /**
     * Both counters show freeCount. The high-definition label includes fhdScore and reads as a
     * fast lane for MJ models.
     */
    override fun setGetCZConfigBeenV(been: GetCZConfigBeen) {
        mBinding?.apply {
            tvCreateFreeCount.text = been.freeCount?:""
            tvCreateFreeDrawCount.text = been.freeCount?:""
            if (isMJModel){
                butHighDefinition.text = "快速通道(${been.fhdScore}积分)"
            }else{
                butHighDefinition.text = "高清(${been.fhdScore}积分)"
            }


            if (!UserManagerUtils.isLogin()){
                tvCreateFreeCount.visibility = View.GONE
            }

            //是否打开了超清
            if (!isMJModel) {
                if (!been.openHd) {
                    // With HD closed, the quality buttons are hidden and isFHD is forced to 0, so
                    // a restored 1 is never sent.
                    isFHD = 0
                    tvCreateFreeDrawCount.visibility = View.VISIBLE
                    llCreateButList.visibility = View.GONE
                } else {
                    llCreateButList.visibility = View.VISIBLE
                    tvCreateFreeDrawCount.visibility = View.GONE
                }
            }else{
                llCreateButList.visibility = View.VISIBLE
                tvCreateFreeDrawCount.visibility = View.GONE
            }

            // This check runs last, so a null freeCount hides both counters even after the
            // branches above made one visible.
            if (been.freeCount == null){
                tvCreateFreeCount.visibility = View.GONE
                tvCreateFreeDrawCount.visibility = View.GONE
            }

            

        }
        
    }

    /**
     * Copies the image detail into the form. styleId is set before getStyles runs, so
     * setStyleBeenListV can mark the matching style when the list arrives.
     */
    override fun setCreateDetailBeenV(been: CreateDetailBeen) {
        mBinding?.apply {
            editExplainContent.setText(been.words)
            modelId = been.modelId.toString()

            isMJModel = been.isMJ
            // For MJ detail, the free counters and the reference-weight row are hidden and the
            // quality buttons are relabelled as speed options.
            if (isMJModel) {
                tvCreateFreeCount.visibility = View.GONE
                tvCreateFreeDrawCount.visibility = View.GONE
                butStandard.text = "标准速度"
                butHighDefinition.text = "快速通道"
                createAdvSet.llSamePrc.visibility = View.GONE
            }

            createAdvSet.editNegativeDescription.setText(been.negativeWords)

            styleId = been.styleId
            sizeTypeIndex = been.size
            createImageSizeAdapter.choiceChangeSize(sizeTypeIndex)



            presenter.getCzConfig(this@CreateActivity)
            presenter.getStyles(this@CreateActivity,modelId,if (isMJModel) 1 else 0)

        }
    }

    /**
     * Delegates to the interface's default implementation.
     */
    override fun cleanChoiceDataModel() {
        super<ICreateActivityView>.cleanChoiceDataModel()

    }

    override fun initActivityStatus() {

    }


}
