/*
 * Shows a bottom sheet for one work: the title shows its formatted creation time, and three
 * actions each run the matching callback from the caller and then close the sheet. The publish
 * action is hidden when the work's status is -1.
 */
package com.zendano.spiritual_painting_ai.ui.pop

import android.content.Context

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible

import com.lxj.xpopup.core.BottomPopupView
import com.zendano.spiritual_painting_ai.R
import com.zendano.spiritual_painting_ai.been.json.GetImgListBeen

import play.lq_empty.base.ext.onClickEnable
import play.lq_empty.base.util.TimeManagerUtil

class WorksMorePop(
    context: Context,
    var been: GetImgListBeen,
    var makeSame: () -> Unit,
    var publish: () -> Unit,
    var delete: () -> Unit
) : BottomPopupView(context) {
    private var tvMorePopTitle: AppCompatTextView? = null; private var tvMorePopMakeSame: AppCompatTextView? = null; private var tvMorePopPublishShare: AppCompatTextView? = null; private var tvMorePopDelete: AppCompatTextView? = null
    override fun getImplLayoutId(): Int = R.layout.pop_work_more
    override fun onCreate() {
        super.onCreate()
        tvMorePopTitle = findViewById(R.id.tvMorePopTitle)
        tvMorePopMakeSame = findViewById(R.id.tvMorePopMakeSame)
        tvMorePopPublishShare = findViewById(R.id.tvMorePopPublishShare)
        tvMorePopDelete = findViewById(R.id.tvMorePopDelete)

        tvMorePopTitle?.text = "创作于  " + TimeManagerUtil.getYYMMDDHM(been.createDate)
        // Each callback runs before dismiss, so the caller acts while the sheet is still open.
        tvMorePopMakeSame?.onClickEnable {
            makeSame.invoke()
            dismiss()
        }
        // Only status -1 hides the entry; any other status leaves publish as the layout defines
        // it.
        if (been.status==-1){
            tvMorePopPublishShare?.isVisible=false
        }
        tvMorePopPublishShare?.onClickEnable {
            publish.invoke()
            dismiss()
        }
        tvMorePopDelete?.onClickEnable {
            delete.invoke()
            dismiss()
        }

    }
}
