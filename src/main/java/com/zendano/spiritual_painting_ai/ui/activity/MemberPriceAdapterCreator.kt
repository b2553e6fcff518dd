package com.zendano.spiritual_painting_ai.ui.activity

import com.zendano.spiritual_painting_ai.adapter.MemberPriceAdapter

internal object MemberPriceAdapterCreator : Function0<MemberPriceAdapter> {
    override fun invoke(): MemberPriceAdapter {
        return MemberPriceAdapter()
    }
}
