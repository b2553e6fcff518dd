/*
 * Shows a centred popup listing inspiration tips for one model in a RecyclerView. The tips are
 * fetched once in onCreate and again whenever the refresh text is tapped. Each fetch posts the
 * modelId to the tip API and replaces the adapter's list with the parsed result. Tapping a tip
 * passes its words to choiceCallback and closes the popup.
 */
package com.zendano.spiritual_painting_ai.ui.pop

import android.content.Context
import android.text.TextUtils
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.lxj.xpopup.core.CenterPopupView
import com.zendano.spiritual_painting_ai.R
import com.zendano.spiritual_painting_ai.adapter.InspirationAdapter
import com.zendano.spiritual_painting_ai.been.json.InspirationTipBeen
import com.zendano.spiritual_painting_ai.net.NetHeadConfig
import com.zendano.spiritual_painting_ai.net.SpiritualPaintingAIApi
import java.util.SortedMap
import java.util.TreeMap
import play.lq_empty.base.been.ResponseBeen
import play.lq_empty.base.ext.onClickEnable
import play.lq_empty.base.net.RetrofitManager
import play.lq_empty.base.net.call_back.LoadingCallBack
import play.lq_empty.base.net.callBackRequest

class InspirationPop(
    context: Context, var modelId: String, var choiceCallback: (String) -> Unit
) : CenterPopupView(context) {

    /**
     * The adapter is created on first use, which is in onCreate when it is attached to the
     * RecyclerView.
     */
    private val tipAdapter by lazy { InspirationAdapter() }
    private var ivClose: AppCompatImageView? = null
    private var rvTip: RecyclerView? = null
    private var tvRefreshTipList: AppCompatTextView? = null

    override fun onCreate() {
        super.onCreate()
        ivClose = findViewById(R.id.ivClose)
        ivClose?.onClickEnable {
            dismiss()
        }
        rvTip = findViewById(R.id.rvTip)
        rvTip?.adapter = tipAdapter

        tvRefreshTipList = findViewById(R.id.tvRefreshTipList)
        tvRefreshTipList?.onClickEnable {
            getInspirationTips(context)
        }

        // The position indexes the adapter's current data, so it matches the list most recently
        // set by a successful fetch.
        tipAdapter.setOnItemClickListener { _, _, position ->
            val data = tipAdapter.data
            choiceCallback.invoke(data[position].words)
            dismiss()
        }

        // The initial load runs after the adapter and listeners are in place, so results land in
        // an attached list.
        getInspirationTips(context)
    }

    private fun getInspirationTips(context: Context) {

        // A TreeMap keeps the keys sorted. The same map is serialised into netParams for the
        // header and is also sent as the request body.
        val data: SortedMap<String, Any> = TreeMap()
        data["modelId"] = modelId
        val netParams = JSON.toJSONString(data)
        val api = RetrofitManager.getInstance().setCreate(SpiritualPaintingAIApi::class.java)
        api.getInspirationTips(
            NetHeadConfig.getNetHeader(
                context, netParams, "/draw/getTips"
            ), data
        ).callBackRequest(
            context, object : LoadingCallBack() {
                override fun callBackSuccess(responseBeen: ResponseBeen) {
                    // A null or empty data field returns early, leaving the current list on screen
                    // unchanged.
                    val jsonData = responseBeen.data ?: ""
                    if (TextUtils.isEmpty(jsonData)) {
                        return
                    }
                    val inspirationTips = JSON.parseArray(jsonData, InspirationTipBeen::class.java)
                    // setNewInstance replaces the whole list instead of appending, so a refresh
                    // shows only the latest tips.
                    tipAdapter.setNewInstance(inspirationTips)
                }

                // Failures are ignored here, so the previous list stays visible.
                override fun callBackFail(e: Throwable, msg: String) {

                }
            }
        )
    }

    override fun getImplLayoutId(): Int = R.layout.pop_inspiration
}
