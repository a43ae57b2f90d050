/*
 * Robolectric tests of the launched tab screen, the structure parser's rules for keeping tabs, and
 * the native module package. Page, tabs and adapter start the activity lazily on first use;
 * structure is new for each test, as JUnit makes a fresh instance per test.
 */
package app.shell

import android.graphics.drawable.ColorDrawable
import androidx.viewpager2.widget.ViewPager2
import com.facebook.react.bridge.BaseJavaModule
import com.facebook.react.bridge.ReactApplicationContext
import com.google.android.material.tabs.TabLayout
import com.subsplash.thechurchapp.ApplicationStructure
import com.subsplash.thechurchapp.ReactPlatformBridge
import com.subsplash.thechurchapp.handlers.subtabs.SubtabsFragment
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import org.xml.sax.SAXException

@RunWith(RobolectricTestRunner::class)
class AppTest {
    private val page by lazy {
        // Fails unless the activity holds exactly one fragment, the one MainActivity added.
        Robolectric.buildActivity(MainActivity::class.java).setup().get().supportFragmentManager.fragments.single() as SubtabsFragment
    }
    private val tabs by lazy { page.findViewById(R.id.tab_layout) as TabLayout }
    private val adapter by lazy { (page.findViewById(R.id.viewPager) as ViewPager2).adapter as SubtabsPagerAdapter }
    private val structure = ApplicationStructure()

    /**
     * Wraps body in a structure root and parses into the shared structure.
     */
    private fun parse(body: String) = StructureParser().parse("<structure>$body</structure>", structure)

    @Test
    fun launcherShowsTheStructureAsAThemedTabBarOverPages() {
        assertEquals(listOf("Home", "Media"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })
        val palette = page.resources.getIntArray(R.array.subtabBar)
        val selected = tabs.tabTextColors!!.getColorForState(intArrayOf(android.R.attr.state_selected), 0)
        // The subtabBar array's three entries are expected as bar background, selected text color
        // and unselected text color, in that order.
        assertEquals(palette.toList(), listOf((tabs.background as ColorDrawable).color, selected, tabs.tabTextColors!!.defaultColor))

        tabs.getTabAt(1)!!.view.performClick()
        // Runs queued main-thread work so the page change arrives; FragmentStateAdapter tags pages
        // f plus item id, here the position.
        ShadowLooper.idleMainLooper()
        assertEquals(1, adapter.selectedPage)
        assertTrue(page.childFragmentManager.findFragmentByTag("f1")!!.isResumed)
    }

    @Test
    fun selectPageMovesThePagerAndReleaseDetachesIt() {
        adapter.selectPage(1)
        assertEquals(1, tabs.selectedTabPosition)
        // Releasing drops the items, so the tab bar empties; a tab added afterwards no longer
        // drives the adapter, which keeps page 1.
        adapter.release()
        assertEquals(0, tabs.tabCount)
        tabs.addTab(tabs.newTab())
        assertEquals(1, adapter.selectedPage)
    }

    @Test
    fun tabsWithAKnownHandlerAndALinkBecomeItems() {
        // Worked case: the first tab's name and icon trim to A and i; the second lacks a url and
        // the last uses the unknown web handler, so both drop; in the third and fourth,
        // handlerandroid and linkandroid win over handler and url in either order.
        parse("""<tabs><tab><name> A
            </name><icon> i </icon><handler>subtabs</handler><url>a</url></tab>
            <tab><handler>subtabs</handler></tab>
            <tab><handlerandroid>subtabs</handlerandroid><handler>web</handler><url>x</url><linkandroid>c</linkandroid></tab>
            <tab><linkandroid>d</linkandroid><url>x</url><handler>web</handler><handlerandroid>subtabs</handlerandroid></tab>
            <tab><handler>web</handler><url>e</url></tab></tabs>""")
        assertEquals("[A i a, null null c, null null d]",
            structure.navigationItems.map { "${it.name} ${it.icon} ${it.handler.uri}" }.toString())
    }

    @Test
    fun aDocumentWithoutTabsOrTabFailsAndKeepsTheItems() {
        parse("<tabs><tab><handler>subtabs</handler><url>a</url></tab></tabs>")
        // A body without tabs, or tabs without a tab, throws, and the item parsed before stays.
        for (body in listOf("", "<tabs/>")) {
            assertThrows(SAXException::class.java) { parse(body) }
            assertEquals(1, structure.navigationItems.size)
        }
    }

    // The example playing React Native's host
    @Test
    fun platformPackageGivesANewReactPlatformBridgePerCallAndNoViewManagers() = PlatformPackage().run {
        val context = ReactApplicationContext(RuntimeEnvironment.getApplication())
        val bridge = createNativeModules(context).single() as ReactPlatformBridge
        assertEquals("ReactPlatformBridge", bridge.name)
        // Reads the base class's private context field by reflection to prove the bridge is bound
        // to the given context.
        assertSame(context, BaseJavaModule::class.java.getDeclaredField("mReactApplicationContext")
            .apply { isAccessible = true }.get(bridge))
        assertNotSame(bridge, createNativeModules(context).single())
        assertEquals(0, createViewManagers(context).size)
    }
}
