/*
 * Owns a fragment's ViewBinding and decides when to lazily load its content. onCreateView builds
 * the binding and runs initViewInstanceState; onViewCreated passes any arguments and then calls
 * initView; onDestroyView drops the binding and resets the load flags. Visibility arrives from
 * setUserVisibleHint, onHiddenChanged and onResume, and each feeds lazyVisible, which calls
 * lazyLoad once per visible spell after onResume. EventBus registration spans onActivityCreated to
 * onDestroy.
 */
package play.lq_empty.base.ui.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import play.lq_empty.base.ui.brige.IViewBinding

abstract class BaseViewBindingFragment<T : ViewBinding> : Fragment(),
    IViewBinding<T> {
    override var mBinding: T? = null

    protected var isVisible: Boolean? = false// 是否可见
    private var isPrepared: Boolean? = false// 是否初始化完成
    protected var isLoaded = false // 加载过标记

    /**
     * 创建ViewBinding
     */
    abstract fun getBinding(inflater: LayoutInflater, container: ViewGroup?): T?

    abstract fun initViewInstanceState(savedInstanceState: Bundle?)

    abstract fun initView(view: View)


    @Subscribe
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // onActivityCreated follows every new view, so the guard keeps the fragment from being
        // registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = getBinding(inflater, container)
        initViewInstanceState(savedInstanceState)
        // Returns null, and so no view, when getBinding gives null.
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments are handed over before initView so subclasses can read them while building the
        // view.
        arguments?.let { argumentsParam(it) }
        initView(view)
    }

    open fun argumentsParam(arguments: Bundle) {}

    override fun onResume() {
        super.onResume()
        // Visible unless a ViewPager marked the page off screen or the fragment is hidden.
        isVisible = userVisibleHint && !isHidden
        isCallResume = true
        lazyVisible()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding = null
        // Cleared so that the next view triggers lazyLoad again on its first visible resume.
        isLoaded = false
        isVisible = false
        isCallUserVisibleHint = false
        isCallResume = false
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }


    protected open fun lazyLoad() {

    }

    protected fun onUnVisible() {
    }


    protected fun onVisible() {
        lazyLoad()
    }


    /**
     * 在viewpager中使用fragment时会从下面的方法中判断是否可见
     *
     * @param isVisibleToUser
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Outside a ViewPager this is never called, and onResume takes visibility from
        // isHidden.
        isVisible = isVisibleToUser
        Log.e(
            "Fragment UserVisible",
            "UserVisibleHint = ${javaClass.simpleName}    isVisible = $isVisible "
        )

        isCallUserVisibleHint = true
        lazyVisible()
    }

    /**
     * 在单独使用fragment的过程中可以用过监听fragment的add 和hide方法判断可见
     *
     * @param hidden
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Log.e(
            "Fragment HiddenChang",
            "onHiddenChanged = ${javaClass.simpleName}    isVisible = $isVisible  hidden = $hidden"
        )
        isVisible = !hidden

        // Hiding clears isLoaded, so showing again reloads: hide then show gives one onUnVisible
        // and then one lazyLoad, provided onResume has already run.
        if (!isVisible!!) isLoaded = false
        lazyVisible()
    }

    private var isCallUserVisibleHint = false// 方式一标记 : 标记 setUserVisibleHint 是否被执行 (只有 viewpager 中才会 执行此方法)
    private var isCallResume = false// 方式二标记 : 标记 onResume 是否被执行 (采用 父容器统一处理 时使用此方式)


    /**
     * 仅当 fragment 完全显示且未加载过时才回调 onVisible
     */
    private fun lazyVisible() {
        // 因为使用ViewPager时候setUserVisibleHint比onCreateView还早，所以此处增加标记判断
        if (isLoaded
            || !(isVisible!! && isCallResume)
        ) {
            onUnVisible()
            return
        } else {
            // In a ViewPager, setUserVisibleHint(true) arriving before onResume only reaches
            // onUnVisible. The following onResume sets isVisible from userVisibleHint and lands
            // here, and later resumes skip because isLoaded is true.
            onVisible()
            isLoaded = true
        }
    }

    /**
     * Builds a new five-element list on every read, so callers never share one instance.
     */
    val listStr: List<String>
        get() = arrayListOf<String>().apply { add(""); add(""); add("");add("");add("")}

}
