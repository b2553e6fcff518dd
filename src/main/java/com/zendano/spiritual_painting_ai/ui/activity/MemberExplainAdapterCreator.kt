/*
 * Singleton Function0 factory that builds a new MemberExplainAdapter each time it is invoked.
 */
package com.zendano.spiritual_painting_ai.ui.activity

import com.zendano.spiritual_painting_ai.adapter.MemberExplainAdapter

internal object MemberExplainAdapterCreator : Function0<MemberExplainAdapter> {
    override fun invoke(): MemberExplainAdapter {
        return MemberExplainAdapter()
    }
}
