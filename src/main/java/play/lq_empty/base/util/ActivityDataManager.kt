package play.lq_empty.base.util

import play.lq_empty.base.ui.livedata.LiveDataBus

/**
 * Logs the user out as libcommon's UserManagerUtils.cleanUserInfo/accountLoginOutBus do, with the
 * same keys, since the base library cannot reach libcommon.
 */
object ActivityDataManager {
    fun cleanUserData() {
        MMKVUtil.getMKV().encode("token", "")
        MMKVUtil.getMKV().encode("RoleMember", 1)
    }

    fun accountLoginOutBus() {
        LiveDataBus.with<Int>("MainTabChange").value = 0
        LiveDataBus.with<Boolean>("AccountCancelResult").value = true
    }
}
