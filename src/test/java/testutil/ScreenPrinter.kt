/*
 * Starts MainActivity as a fresh install would and follows each activity it hands on to. It then
 * prints the final screen's visible view tree, showing only the views that have a resource id or
 * text. Each printed line is indented two spaces per level of depth.
 */
package testutil

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ixvozo.ui.activities.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The README's start command: starts the launcher activity as on a fresh install, follows the activities it
 * hands on to, and prints what the screen shows (view ids and texts). Run it with -Dtest=ScreenPrinter.
 */
@RunWith(RobolectricTestRunner::class)
class ScreenPrinter {
    @Test
    fun printLauncherScreen() {
        var activity: Activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var next: Intent? = shadowOf(activity).nextStartedActivity
        // Follows the chain only while the current activity is finishing and has started another.
        // The loop stops if the intent resolves to no activity.
        while (activity.isFinishing && next != null) {
            val info = RuntimeEnvironment.getApplication().packageManager.resolveActivity(next, 0) ?: break
            val cls = Class.forName(info.activityInfo.name).asSubclass(Activity::class.java)
            activity = Robolectric.buildActivity(cls, next).setup().get()
            next = shadowOf(activity).nextStartedActivity
        }
        // Lets pending main-looper work settle before the screen is read.
        waitUntil { true }
        println("== ${activity.javaClass.name}")
        print(activity.window.decorView, 0)
    }

    private fun print(view: View, depth: Int) {
        // An invisible or gone view is skipped along with all of its children.
        if (view.visibility != View.VISIBLE) return
        // runCatching covers ids that have no resource entry name, for which getResourceEntryName
        // throws.
        val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val text = (view as? TextView)?.text?.toString()?.takeIf { it.isNotEmpty() }
        if (id != null || text != null) {
            println("  ".repeat(depth) + view.javaClass.simpleName + (id?.let { " #$it" } ?: "") + (text?.let { " \"$it\"" } ?: ""))
        }
        // Views that print nothing themselves still have their children visited, one level deeper.
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), depth + 1)
    }
}
