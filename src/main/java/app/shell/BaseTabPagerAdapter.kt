/*
 * Base pager adapter that serves one fragment per navigation item; assigning the list refreshes
 * the pager, while the selected page is only recorded here, with selectPage and release left open
 * for overriding.
 */
package app.shell

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.subsplash.thechurchapp.handlers.common.NavigationItem

abstract class BaseTabPagerAdapter(hostFragment: Fragment) : FragmentStateAdapter(hostFragment) {
    var mItems: List<NavigationItem>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    var selectedPage = 0

    override fun getItemCount() = mItems?.size ?: 0
    /**
     * Throws if mItems is null, but item count is zero then, so the pager asks for no position.
     */
    override fun createFragment(position: Int) = mItems!![position].handler.fragment
    fun notifyPageSelected(position: Int) { selectedPage = position }
    open fun selectPage(i: Int) = notifyPageSelected(i)
    open fun release() { mItems = null }
}
