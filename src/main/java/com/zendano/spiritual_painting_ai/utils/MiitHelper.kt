// Stand-in for the OAID device-id SDK, which can't be had here: it hands back this device's own id.
package com.zendano.spiritual_painting_ai.utils

import android.content.Context
import com.zendano.libcommon.utils.DeviceIdUtil

object MiitHelper {

    /** The SDK loads its library here; the stand-in has nothing to load. */
    fun initLib() {
    }

    fun initMinSdk(context: Context, updater: AppIdsUpdater) {
        updater.OnIdsAvalid(DeviceIdUtil.headerHttpIMEI(context))
    }

    interface AppIdsUpdater {
        fun OnIdsAvalid(ids: String)
    }
}
