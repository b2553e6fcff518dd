/*
 * Binds each model's name to a text view and picks its background by the model's choice flag.
 */
package com.zendano.spiritual_painting_ai.adapter

import androidx.appcompat.widget.AppCompatTextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zendano.spiritual_painting_ai.R
import com.zendano.spiritual_painting_ai.been.json.ModelBeen

class ModelAdapter : BaseQuickAdapter<ModelBeen, BaseViewHolder>(R.layout.item_model) {
    override fun convert(helper: BaseViewHolder, bean: ModelBeen) {
        helper.setText(R.id.tvModelTitle, bean.modelName)
        val view = helper.getView<AppCompatTextView>(R.id.tvModelTitle)
        // A chosen model uses a drawable from the play.lq_empty.base module; otherwise a plain
        // color is set, replacing any drawable a recycled view carried.
        if (bean.isChoice) {
            view.setBackgroundResource(play.lq_empty.base.R.drawable.shape_model)
        } else {
            view.setBackgroundColor(context.getColor(R.color.baseColor))
        }
    }
}
