package play.lq_empty.base.mvp.handler

/**
 * What a model reports back to its presenter. showToast defaults to a no-op.
 */
interface BaseHandler {
    fun showToast(msg: String) {

    }
}
