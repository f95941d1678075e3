/*
 * Robolectric tests of the articles feed and the article screen against the local test server,
 * which is started before each test. openFeed opens the feed from the home tile and waits for
 * rows. sharedText waits for the next started chooser and returns the text of the intent it wraps.
 */
package com.ixvozo.articles

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.blackOak.ixvozo.R
import com.ixvozo.articles.ui.ArticleAdapter
import com.ixvozo.articles.ui.ListFragmentDirections
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testutil.launchMain
import testutil.waitUntil

@RunWith(RobolectricTestRunner::class)
class ArticlesTest {

    @Before
    fun startServer() {
        testutil.startServer()
    }

    private fun Activity.nav(): NavController = Navigation.findNavController(this, R.id.my_nav_host_fragment)

    private fun sharedText(): String {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // peek leaves the intent in place, so the following nextStartedActivity returns the same
        // one.
        waitUntil { app.peekNextStartedActivity() != null }
        return app.nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
    }

    private fun openFeed(): Pair<Activity, RecyclerView> {
        val main = launchMain().get()
        main.findViewById<View>(R.id.menu_item_articles).performClick()
        // Waits for both the list destination and at least one bound row, since the page loads
        // after navigation.
        waitUntil { main.nav().currentDestination?.id == R.id.fragment_article_list && main.findViewById<RecyclerView>(R.id.recycler_view)?.childCount ?: 0 > 0 }
        return main to main.findViewById(R.id.recycler_view)
    }

    @Test
    fun feedLoadsEachArticleOnceAndShares() {
        val (main, feed) = openFeed()
        assertEquals(View.GONE, main.findViewById<View>(R.id.progress_circular).visibility)
        // the rows near the end ask for the next page, which starts after the rows already shown
        feed.scrollToPosition(3)
        // Idling the main looper between short sleeps lets paging's background loads post their
        // results; thirty rounds give the next page time to arrive.
        repeat(30) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() }
        // Ids 1 to 4 appear once each, so the next page must not add again any row already shown.
        assertEquals(listOf(1, 2, 3, 4), (feed.adapter as ArticleAdapter).currentList!!.map { it.id })
        feed.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<View>(R.id.btn_share).performClick()
        val text = sharedText()
        assertTrue(text, text.startsWith("نوشتن دادخواست\nدادخواست باید"))
        // A long body is cut with an ellipsis and followed by a bracketed note pointing to the
        // app.
        assertTrue(text, text.contains("...\n[" + main.getString(R.string.dialog_message_info_see_article_in_app) + "]"))
    }

    @Test
    fun articleShowsDateAndHtmlAndShares() {
        val (main, feed) = openFeed()
        feed.getChildAt(0).findViewById<View>(R.id.btn_show_full_article).performClick()
        waitUntil { main.findViewById<View>(R.id.layout_article)?.visibility == View.VISIBLE }
        assertEquals(View.GONE, main.findViewById<View>(R.id.progress_circular).visibility)
        assertEquals("1399/2/13", main.findViewById<TextView>(R.id.tv_publish_date).text.toString())
        val content = main.findViewById<TextView>(R.id.tv_content).text.toString()
        // The content is rendered from HTML: it starts with plain text, and no <p> tag is left in
        // it.
        assertTrue(content, content.startsWith("در این نوشته") && !content.contains("<p>"))
        main.findViewById<View>(R.id.btn_share).performClick()
        assertTrue(sharedText().startsWith("آشنایی با قرارداد اجاره\nدر این نوشته"))
    }

    @Test
    fun actionChipsOpenTheirServices() {
        val (main, feed) = openFeed()
        feed.getChildAt(0).findViewById<View>(R.id.btn_show_full_article).performClick()
        for ((chip, graph) in listOf(R.id.chip_action_consultancy to R.id.nav_consultancy,
                R.id.chip_action_request_attorney to R.id.nav_request_attorney, R.id.chip_action_legal_services to R.id.nav_legal_services)) {
            waitUntil { main.findViewById<View>(R.id.layout_article)?.visibility == View.VISIBLE }
            main.findViewById<View>(chip).performClick()
            // Each chip opens a nested graph, so the check is on the parent of the current
            // destination. popBackStack then returns to the article for the next chip.
            waitUntil { main.nav().currentDestination?.parent?.id == graph }
            main.nav().popBackStack()
        }
    }

    @Test
    fun missingArticleGoesBackWithAMessage() {
        val (main, _) = openFeed()
        // With id 999 the test expects the article screen to pop back to the list and show the
        // server error in a snackbar.
        main.nav().navigate(ListFragmentDirections.factory.actionListToArticle(999, "?"))
        waitUntil { main.nav().currentDestination?.id == R.id.fragment_article_list }
        val message = main.getString(R.string.dialog_message_error_server_not_responding)
        // The snackbar's text view is found in the window's decor view by the Material library's
        // id.
        waitUntil { main.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text == message }
    }
}
