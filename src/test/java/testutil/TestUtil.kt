package testutil

import android.os.Looper
import java.time.Duration
import com.ixvozo.ui.activities.MainActivity
import com.orhanobut.hawk.Hawk
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import com.blackOak.ixvozo.R
import server.AppServer
import java.net.URL
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Runs the main looper, its clock moving, until [condition] holds (background work such as server calls gets its time). */
fun waitUntil(timeoutMs: Long = 5000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        if (condition()) return
        if (System.currentTimeMillis() > end) throw AssertionError("condition not met in $timeoutMs ms")
        Thread.sleep(10)
    }
}

/** The launcher as a returning user sees it: intro visited and signed in as [phone]. */
fun launchMain(phone: String = "09120000000"): ActivityController<MainActivity> {
    Hawk.put("IntroVisited", true)
    Hawk.put("ISLOGIN", true)
    Hawk.put("USER_NAME", phone)
    return Robolectric.buildActivity(MainActivity::class.java).setup()
}

/** The server stand-in, on the port of the app's setting `server_base_url`. */
fun startServer(): AppServer =
    AppServer.start(URL(RuntimeEnvironment.getApplication().getString(R.string.server_base_url)).port)
