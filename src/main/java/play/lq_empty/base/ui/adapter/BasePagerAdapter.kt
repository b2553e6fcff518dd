package play.lq_empty.base.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * One page per fragment, titled from titles. The pages get setUserVisibleHint, which the lazy
 * loading of BaseViewBindingFragment waits for.
 */
@Suppress("DEPRECATION")
open class BasePagerAdapter<F : Fragment, S : CharSequence>(
    fm: FragmentManager,
    private val fragments: MutableList<F>,
    private val titles: MutableList<S>
) : FragmentPagerAdapter(fm) {

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size

    override fun getPageTitle(position: Int): CharSequence? = titles.getOrNull(position)
}
