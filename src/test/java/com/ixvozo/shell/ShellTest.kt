/*
 * Drives the main activity as a signed-in user through every drawer destination and checks each
 * screen. The screens covered are settings, FAQ, the bookmarks hub, contact-us, about-us and the
 * shop. Navigation is triggered through the NavigationView menu or deep links, and results are
 * read from the NavController and the nav host's child fragments. Each step is followed by a
 * waitUntil so the main looper can settle. Two pieces of global state are reset before a test
 * ends: the default night mode, and BillingHelper's owned SKUs.
 */
package com.ixvozo.shell

import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.preference.PreferenceGroup
import androidx.preference.PreferenceManager
import androidx.preference.SwitchPreferenceCompat
import androidx.recyclerview.widget.RecyclerView
import app.core.billing.util.BillingHelper
import com.blackOak.ixvozo.R
import com.google.android.material.navigation.NavigationView
import com.ixvozo.shop.ui.fragments.ShopFragment
import com.ixvozo.ui.activities.MainActivity
import com.ixvozo.ui.fragments.SettingsFragment
import com.orhanobut.hawk.Hawk
import com.squareup.picasso.Picasso
import com.squareup.picasso.Request
import com.squareup.picasso.RequestHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testutil.launchMain
import testutil.waitUntil

/** The main shell and its drawer screens, reached from the launcher as a signed-in user. */
@RunWith(RobolectricTestRunner::class)
class ShellTest {

