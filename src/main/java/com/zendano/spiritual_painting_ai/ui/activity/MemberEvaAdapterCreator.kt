/*
 * Singleton Function0 factory that builds a new MemberEvaAdapter on every invoke call.
 */
package com.zendano.spiritual_painting_ai.ui.activity

import com.zendano.spiritual_painting_ai.adapter.MemberEvaAdapter

internal object MemberEvaAdapterCreator : Function0<MemberEvaAdapter> {
    override fun invoke(): MemberEvaAdapter {
        return MemberEvaAdapter()
    }
}
