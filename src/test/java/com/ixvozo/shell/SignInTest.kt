/*
 * Walks through sign-in against the test server, as MainActivity hands it on once the intro has
 * been seen but no user is signed in. Phone entry leads to the OTP screen. A wrong code leaves the
 * user signed out, and the right code finishes sign-in and opens main. State is read from fragment
 * views and from Hawk keys. A pending OTP stored in Hawk is enough to resume on the OTP screen,
 * with its countdown and resend.
 */
package com.ixvozo.shell

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.util.UserPreferences
import com.blackOak.ixvozo.R
import com.google.android.material.textfield.TextInputLayout
import com.ixvozo.ui.activities.MainActivity
import com.obretro.authentication.ui.otp.OtpFragment
import com.obretro.authentication.ui.register.RegisterActivity
import com.obretro.authentication.ui.register.RegisterFragment
import com.orhanobut.hawk.Hawk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testutil.waitUntil

/** Sign-in as the launcher hands on to it once the intro is seen, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    /**
     * Initialized per test instance, so each test starts its own server on the app's configured
     * port.
     */
    private val server = testutil.startServer()

    private fun openSignIn(): RegisterActivity {
        Hawk.put("IntroVisited", true)
        // The intro is marked as seen but no user is signed in, so MainActivity starts the
        // authentication intent, whose action is checked below.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals("com.ixvozo.authentication.open", intent.action)
        return Robolectric.buildActivity(RegisterActivity::class.java, intent).setup().get()
    }

    /**
     * primaryNavigationFragment is the destination currently shown in the auth nav host.
     */
    private fun RegisterActivity.current(): Fragment =
        supportFragmentManager.findFragmentById(R.id.auth_nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!

    private fun View.type(id: Int, text: String) = findViewById<TextInputLayout>(id).editText!!.setText(text)

    private fun View.click(id: Int) = findViewById<View>(id).performClick()

    @Test
    fun aPlus98NumberGetsACodeAndOnlyTheRightCodeSignsInAndOpensMain() {
        val auth = openSignIn()
        var screen = auth.current().requireView()
        // Nine digits fail validation, so the field shows the format error and no request is sent.
        screen.type(R.id.input_phone, "091211122")
        screen.click(R.id.btn_register)
        assertEquals(auth.getString(R.string.dialog_message_error_invalid_input_format), screen.findViewById<TextInputLayout>(R.id.input_phone).error)

        screen.type(R.id.input_phone, "+989121112233")
        screen.click(R.id.btn_register)
        waitUntil(10000) { auth.current() is OtpFragment }
        // The +98 spelling is stored in its normalized form.
        assertEquals("09121112233", Hawk.get("OTP_PHONE", ""))
        screen = auth.current().requireView()
        assertTrue(screen.findViewById<TextView>(R.id.txt_otp_sent).text.contains("09121112233"))

        val code = server.lastCode("09121112233")
        // Makes a five-digit code one above the real one, wrapping 99999 to 10000, so it is always
        // wrong. For example, 12345 gives (2345+1)%90000+10000 = 12346.
        screen.type(R.id.input_code, ((code.toInt() - 10000 + 1) % 90000 + 10000).toString())
        screen.click(R.id.btn_validate)
        // The button is re-enabled once the rejected check has finished.
        waitUntil(10000) { screen.findViewById<Button>(R.id.btn_validate).isEnabled }
        assertFalse(UserPreferences.isLoggedIn())
        assertFalse(auth.isFinishing)

        screen.type(R.id.input_code, code)
        screen.click(R.id.btn_validate)
        waitUntil(10000) { auth.isFinishing }
        assertEquals("com.ixvozo.main.open", shadowOf(auth).nextStartedActivity.action)
        assertTrue(UserPreferences.isLoggedIn())
        assertEquals("09121112233", UserPreferences.getUserName())
        // Now that the user is signed in, MainActivity stays open instead of handing on to
        // sign-in.
        assertFalse(Robolectric.buildActivity(MainActivity::class.java).setup().get().isFinishing)
    }

    @Test
    fun aPendingCodeResumesOnTheOtpScreenWhichCountsDownResendsAndEditsThePhone() {
        // A pending code with 3000 ms left makes sign-in open directly on the OTP screen, with
        // resend disabled and the countdown shown.
        Hawk.put("OTP_ACTIVE", true)
        Hawk.put("OTP_PHONE", "09121112244")
        Hawk.put("OTP_REMAINING_TIME", 3000L)
        val auth = openSignIn()
        val screen = auth.current().requireView()
        val resend = screen.findViewById<Button>(R.id.btn_resend_code)
        assertFalse(resend.isEnabled)
        assertTrue(resend.text.startsWith(auth.getString(R.string.label_text_resend_remaining_time, "00:0")))

        waitUntil(10000) { resend.isEnabled }
        resend.performClick()
        // Resending produces a new code for the stored phone and restarts the countdown, which
        // disables the button and changes its label.
        waitUntil(10000) { server.lastCode("09121112244") != null && !resend.isEnabled }
        assertNotEquals(auth.getString(R.string.button_title_resend), resend.text.toString())

        screen.click(R.id.btn_edit_phone)
        waitUntil { auth.current() is RegisterFragment }
        // get defaults to true here, so the assertion passes only if false was actually stored
        // when the phone was edited.
        assertFalse(Hawk.get("OTP_ACTIVE", true))
    }
}