    /** Picasso's provider does not run under Robolectric: the tests give Picasso a network that answers every image. */
    @Before
    fun givePicassoANetwork() {
        // Answers any https image request with a 4×4 bitmap, reported as coming from the network,
        // so image views complete their loads.
        val network = object : RequestHandler() {
            override fun canHandleRequest(data: Request) = data.uri.scheme == "https"
            override fun load(request: Request, networkPolicy: Int) =
                Result(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), Picasso.LoadedFrom.NETWORK)
        }
        // Sets Picasso's private static singleton by reflection, so that code in the app asking
        // Picasso for its instance receives this one, with the handler above.
        Picasso::class.java.getDeclaredField("singleton").apply { isAccessible = true }
            .set(null, Picasso.Builder(RuntimeEnvironment.getApplication()).addRequestHandler(network).build())
    }

    private fun MainActivity.nav(): NavController = Navigation.findNavController(this, R.id.my_nav_host_fragment)

    /**
     * Takes the fragment added most recently to the nav host, which includes dialog destinations
     * shown by navigation.
     */
    private fun MainActivity.current(): Fragment =
        supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment)!!.childFragmentManager.fragments.last()

    private fun MainActivity.openFromDrawer(itemId: Int) {
        // Triggers the menu item as a tap would, without opening the drawer. waitUntil { true }
        // then idles the looper once so the navigation completes.
        findViewById<NavigationView>(R.id.navigation_view).menu.performIdentifierAction(itemId, 0)
        waitUntil { true }
    }

    @Test
    fun drawerOpensEachDestinationAndBackClosesTheDrawerFirst() {
        val main = launchMain().get()
        // Maps each drawer item to the destination it should land on. The shop item opens the shop
        // graph, which shows fragment_premium.
        val destinations = mapOf(
            R.id.fragment_settings to R.id.fragment_settings, R.id.fragment_about_us to R.id.fragment_about_us,
            R.id.fragment_bookmark_categories to R.id.fragment_bookmark_categories, R.id.nav_shop to R.id.fragment_premium,
            R.id.dialog_contact_us to R.id.dialog_contact_us, R.id.fragment_faq to R.id.fragment_faq
        )
        for ((item, destination) in destinations) {
            main.openFromDrawer(item)
            assertEquals(destination, main.nav().currentDestination!!.id)
            // Contact-us is a dialog, so it is dismissed before the next item is opened from the
            // screen beneath it.
            if (destination == R.id.dialog_contact_us) main.nav().navigateUp()
        }

        val drawer = main.findViewById<DrawerLayout>(R.id.drawer_layout)
        // Opens the drawer without animation, so it is fully open at once.
        drawer.openDrawer(GravityCompat.START, false)
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))
        var closing = false
        // STATE_SETTLING is entered when the drawer starts animating closed. It records whether
        // back closed the drawer.
        drawer.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerStateChanged(newState: Int) {
                closing = newState == DrawerLayout.STATE_SETTLING
            }
        })
        main.onBackPressed()
        assertTrue(closing)
        // mapOf keeps insertion order, so FAQ is the last screen opened. It must still be current,
        // meaning back closed the drawer instead of popping the screen.
        assertEquals(R.id.fragment_faq, main.nav().currentDestination!!.id)
    }

    @Test
    fun settingsDarkModeSwitchAppliesAndKeepsNightModeAndVersionOffersUpdate() {
        // A stored newer version makes the third support preference offer an update.
        Hawk.put("NewVersion", 14)
        val main = launchMain().get()
        main.openFromDrawer(R.id.fragment_settings)
        val settings = main.current() as SettingsFragment
        val darkMode = settings.findPreference<SwitchPreferenceCompat>(main.getString(R.string.key_dark_mode))!!
        darkMode.performClick()
        waitUntil { true }
        // Clicking the switch must apply night mode immediately and also save the preference.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertTrue(PreferenceManager.getDefaultSharedPreferences(main).getBoolean(main.getString(R.string.key_dark_mode), false))

        val support = settings.findPreference<PreferenceGroup>(main.getString(R.string.key_support))!!
        // Support entries are checked by position: an email intent, an intent aimed at the package
        // named here, and the update entry with its intent.
        assertEquals(Intent.ACTION_SENDTO, support.getPreference(0).intent.action)
        assertEquals("ir.mservices.market", support.getPreference(1).intent.`package`)
        assertTrue(support.getPreference(2).summary.toString().contains(main.getString(R.string.label_text_update_to_new_version)))
        assertNotNull(support.getPreference(2).intent)
        // The default night mode is process-wide and would carry over into later tests, so it is
        // set back to light.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
    }

    @Test
    fun faqListsFourQuestionsWithTheirAnswers() {
        val main = launchMain().get()
        main.openFromDrawer(R.id.fragment_faq)
        val list = main.current().requireView().findViewById<RecyclerView>(R.id.recycler_view)
        assertEquals(4, list.adapter!!.itemCount)
        // The row must already be laid out. Otherwise findViewHolderForAdapterPosition returns
        // null and the !! throws.
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(main.getString(R.string.faq_question_1), first.findViewById<TextView>(R.id.tv_question).text.toString())
        assertEquals(main.getString(R.string.faq_answer_1), first.findViewById<TextView>(R.id.tv_answer).text.toString())
    }

    @Test
    fun bookmarksHubOpensTheBookmarksOfRulesTheoriesAndAddresses() {
        val main = launchMain().get()
        val bookmarks = listOf(R.id.fragment_bookmarked_articles, R.id.fragment_bookmarked_theories, R.id.fragment_bookmarked_addresses)
        // The hub's row order must match this list: articles, then theories, then addresses.
        for ((position, destination) in bookmarks.withIndex()) {
            // The hub is reopened on each pass, because the previous click navigated away from it.
            main.openFromDrawer(R.id.fragment_bookmark_categories)
            val list = main.current().requireView().findViewById<RecyclerView>(R.id.recycler_view)
            list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
            waitUntil(10000) { main.nav().currentDestination!!.id == destination }
        }
    }

    @Test
    fun contactUsOpensTheWebsiteAndTheDialerAndCloses() {
        val main = launchMain().get()
        main.openFromDrawer(R.id.dialog_contact_us)
        val dialog = (main.current() as DialogFragment).requireView()
        dialog.findViewById<View>(R.id.layout_website).performClick()
        // nextStartedActivity removes the intent it returns from the queue, so each click's intent
        // is read exactly once.
        assertEquals(main.getString(R.string.link_address_website), shadowOf(main).nextStartedActivity.dataString)
        dialog.findViewById<View>(R.id.layout_direct_call).performClick()
        assertEquals("tel:" + main.getString(R.string.phone_number_office), shadowOf(main).nextStartedActivity.dataString)
        dialog.findViewById<View>(R.id.btn_close).performClick()
        waitUntil { true }
        // Closing the dialog returns to fragment_home, the screen launchMain opens on.
        assertEquals(R.id.fragment_home, main.nav().currentDestination!!.id)
    }

    @Test
    fun aboutUsShowsTheOfficeImageOnceItLoads() {
        val main = launchMain().get()
        main.openFromDrawer(R.id.fragment_about_us)
        val banner = main.current().requireView().findViewById<View>(R.id.img_banner)
        // The banner becomes visible only once Picasso's load succeeds, which here is answered by
        // the handler set up in @Before.
        waitUntil { banner.visibility == View.VISIBLE }
    }

    @Test
    fun shopOffersPlansAndAPurchaseTheStoreDoesNotConfirmLeavesPremiumOff() {
        val main = launchMain().get()
        // Opens the shop through its deep link instead of the drawer.
        main.nav().navigate(android.net.Uri.parse("shop://premium"))
        waitUntil { true }
        val shop = main.current() as ShopFragment
        // Opens the plan chooser, tagged "premium_type" in the shop's child fragments, clicks a
        // plan, and waits until the chooser has been dismissed.
        fun buy(plan: Int) {
            shop.requireView().findViewById<Button>(R.id.btn_premium).performClick()
            waitUntil { shop.childFragmentManager.findFragmentByTag("premium_type") != null }
            val chooser = shop.childFragmentManager.findFragmentByTag("premium_type") as DialogFragment
            chooser.requireView().findViewById<Button>(plan).performClick()
            waitUntil { shop.childFragmentManager.findFragmentByTag("premium_type") == null }
        }
        buy(R.id.btn_one_year_premium)
        // With no owned SKUs, BillingUtils.launchPurchaseFlow reports PURCHASE_NOT_SUCCESSFUL, so
        // the premium flag stays false.
        assertEquals(false, Hawk.get("IS_PREMIUM", false))
        try {
            // ownedSkus lives in a companion object and outlives this test, so finally empties it
            // for the tests that follow.
            BillingHelper.ownedSkus.add(ShopFragment.SKU_UNLIMITED)
            buy(R.id.btn_unlimited_premium)
            assertEquals(true, Hawk.get("IS_PREMIUM", false))
        } finally {
            BillingHelper.ownedSkus.clear()
        }
    }
}
