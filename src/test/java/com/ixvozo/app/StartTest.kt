/*
 * Robolectric tests of app start. On a fresh install MainActivity redirects to the intro and, once
 * the intro is done, to sign-in; a returning user sees the home screen and its tiles.
 */
package com.ixvozo.app

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.viewpager2.widget.ViewPager2
import com.blackOak.ixvozo.R
import com.ixvozo.intro.ui.activities.IntroActivity
import com.ixvozo.ui.activities.MainActivity
import com.orhanobut.hawk.Hawk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testutil.launchMain
import testutil.waitUntil

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun freshInstallShowsIntroThenSignIn() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // On a fresh install MainActivity only starts the intro by its action, then finishes
        // itself.
        assertEquals("com.ixvozo.intro.open", shadowOf(main).nextStartedActivity.action)
        assertTrue(main.isFinishing)

        val intro = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
        val pager = intro.findViewById<ViewPager2>(R.id.view_pager)
        assertEquals(5, pager.adapter!!.itemCount)
        // IntroVisited stays false before each of the five taps and is true only after the fifth,
        // on the last page; the intro then starts the main screen.
        repeat(5) {
            assertEquals(false, Hawk.get("IntroVisited", false))
            intro.findViewById<Button>(R.id.btn_next).performClick()
            waitUntil { true }
        }
        assertEquals(true, Hawk.get("IntroVisited", false))
        assertEquals("com.ixvozo.main.open", shadowOf(intro).nextStartedActivity.action)

        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // With IntroVisited now true, a new MainActivity starts authentication instead of the
        // intro.
        assertEquals("com.ixvozo.authentication.open", shadowOf(again).nextStartedActivity.action)
    }

    @Test
    fun returningUserSeesHome() {
        val main = launchMain().get()
        val navController = Navigation.findNavController(main, R.id.my_nav_host_fragment)
        assertEquals(R.id.fragment_home, navController.currentDestination!!.id)
        // The home screen shows its app bar without elevation.
        assertEquals(0f, main.findViewById<View>(R.id.app_bar).elevation)
        val tile = main.findViewById<TextView>(R.id.txt_search_lawyer)
        assertEquals(main.getString(R.string.menu_item_title_search_lawyer), tile.text)
    }

    @Test
    fun homeSearchLawyerOpensItsLinkInACustomTab() {
        val main = launchMain().get()
        main.findViewById<android.view.View>(R.id.menu_item_search_lawyer).performClick()
        val tab = shadowOf(main.application).nextStartedActivity
        assertEquals(main.getString(R.string.link_address_search_lawyer), tab.dataString)
        // The link opens in a custom tab: the intent is started on the application and carries the
        // link as its data. It also holds the custom tabs session extra, which a plain browser
        // intent lacks.
        assertTrue(tab.hasExtra("android.support.customtabs.extra.SESSION"))
    }
}
