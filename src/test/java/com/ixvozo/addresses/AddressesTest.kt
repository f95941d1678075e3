/*
 * Robolectric tests of the addresses feature driven through MainActivity's UI, plus data-level
 * tests of its view model and database copy. Each UI test starts with a fresh database singleton,
 * opens the address list from the home tile and waits for its six rows. Helpers then read rows,
 * chips, the map and started intents from whatever fragment is on top of the nav host.
 * AddressDataTest skips the UI: it calls setupDatabase and the view model directly and checks what
 * survives when a newer database version is copied over an old one.
 */
package com.ixvozo.addresses

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.speech.RecognizerIntent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import app.addresses.utils.setupDatabase
import app.addresses.viewmodel.AddressSharedViewModel
import com.blackOak.ixvozo.R
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.ixvozo.addresses.db.AddressDatabase
import com.ixvozo.addresses.models.CatWithAddresses
import com.ixvozo.addresses.models.Category
import com.ixvozo.addresses.ui.AddressFilterDialogFragment
import com.ixvozo.addresses.ui.MapFragment
import com.ixvozo.ui.activities.MainActivity
import com.orhanobut.hawk.Hawk
import kotlinx.coroutines.runBlocking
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

/** Each job reached as the app does: the home tile of MainActivity, then the screens' own views. */
@RunWith(RobolectricTestRunner::class)
class AddressesTest {
    private lateinit var activity: MainActivity
    private val nav get() = Navigation.findNavController(activity, R.id.my_nav_host_fragment)
    /**
     * The last child of the nav host's fragment manager is the screen on top, including a dialog
     * fragment while one is shown; chooseCategory relies on this.
     */
    private val screen: Fragment
        get() = activity.supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment)!!
            .childFragmentManager.fragments.last()

    @Before
    fun openAddresses() {
        // Clearing the singleton makes getDatabase open the database again for this test instead
        // of reusing one from an earlier test.
        AddressDatabase.setInstance(null)
        activity = launchMain().get()
        activity.findViewById<View>(R.id.menu_item_addresses).performClick()
        // The list loads asynchronously. Six is the row count of the bundled database, the same
        // number the map test expects as markers.
        waitUntil { rows().size == 6 }
        assertEquals(R.id.fragment_address_list, nav.currentDestination!!.id)
    }

    private fun rows(): List<View> {
        // This returns an empty list while the top screen has no view yet, so waitUntil checks can
        // poll during transitions without crashing.
        val list = screen.view?.findViewById<RecyclerView>(R.id.recycler_view) ?: return emptyList()
        // A manual measure, then a layout 5000 pixels tall, makes the RecyclerView attach the rows
        // of these short lists as children, so childCount counts them.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 5000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun search(text: String) =
        screen.requireView().findViewById<EditText>(R.id.et_search_box).setText(text)

    private fun map(): GoogleMap =
        (screen.childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).map

    private fun chooseCategory(title: String) {
        waitUntil { screen is AddressFilterDialogFragment }
        val chips = screen.requireView().findViewById<ChipGroup>(R.id.chip_group_category)
        // Waits until the category chips are filled (three for this database) before picking one
        // by its text.
        waitUntil { chips.childCount == 3 }
        (0 until chips.childCount).map { chips.getChildAt(it) as Chip }.first { it.text == title }.performClick()
    }

    private fun startedChooserData(): Intent {
        // nextStartedActivity removes the intent it returns, so each call yields the next one.
        // Intents started on the application are tried first, then those started on the activity.
        val chooser = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            ?: shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT)!!
    }

    @Test
    fun listShowsTheCopiedDatabase() {
        assertTrue(activity.getDatabasePath("address_database.db").exists())
        // Hawk keeps the version last passed to setupDatabase under the database file name, here
        // 3.
        assertEquals(3, Hawk.get("address_database.db", 0))
        assertEquals("مجتمع قضایی نمونه شمال", rows()[0].text(R.id.tv_title))
        assertEquals("مجتمع قضایی", rows()[0].text(R.id.tv_category))
    }

    @Test
    fun searchWithPersianDigitsFindsByName() {
        // The query is typed in Persian digits, but the expected title holds the ASCII digits 12,
        // so the search must treat both digit forms alike.
        search("۱۲")
        waitUntil { rows().size == 1 }
        assertEquals("دفترخانه 12", rows()[0].text(R.id.tv_title))
    }

    @Test
    fun voiceSearchResultFillsTheSearch() {
        screen.requireView().findViewById<View>(R.id.img_voice_search_button).performClick()
        // The mic button starts speech recognition for a result. receiveResult then returns one
        // recognized phrase, which should land in the search and leave one row.
        val asked = shadowOf(activity).nextStartedActivityForResult
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.intent.action)
        val result = Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("کرج"))
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, result)
        waitUntil { rows().size == 1 }
        assertEquals("مجتمع قضایی نمونه کرج", rows()[0].text(R.id.tv_title))
    }

    @Test
    fun categoryFilterAppliesToTheList() {
        shadowOf(activity).clickMenuItem(R.id.app_bar_filter)
        chooseCategory("دفتر اسناد رسمی")
        // Two rows remain for the chosen category, and that category shows as the first chip above
        // the list.
        waitUntil { rows().size == 2 }
        val chip = screen.requireView().findViewById<ChipGroup>(R.id.chip_group_filters).getChildAt(0) as Chip
        assertEquals("دفتر اسناد رسمی", chip.text)
    }

    @Test
    fun bookmarkThenOpenAndRemoveFromBookmarks() {
        rows()[1].findViewById<View>(R.id.btn_bookmark).performClick()
        // Bookmarking the second row writes BookmarkID 2. The test reads the table directly rather
        // than trusting the icon.
        waitUntil { bookmarkIds() == listOf(2) }
        // The deep link with goToBookmarks=true leads to the bookmarked addresses screen instead
        // of the full list.
        nav.navigate(Uri.parse("addresses://DbLoader/?goToBookmarks=true"))
        waitUntil { nav.currentDestination!!.id == R.id.fragment_bookmarked_addresses && rows().size == 1 }
        rows()[0].findViewById<View>(R.id.btn_show_on_map).performClick()
        waitUntil { nav.currentDestination!!.id == R.id.fragment_address }
        nav.popBackStack()
        waitUntil { rows().size == 1 }
        rows()[0].findViewById<View>(R.id.btn_bookmark).performClick()
        // Removing the bookmark must clear both the table row and the row in the bookmarked list.
        waitUntil { bookmarkIds().isEmpty() && rows().isEmpty() }
    }

    private fun bookmarkIds(): List<Int> =
        AddressDatabase.getDatabase(activity).query("SELECT BookmarkID FROM Bookmark", null).use { c ->
            generateSequence { if (c.moveToNext()) c.getInt(0) else null }.toList()
        }

    @Test
    fun shareAddressFromTheList() {
        rows()[3].findViewById<View>(R.id.btn_share).performClick()
        val text = startedChooserData().getStringExtra(Intent.EXTRA_TEXT)!!
        // The shared text opens with the category, the name and the bracketed postal address, each
        // on its own line. The assertion message prints the whole text on failure.
        assertTrue(text, text.startsWith("دفتر اسناد رسمی\nدفترخانه 12\n[تهران، خیابان آزمایشی، پلاک 9]"))
    }

    @Test
    fun mapShowsTheChosenCategoryAndRoutesToAMarker() {
        screen.requireView().findViewById<View>(R.id.fab_show_on_map).performClick()
        // The map first shows every address, one marker each.
        waitUntil { nav.currentDestination!!.id == R.id.fragment_map && map().markers.size == 6 }
        screen.requireView().findViewById<View>(R.id.chip_add_filter).performClick()
        chooseCategory("کانون وکلا")
        // Picking a category in the dialog that the chip opens leaves one marker, once the dialog
        // is gone and the map is on top again.
        waitUntil { screen is MapFragment && map().markers.size == 1 }
        val marker = map().markers[0]
        map().tapMarker(marker)
        assertEquals("021-00000106", map().infoWindow!!.text(R.id.tv_phone))
        screen.requireView().findViewById<View>(R.id.fab_routing).performClick()
        // The geo URI holds the marker's coordinates twice, as the centre and as the query.
        assertEquals(Uri.parse("geo:35.7248,51.4221?q=35.7248,51.4221"), startedChooserData().data)
        map().tapInfoWindow(marker)
        assertTrue(startedChooserData().getStringExtra(Intent.EXTRA_TEXT)!!.contains("کانون وکلای نمونه"))
    }

    @Test
    fun oneAddressOnItsMapWithRouting() {
        rows()[4].findViewById<View>(R.id.btn_show_on_map).performClick()
        waitUntil { nav.currentDestination!!.id == R.id.fragment_address && map().markers.size == 1 }
        val marker = map().markers[0]
        // The single marker's info window is already open, and the camera sits at zoom 15 on the
        // marker.
        assertEquals(marker, map().infoWindowMarker)
        assertEquals("دفترخانه 305", map().infoWindow!!.text(R.id.tv_name))
        assertEquals(15f, map().camera!!.zoom)
        assertEquals(marker.position, map().camera!!.target)
        val routing = screen.requireView().findViewById<View>(R.id.fab_routing)
        assertEquals(View.VISIBLE, routing.visibility)
        routing.performClick()
        assertEquals(Uri.parse("geo:35.8094,51.4337?q=35.8094,51.4337"), startedChooserData().data)
        // The routing button's tag carries the shown address, id 5 for the fifth row.
        assertEquals(5, ((routing.tag) as CatWithAddresses).address.id)
    }
}

