/*
 * Singleton Function0 factory that builds a new EvaUserHeadAdapter on every invoke call.
 */
package com.zendano.spiritual_painting_ai.ui.activity

import com.zendano.spiritual_painting_ai.adapter.EvaUserHeadAdapter

internal object EvaUserHeadAdapterCreator : Function0<EvaUserHeadAdapter> {
    override fun invoke(): EvaUserHeadAdapter {
        return EvaUserHeadAdapter()
    }
}
