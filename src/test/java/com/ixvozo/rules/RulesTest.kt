/*
 * Robolectric UI tests drive the rules section of the main activity from its menu item through law
 * and section lists, article lists, bookmarks, sharing, search and the premium gate, checking
 * visible row texts, navigation destinations and values stored with Hawk. Private extension
 * helpers find the nav controller and lists, read row texts, click a row by its title and wait
 * until both the destination and the row count match. Every test begins with openRules, and lists
 * and chip rows fill asynchronously, so each check waits on a condition with waitUntil before
 * asserting.
 */
package com.ixvozo.rules

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.Spanned
import android.view.View
import android.widget.TextView
import android.widget.ToggleButton
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import app.article.ui.ArticleAdapter
import com.blackOak.ixvozo.R
import com.ixvozo.core.widgets.MySearchBox
import com.ixvozo.rules.db.RuleDatabase
import com.orhanobut.hawk.Hawk
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testutil.launchMain
import testutil.waitUntil

@RunWith(RobolectricTestRunner::class)
class RulesTest {

    // the database singleton outlives a test's files: each test opens its own copy
    @Before
    @After
    fun forgetDatabase() {
        // getInstance may return null when no test has opened the database yet, hence the safe
        // call; closing releases the open connection before the reference is dropped.
        RuleDatabase.getInstance()?.close()
        // With the reference cleared, the next getDatabase call cannot reuse the previous test's
        // instance.
        RuleDatabase.setInstance(null)
    }

    /**
     * Every destination check goes through this controller of the nav host fragment, so the
     * helpers compare destination ids and never fragment classes.
     */
    private fun Activity.nav(): NavController = Navigation.findNavController(this, R.id.my_nav_host_fragment)

    private fun Activity.list(id: Int): RecyclerView = findViewById(id)

    /**
     * Reads only attached children, not the whole adapter, so rows scrolled out of view are
     * missing; viewId defaults to the row title but also reads chip titles and category paths.
     */
    private fun RecyclerView.texts(viewId: Int = R.id.tv_title): List<String> =
        (0 until childCount).map { getChildAt(it).findViewById<TextView>(viewId).text.toString() }

    /**
     * Matches the full title exactly and takes the first match; first throws
     * NoSuchElementException when no laid-out row carries that title.
     */
    private fun RecyclerView.row(title: String): View =
        (0 until childCount).map { getChildAt(it) }.first { it.findViewById<TextView>(R.id.tv_title).text.toString() == title }

    /**
     * rows of 0 skips the count check, which suits destinations such as the premium screen that
     * have no list to count.
     */
    private fun Activity.open(list: Int, title: String, destination: Int, rows: Int = 0) {
        list(list).row(title).performClick()
        // The list to count depends on the destination: category screens use rv_main_list and
        // every other destination uses recycler_view. For example, a call with fragment_articles
        // and 2 waits until the recycler_view adapter holds two items.
        waitUntil { nav().currentDestination?.id == destination && (rows == 0 || list(if (destination == R.id.fragment_categories) R.id.rv_main_list else R.id.recycler_view).adapter?.itemCount == rows) }
    }

    private fun openRules(): Activity {
        val main = launchMain().get()
        main.findViewById<View>(R.id.menu_item_rules).performClick()
        // Waiting for at least one row guarantees that row() can find titles as soon as the test
        // continues.
        waitUntil { main.nav().currentDestination?.id == R.id.fragment_categories && main.list(R.id.rv_main_list).childCount > 0 }
        return main
    }

    private fun sharedText(): String {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Peeking waits without consuming, so the following line still gets the chooser intent.
        waitUntil { app.peekNextStartedActivity() != null }
        // Unlike peek, this removes the intent from the queue, so a second sharedText call in the
        // same test reads the next share.
        val chooser = app.nextStartedActivity
        // The chooser wraps the real share intent in EXTRA_INTENT; either !! fails the test if the
        // wrapper or the text is absent.
        return chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
    }

    @Test
    fun browseCategoriesAndChipsGoBack() {
        val main = openRules()
        assertEquals(listOf("قانون نمونه مدنی", "قانون نمونه کار"), main.list(R.id.rv_main_list).texts())
        // Opening the law leads to a deeper category screen with three rows: the All row first,
        // then the two sections.
        main.open(R.id.rv_main_list, "قانون نمونه مدنی", R.id.fragment_categories, 3)
        assertEquals(listOf("همه", "بخش اول: اموال", "بخش دوم: قراردادها"), main.list(R.id.rv_main_list).texts())
        // the chips come from their own lookup, which may end after the rows
        val titles = main.list(R.id.rv_category_titles)
        // The chip row holds the root and the opened law, two chips.
        waitUntil { titles.childCount == 2 }
        assertEquals(listOf("قوانین", "قانون نمونه مدنی"), titles.texts(R.id.chip_title))
        // a category with articles passes the premium check, which uses one of the five free uses
        main.open(R.id.rv_main_list, "بخش دوم: قراردادها", R.id.fragment_articles, 2)
        // Opening a section with articles lowers the stored counter under PERMISSION_RULES to 4.
        assertEquals(4, Hawk.get<Int>("PERMISSION_RULES"))
        val path = main.list(R.id.rv_category_path)
        // Three chips now: root, law and section.
        waitUntil { path.childCount == 3 }
        assertEquals(listOf("قوانین", "قانون نمونه مدنی", "بخش دوم: قراردادها"), path.texts(R.id.chip_title))
        // The first chip is the root, so tapping it returns to the top-level list of the two laws.
        path.getChildAt(0).performClick()
        waitUntil { main.nav().currentDestination?.id == R.id.fragment_categories && main.list(R.id.rv_main_list).childCount == 2 }
        assertEquals(listOf("قانون نمونه مدنی", "قانون نمونه کار"), main.list(R.id.rv_main_list).texts())
    }

