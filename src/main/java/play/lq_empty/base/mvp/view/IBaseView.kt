/*
 * View callbacks for presenters, each an empty default that views override as needed.
 */
package play.lq_empty.base.mvp.view

interface IBaseView {
    fun showToast(msg: String) {

    }

    fun showLoading() {

    }

    fun singleView(msg: String, single: Boolean) {

    }

    fun hideLoading() {

    }

    fun onError() {

    }
}
