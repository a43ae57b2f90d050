/*
 * Drives a subtab screen by binding its TabLayout and ViewPager2 to the item list held by the base
 * adapter. The constructor wires up the pager, the tab listener and the tab-title mediator, then
 * colours the tab bar from the "subtabBar" palette. Tab taps reach notifyPageSelected through
 * onTabSelected, and code-driven selection goes through selectPage. Swiping is turned off, and
 * release undoes the wiring.
 */
package app.shell

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.subsplash.thechurchapp.handlers.subtabs.SubtabsFragment
import com.subsplash.util.ApplicationInstance
import com.subsplash.util.ViewUtil

/**
 * Pager adapter binding a SubtabsFragment's TabLayout and ViewPager2 to its items.
 */
class SubtabsPagerAdapter(hostFragment: SubtabsFragment) :
    BaseTabPagerAdapter(hostFragment),
    TabLayout.OnTabSelectedListener
{
    private val tabLayout: TabLayout? = hostFragment.findViewById(R.id.tab_layout) as TabLayout
    private val viewPager: ViewPager2? = hostFragment.findViewById(R.id.viewPager) as ViewPager2?
    init {


        // This must be set before the mediator attaches, because TabLayoutMediator requires the
        // pager to already have an adapter.
        this.viewPager?.adapter = this

        this.viewPager?.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT

        this.tabLayout?.addOnTabSelectedListener(this)

        this.viewPager?.isUserInputEnabled = false  // Disable swiping between pages

        if (this.tabLayout != null && this.viewPager != null) {
            // The mediator is attached once and not kept or detached
            TabLayoutMediator(this.tabLayout, this.viewPager) { tab, i -> bindTabTitle(tab, i) }.attach()
        }


        // Apply the subtab bar palette
        val palette = ApplicationInstance.getInstanceForTheming()!!.displayOptions.getPalette("subtabBar")
        val backgroundColor = palette.primaryColor
        val enabledTextColor = palette.primaryAccentColor
        val disabledTextColor = palette.secondaryAccentColor
        this.tabLayout?.setBackgroundColor(backgroundColor)
        // Unselected tabs use the secondary accent and the selected tab uses the primary accent,
        // which also colours the indicator.
        this.tabLayout?.setTabTextColors(disabledTextColor, enabledTextColor)
        this.tabLayout?.setSelectedTabIndicatorColor(enabledTextColor)
        ViewUtil.applyTheme(this.tabLayout, true)



    }

    override fun selectPage(i: Int) {
        // The pager jumps without smooth scrolling, and it moves before the base class handles the
        // selection.
        this.viewPager?.setCurrentItem(i, false)
        super.selectPage(i)
    }

    override fun release() {
        super.release()
        tabLayout?.removeOnTabSelectedListener(this)
        tabLayout?.setupWithViewPager(null)
        viewPager?.adapter = null
    }

    private fun bindTabTitle(tab: TabLayout.Tab, i: Int) {
       // The title stays null when no items are loaded.
       tab.text = mItems?.get(i)?.name
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        if (mItems != null && tab != null) {
            notifyPageSelected(tab.position)
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    override fun onTabReselected(tab: TabLayout.Tab?) {}

}