    @Test
    fun allRowWalksTheSubtreeAndShowsMore() {
        val main = openRules()
        main.open(R.id.rv_main_list, "قانون نمونه مدنی", R.id.fragment_categories, 3)
        // The All row collects articles from both sections, four in all.
        main.open(R.id.rv_main_list, "همه", R.id.fragment_articles, 4)
        val articles = main.list(R.id.recycler_view)
        // Reads the adapter's currentList rather than the attached rows, so the order is checked
        // even for rows not laid out. The order 1, 2, 10, 11 is numeric; a text sort would put 10
        // and 11 before 2.
        assertEquals(listOf("ماده 1", "ماده 2", "ماده 10", "ماده 11"), (articles.adapter as ArticleAdapter).currentList.map { it.article.title })
        // Scrolling to the last position attaches the rows of articles 10 and 11, which texts()
        // and row() need.
        articles.scrollToPosition(3)
        waitUntil { articles.texts().containsAll(listOf("ماده 10", "ماده 11")) }
        // (text measuring under Robolectric cuts nothing, so the toggle is driven directly)
        val long = articles.row("ماده 11")
        val toggle = long.findViewById<ToggleButton>(R.id.tgl_show_more)
        // One click expands the content to Int.MAX_VALUE lines, and a second click restores the
        // limit of 4.
        toggle.performClick()
        assertEquals(Int.MAX_VALUE, long.findViewById<TextView>(R.id.tv_content).maxLines)
        toggle.performClick()
        assertEquals(4, long.findViewById<TextView>(R.id.tv_content).maxLines)
        // the path of the "All" list ends at its category, one level above the list itself
        val path = main.list(R.id.rv_category_path)
        // Two chips only: the root and the law.
        waitUntil { path.childCount == 2 }
        path.getChildAt(0).performClick()
        // Counts adapter items rather than children, since the top level has two laws whether or
        // not they are laid out yet.
        waitUntil { main.nav().currentDestination?.id == R.id.fragment_categories && main.list(R.id.rv_main_list).adapter?.itemCount == 2 }
    }

    @Test
    fun bookmarkSurvivesDatabaseUpdateAndIsRemovedFromBookmarks() {
        val main = openRules()
        // The second law has one article, the only row the bookmark button is tapped on.
        main.open(R.id.rv_main_list, "قانون نمونه کار", R.id.fragment_articles, 1)
        main.list(R.id.recycler_view).getChildAt(0).findViewById<View>(R.id.img_bookmark_button).performClick()
        val bookmarks = RuleDatabase.getDatabase(main).bookmarkDao()
        // getAll is a suspend function, so each poll runs it under runBlocking until the DAO holds
        // the one bookmark.
        waitUntil { runBlocking { bookmarks.getAll() }.size == 1 }
        // a new asset version: the loader re-copies the database and puts the bookmarks back
        forgetDatabase()
        // Setting 0 under the database file's key lets the later check for 1 show that the loader
        // ran and recorded its copy.
        Hawk.put("rule_database.db", 0)
        // The DbLoader deep link with goToBookmarks=true sends the app on to the bookmarked
        // articles screen once loading is done.
        main.nav().navigate(Uri.parse("rules://DbLoader/?goToBookmarks=true"))
        waitUntil { main.nav().currentDestination?.id == R.id.fragment_bookmarked_articles && main.list(R.id.recycler_view).childCount == 1 }
        assertEquals(1, Hawk.get<Int>("rule_database.db"))
        // The bookmark made before the reload is listed again.
        assertEquals(listOf("ماده 1"), main.list(R.id.recycler_view).texts())
        // Tapping the bookmark button on a bookmarked article removes it, so the bookmarks list
        // empties.
        main.list(R.id.recycler_view).getChildAt(0).findViewById<View>(R.id.img_bookmark_button).performClick()
        waitUntil { main.list(R.id.recycler_view).childCount == 0 }
    }