/** The rules the jobs rest on: search within a category, and bookmarks kept when a new version is copied. */
@RunWith(RobolectricTestRunner::class)
class AddressDataTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun copyDatabase() {
        AddressDatabase.setInstance(null)
        // Copies version 3 without the UI, after clearing the singleton, so every test starts from
        // that copy.
        runBlocking { setupDatabase(app, "address_database.db", 3) }
    }

    @Test
    fun searchWithinACategoryAlsoMatchesThePostalAddress() {
        val viewModel = AddressSharedViewModel(app, AddressDatabase.getDatabase(app).addressDao())
        var names: List<String>? = null
        // observeForever keeps the paged LiveData active without a lifecycle owner, so names
        // updates each time a new list arrives.
        viewModel.pagedAddresses.observeForever { list -> names = list.map { it.address.name } }
        viewModel.setSearchText("تجریش")
        viewModel.setCategory(Category(2, "دفتر اسناد رسمی"))
        // The same search text finds one address in category 2, through its postal address, and
        // none in category 1, so the category and the text filter together.
        waitUntil { names == listOf("دفترخانه 305") }
        viewModel.setCategory(Category(1, "مجتمع قضایی"))
        waitUntil { names == emptyList<String>() }
    }

    @Test
    fun bookmarksAreKeptWhenANewVersionIsCopied() {
        // Opens the version 3 file with a separate Room instance and changes it as an older
        // install might: it adds bookmark 2 and deletes address 6, then closes before the copy.
        val old = Room.databaseBuilder(app, AddressDatabase::class.java, "address_database.db").build()
        old.openHelper.writableDatabase.execSQL("INSERT INTO Bookmark (BookmarkID) VALUES (2)")
        old.openHelper.writableDatabase.execSQL("DELETE FROM Address WHERE AddressID = 6")
        old.close()
        // Copying the higher version 4 brings back the bundled addresses, so the count returns to
        // 6. The Bookmark table keeps exactly the one row written before, and Hawk then stores 4.
        runBlocking { setupDatabase(app, "address_database.db", 4) }
        val copy = Room.databaseBuilder(app, AddressDatabase::class.java, "address_database.db").build()
        val db = copy.openHelper.readableDatabase
        db.query("SELECT BookmarkID FROM Bookmark").use { assertTrue(it.moveToFirst() && it.getInt(0) == 2 && it.count == 1) }
        db.query("SELECT count(*) FROM Address").use { assertTrue(it.moveToFirst() && it.getInt(0) == 6) }
        copy.close()
        assertEquals(4, Hawk.get("address_database.db", 0))
    }
}
