package com.ixvozo.services

import android.os.Looper
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.blackOak.ixvozo.R
import com.google.android.material.textfield.TextInputLayout
import com.ixvozo.ui.activities.MainActivity
import org.robolectric.Shadows.shadowOf
import server.AppServer
import testutil.launchMain
import testutil.waitUntil
import java.time.Duration

const val PHONE = "09121112233"

/** The stand-in on the port of server_base_url, and the launcher signed in as [PHONE]. */
fun startMain(): MainActivity {
    testutil.startServer()
    return launchMain(PHONE).get()
}

/** Clicks a home tile (its navigation is posted 150 ms later) and runs the looper past it. */
fun MainActivity.openTile(tileId: Int): MainActivity {
    findViewById<View>(tileId).performClick()
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
    return this
}

fun MainActivity.nav(): NavController = Navigation.findNavController(this, R.id.my_nav_host_fragment)

/** The view of the destination on top (fragment or dialog), once pending transactions ran. */
fun MainActivity.screen(): View =
    shadowOf(Looper.getMainLooper()).idle().let { supportFragmentManager }.findFragmentById(R.id.my_nav_host_fragment)!!.childFragmentManager.fragments.last().requireView()

fun View.type(id: Int, text: String) = findViewById<TextInputLayout>(id).editText!!.setText(text)

fun View.error(id: Int): String? = findViewById<TextInputLayout>(id).error?.toString()

fun View.tap(id: Int) {
    findViewById<View>(id).performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** Row [position] of a list, laid out first. */
fun RecyclerView.row(position: Int): View {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 5000)
    return findViewHolderForAdapterPosition(position)!!.itemView
}

/** Taps send and waits for the one request the stand-in stores. */
fun View.sendAndReceive(): Map<String, String> {
    val before = AppServer.get().forms().size
    tap(R.id.btn_send)
    waitUntil { AppServer.get().forms().size > before }
    return AppServer.get().forms().last()
}
