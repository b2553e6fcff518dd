package play.lq_empty.base.ui.livedata

import java.util.concurrent.ConcurrentHashMap

/**
 * One BaseUnStickyLiveData per key, shared by everyone who asks for that key.
 */
object LiveDataBus {
    private val channels = ConcurrentHashMap<String, BaseUnStickyLiveData<*>>()

    @Suppress("UNCHECKED_CAST")
    fun <T> with(key: String): BaseUnStickyLiveData<T> =
        channels.getOrPut(key) { BaseUnStickyLiveData<T>() } as BaseUnStickyLiveData<T>
}
