/*
 * Exercises the theories feature from the home tile. It covers copying the asset database,
 * categories, previews with search, theory pages with bookmark and share, the premium gate, and
 * the bookmarks list. It also checks how a newer asset version is copied. views are looked up
 * again through nav and list on every access, because each navigation replaces the screen. Each
 * test closes the DatabaseHelper singleton and clears it, so the next test opens the database
 * afresh.
 */
package com.ixvozo.theories

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import app.db.utils.setupDatabase
import app.theories.core.entity.Bookmark
import com.blackOak.ixvozo.R
import com.ixvozo.theories.db.DatabaseHelper
import com.ixvozo.ui.activities.MainActivity
import com.orhanobut.hawk.Hawk
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testutil.launchMain
import testutil.waitUntil
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TheoriesTest {
    private lateinit var activity: MainActivity
    /**
     * These are getters, not stored values, so each read sees the current destination and the
     * recycler on screen now.
     */
    private val nav: NavController get() = Navigation.findNavController(activity, R.id.my_nav_host_fragment)
    private val list: RecyclerView get() = activity.findViewById(R.id.recycler_view)

    @After
    fun closeDatabase() {
        DatabaseHelper.getInstance()?.close()
        DatabaseHelper.setInstance(null)
    }

    private fun row(index: Int): View = list.findViewHolderForAdapterPosition(index)!!.itemView

    /**
     * Reads only the rows that are attached, not the adapter, so it reflects what is visible after
     * layout and filtering.
     */
    private fun titles() = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_title).text.toString() }

    /** Home tile -> loader copies the asset database -> the categories. */
    private fun openCategories() {
        activity = launchMain().get()
        activity.findViewById<View>(R.id.menu_item_theories).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150)) // the tile navigates 150 ms later
        // Waits for both the destination and the three category rows, because the database copy
        // finishes asynchronously.
        waitUntil { nav.currentDestination?.id == R.id.fragment_theory_categories && list.childCount == 3 }
    }

    /** Categories -> previews of "Civil law". */
    private fun openCivilLaw() {
        openCategories()
        row(0).performClick()
        waitUntil { nav.currentDestination?.id == R.id.fragment_theory_previews && list.childCount == 3 }
    }

    private fun sharedText(): String {
        // Sharing starts a chooser on the application. The actual send intent, with its text, is
        // wrapped in EXTRA_INTENT.
        val chooser = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        return chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
    }

    @Test
    fun homeTileCopiesTheDatabaseAndListsCategories() {
        openCategories()
        assertEquals(listOf("Civil law", "Criminal law", "Family law"), titles())
        // Hawk records the asset version copied under the database's file name.
        assertEquals(3, Hawk.get<Int>("theories_database.db"))
        assertTrue(activity.getDatabasePath("theories_database.db").exists())
    }

    @Test
    fun searchFindsTitlesWithinTheCategoryOnly() {
        openCivilLaw()
        assertEquals("Civil law", activity.supportActionBar?.title.toString())
        assertEquals(listOf("Guarantee of a debt", "Delay in paying the price", "Lease of a shared property"), titles())
        val search = activity.findViewById<EditText>(R.id.et_search_box)
        // Upper-case input still matches the lower-case title, so search ignores case.
        search.setText("PRICE")
        waitUntil { titles() == listOf("Delay in paying the price") }
        search.setText("Custody") // a title of another category
        waitUntil { list.childCount == 0 }
        // A blank query applies no filter, so all three previews return.
        search.setText(" ")
        waitUntil { list.childCount == 3 }
    }

    @Test
    fun previewOpensTheTheoryWhichIsBookmarkedAndShared() {
        openCivilLaw()
        row(1).findViewById<View>(R.id.btn_show_theory).performClick()
        val content = "When the buyer delays paying the price beyond the agreed date"
        waitUntil { activity.findViewById<TextView>(R.id.tv_content)?.text?.startsWith(content) == true }
        assertEquals("Delay in paying the price", activity.findViewById<TextView>(R.id.tv_title).text.toString())
        // After opening one theory, the free-use count stored for theories reads 19.
        assertEquals(19, Hawk.get<Int>("PERMISSION_THEORIES"))

        activity.findViewById<View>(R.id.btn_bookmark).performClick()
        val icon = activity.findViewById<ImageView>(R.id.btn_bookmark)
        // The icon is identified by the drawable resource it was created from. Each click toggles
        // it between filled and outline.
        waitUntil { shadowOf(icon.drawable).createdFromResId == R.drawable.ic_bookmark_filled }
        activity.findViewById<View>(R.id.btn_bookmark).performClick()
        waitUntil { shadowOf(icon.drawable).createdFromResId == R.drawable.ic_bookmark_outline }

        activity.findViewById<View>(R.id.btn_share).performClick()
        val text = sharedText()
        // The shared text is the title, a line break, and the start of the content, cut off with
        // "..." before the app notice.
        assertTrue(text, text.startsWith("Delay in paying the price\n$content"))
        assertTrue(text, text.contains("...\n[Read the whole theory in the app]"))
    }

    @Test
    fun withoutFreeUsesThePremiumScreenOpensTheShop() {
        // With no free uses left, opening a theory leads to the premium screen instead.
        Hawk.put("PERMISSION_THEORIES", 0)
        openCivilLaw()
        row(0).findViewById<View>(R.id.btn_show_theory).performClick()
        waitUntil { nav.currentDestination?.id == R.id.fragment_theory_premium }
        activity.findViewById<View>(R.id.btn_premium).performClick()
        // Checks the parent graph rather than a single destination, because the shop is a nested
        // graph.
        waitUntil { nav.currentDestination?.parent?.id == R.id.nav_shop }
        nav.popBackStack()
        assertEquals(R.id.fragment_theory_previews, nav.currentDestination?.id)
    }

    @Test
    fun bookmarkedPreviewIsListedOpenedAndRemoved() {
        openCivilLaw()
        row(2).findViewById<View>(R.id.img_bookmark_button).performClick()
        waitUntil {
            shadowOf(row(2).findViewById<ImageView>(R.id.img_bookmark_button).drawable).createdFromResId == R.drawable.ic_bookmark_filled
        }
        // This deep link takes the loader route straight to the bookmarked theories.
        nav.navigate(Uri.parse("theories://DbLoader/?goToBookmarks=true"))
        waitUntil { nav.currentDestination?.id == R.id.fragment_bookmarked_theories && list.childCount == 1 }
        assertEquals(listOf("Lease of a shared property"), titles())

        row(0).findViewById<View>(R.id.btn_show_theory).performClick()
        waitUntil { activity.findViewById<TextView>(R.id.tv_title)?.text == "Lease of a shared property" }
        nav.popBackStack()
        waitUntil { nav.currentDestination?.id == R.id.fragment_bookmarked_theories && list.childCount == 1 }
        row(0).findViewById<View>(R.id.img_bookmark_button).performClick()
        // Unbookmarking from this list removes the row at once.
        waitUntil { list.childCount == 0 }
    }

    @Test
    fun previewIsShared() {
        openCivilLaw()
        row(0).findViewById<View>(R.id.img_share_button).performClick()
        // Only the part before the first blank line is compared: the title and the app notice.
        assertEquals("Guarantee of a debt\n[Read the whole theory in the app]", sharedText().substringBefore("\n\n"))
    }

    @Test
    fun newAssetVersionIsCopiedAndKeepsTheBookmarks() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        // The first call copies the asset at version 3. The bookmark and the deleted row then give
        // later copies something to be checked against.
        context.setupDatabase("theories_database.db", 3)
        val old = DatabaseHelper.getDatabase(context)
        old.bookmarkDao.insert(Bookmark(5))
        old.openHelper.writableDatabase.execSQL("DELETE FROM Theory WHERE TheoryID = 7")
        old.close()
        // Clears the singleton after closing, so getDatabase opens a new instance.
        DatabaseHelper.setInstance(null)

        context.setupDatabase("theories_database.db", 3) // same version: nothing is copied
        // Lowering the stored version below 3 makes the next call copy the asset again.
        Hawk.put("theories_database.db", 2)
        context.setupDatabase("theories_database.db", 3)

        val db = DatabaseHelper.getDatabase(context)
        // The bookmark added to the old copy is kept across the new copy.
        assertEquals(listOf(Bookmark(5)), db.bookmarkDao.getAllBookmarks())
        // The count must be 7, the full table as copied again, with the row deleted above
        // included.
        db.openHelper.readableDatabase.query("SELECT COUNT(*) FROM Theory").use {
            it.moveToFirst()
            assertEquals(7, it.getInt(0))
        }
        assertEquals(3, Hawk.get<Int>("theories_database.db"))
    }
}
