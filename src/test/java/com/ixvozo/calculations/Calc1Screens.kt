package com.ixvozo.calculations

import android.os.Looper
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.dialog.ResultDialogFragment
import com.blackOak.ixvozo.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import com.ixvozo.calculations.db.CalculationDatabase
import com.ixvozo.ui.activities.MainActivity
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import testutil.launchMain
import testutil.waitUntil

/** Reaches a calculator as a user does: home tile, then the calculator list's row [row], then tab [tab]. */
fun openCalculator(row: Int, tab: Int = 0): MainActivity {
    // The database object outlives a test's application; each test starts from the asset.
    CalculationDatabase.setInstance(null)
    // So does the snackbar queue, whose timeouts an earlier test's looper dropped: start a new one.
    Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager")
        .apply { isAccessible = true }.set(null, null)
    val main = launchMain().get()
    main.findViewById<View>(R.id.menu_item_calculations).performClick()
    // Home navigates 150 ms after the click.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
    waitUntil { main.findViewById<RecyclerView>(R.id.recycler_view)?.adapter != null }
    val list = main.findViewById<RecyclerView>(R.id.recycler_view)
    list.scrollToPosition(row)
    waitUntil { list.findViewHolderForAdapterPosition(row) != null }
    list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
    waitUntil { main.findViewById<View>(R.id.recycler_view) == null }
    if (tab > 0) main.findViewById<TabLayout>(R.id.tab_layout).getTabAt(tab)!!.select()
    waitUntil { true }
    return main
}

fun FragmentActivity.fragments(fm: FragmentManager = supportFragmentManager): List<Fragment> =
    fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

/** The view of the shown page of type [T]. */
inline fun <reified T : Fragment> FragmentActivity.page(): View = fragments().filterIsInstance<T>().single().requireView()

fun View.type(id: Int, text: String) {
    val edit = findViewById<TextInputLayout>(id).editText!!
    if (edit is AutoCompleteTextView) edit.setText(text, false) else edit.setText(text)
}

fun View.error(id: Int): CharSequence? = findViewById<TextInputLayout>(id).error

/** Clicks calculate and returns the result dialog's message, or null when none is shown. */
fun FragmentActivity.calculate(page: View): String? {
    page.findViewById<View>(R.id.btn_calculate).performClick()
    waitUntil { true }
    val dialog = fragments().filterIsInstance<ResultDialogFragment>().lastOrNull() ?: return null
    return dialog.requireView().findViewById<TextView>(R.id.tv_message).text.toString().also { dialog.dismiss() }
}

/** Waits for a snackbar showing [text], or for none when [text] is null (one still shown holds the next one back). */
fun FragmentActivity.awaitSnackbar(text: String?) {
    waitUntil {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        window.decorView.findViewById<TextView>(R.id.snackbar_text)?.text?.toString() == text
    }
}
