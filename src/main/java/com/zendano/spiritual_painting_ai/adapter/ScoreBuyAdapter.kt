/*
 * Binds score purchase options, showing each price and score count and styling a chosen option
 * differently from the rest.
 */
package com.zendano.spiritual_painting_ai.adapter

import android.graphics.Color

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zendano.spiritual_painting_ai.R
import com.zendano.spiritual_painting_ai.been.json.ScoreConfigBeen

import android.widget.LinearLayout

class ScoreBuyAdapter : BaseQuickAdapter<ScoreConfigBeen, BaseViewHolder>(R.layout.item_score_buy) {
    override fun convert(helper: BaseViewHolder, item: ScoreConfigBeen) {
        helper.setText(R.id.tvScorePrice, item.price)
        // Appends three spaces and the points unit to the score text.
        helper.setText(R.id.tvBuyScoreNum, item.score + "   积分")
        val llItemScore = helper.getView<LinearLayout>(R.id.llItemScore)
        // Chosen options get the choice background and white text on all three labels; others get
        // the feedback background and #9FA1A3 text, so recycled rows are always reset.
        if (item.isChoice) {
            llItemScore.setBackgroundResource(R.drawable.shape_member_choice_10)
            helper.setTextColor(R.id.tvScoreDw, Color.parseColor("#ffffff"))
            helper.setTextColor(R.id.tvScorePrice, Color.parseColor("#ffffff"))
            helper.setTextColor(R.id.tvBuyScoreNum, Color.parseColor("#ffffff"))
        } else {
            llItemScore.setBackgroundResource(R.drawable.shape_feedback_bg)
            helper.setTextColor(R.id.tvScoreDw, Color.parseColor("#9FA1A3"))
            helper.setTextColor(R.id.tvScorePrice, Color.parseColor("#9FA1A3"))
            helper.setTextColor(R.id.tvBuyScoreNum, Color.parseColor("#9FA1A3"))
        }
    }
}