    @Test
    fun shareCarriesTheCategoryPath() {
        val main = openRules()
        main.open(R.id.rv_main_list, "قانون نمونه مدنی", R.id.fragment_categories, 3)
        main.open(R.id.rv_main_list, "بخش دوم: قراردادها", R.id.fragment_articles, 2)
        // The article is found by its title, since the section's two rows are not matched by
        // position.
        main.list(R.id.recycler_view).row("ماده 10").findViewById<View>(R.id.img_share_button).performClick()
        val text = sharedText()
        // The shared text starts with the title, a newline, the content, a newline and the
        // category path joined by " > " in brackets; passing text as the message prints it when
        // the check fails.
        assertTrue(text, text.startsWith("ماده 10\nقرارداد میان دو طرف نافذ است اگر خلاف قانون نباشد.\n[قوانین > قانون نمونه مدنی > بخش دوم: قراردادها]"))
    }

    @Test
    fun searchTakesPersianDigitsVoiceAndShares() {
        val main = openRules()
        // clickMenuItem on the activity's shadow fires the app bar search item as if it were
        // tapped.
        shadowOf(main).clickMenuItem(R.id.app_bar_search)
        waitUntil { main.nav().currentDestination?.id == R.id.fragment_search_rule }
        val box = main.findViewById<MySearchBox>(R.id.search_bar)
        // The query uses Persian digits while the stored title uses ASCII digits, so the single
        // match shows the search treats both alike.
        box.setText("ماده ۱۰")
        val results = main.list(R.id.recycler_view)
        waitUntil { results.childCount == 1 }
        assertEquals(listOf("ماده 10"), results.texts())
        // Each result row carries the category path of its article.
        assertEquals(listOf("قوانین > قانون نمونه مدنی > بخش دوم: قراردادها"), results.texts(R.id.tv_category_path))
        // At least one span within the first seven characters of the title marks the matched text.
        assertTrue((results.getChildAt(0).findViewById<TextView>(R.id.tv_title).text as Spanned).getSpans(0, 7, Any::class.java).isNotEmpty())
        // The word occurs in the content, not the title, so the span is looked for in tv_content.
        box.setText("قرارداد")
        // The cast is as? because the content may still be plain text until the row is bound for
        // the new query.
        waitUntil { (results.getChildAt(0).findViewById<TextView>(R.id.tv_content).text as? Spanned)?.getSpans(0, 7, Any::class.java)?.isNotEmpty() == true }
        results.getChildAt(0).findViewById<View>(R.id.img_share_button).performClick()
        assertTrue(sharedText().contains("[قوانین > قانون نمونه مدنی > بخش دوم: قراردادها]"))

        // Clearing the box first lets the voice result be the only text in it.
        box.setText("")
        main.findViewById<View>(R.id.img_voice_search_button).performClick()
        // peekNextStartedActivityForResult reads the recognizer intent without removing it from
        // the queue, and receiveResult needs that same intent.
        val speech = shadowOf(main).peekNextStartedActivityForResult().intent
        assertEquals("android.speech.action.RECOGNIZE_SPEECH", speech.action)
        // The recognizer's result list arrives under the RESULTS extra; its only entry fills the
        // box.
        shadowOf(main).receiveResult(speech, Activity.RESULT_OK,
            Intent().putStringArrayListExtra("android.speech.extra.RESULTS", arrayListOf("ماده 11")))
        assertEquals("ماده 11", box.text)
        // The search runs again for the spoken text and finds one article.
        waitUntil { results.childCount == 1 && results.texts() == listOf("ماده 11") }
    }

    @Test
    fun searchPagesPastTheFirstLoad() {
        val main = openRules()
        val db = RuleDatabase.getDatabase(main).openHelper.writableDatabase
        // Forty rows are inserted under parent 5, numbered 101 to 140 and titled 1 to 40, and
        // every one has the search word in its content.
        for (i in 1..40) db.execSQL("INSERT INTO Article(Number, Title, Parent, Content) VALUES(?, ?, 5, 'بند آزمایشی')", arrayOf<Any>(100 + i, "بند $i"))
        shadowOf(main).clickMenuItem(R.id.app_bar_search)
        waitUntil { main.nav().currentDestination?.id == R.id.fragment_search_rule }
        main.findViewById<MySearchBox>(R.id.search_bar).setText("آزمایشی")
        val results = main.list(R.id.recycler_view)
        // The first load stops at 30 items although more rows match.
        waitUntil { results.adapter!!.itemCount == 30 }
        // Scrolling to the last loaded item makes the list fetch the next page, which brings the
        // total to 40.
        results.scrollToPosition(29)
        waitUntil { results.adapter!!.itemCount == 40 }
    }

    @Test
    fun usedUpFreeUsesLeadToPremiumAndShop() {
        val main = openRules()
        // With the counter at 0, no free use is left.
        Hawk.put("PERMISSION_RULES", 0)
        // The premium screen replaces the article list, and with rows left at 0 no list count is
        // checked.
        main.open(R.id.rv_main_list, "قانون نمونه کار", R.id.fragment_rule_premium)
        main.findViewById<View>(R.id.btn_premium).performClick()
        // Shop screens sit in a nested graph, so the check is on the parent graph id rather than
        // on a single destination.
        waitUntil { main.nav().currentDestination?.parent?.id == R.id.nav_shop }
        // Popping the shop returns straight to the categories screen, not to the premium screen.
        main.nav().popBackStack()
        assertEquals(R.id.fragment_categories, main.nav().currentDestination?.id)
    }
}
