/*
 * One Robolectric test of the attorney request dialog: its call tile starts a tel: view intent
 * with the office number, and its online tile opens a form. The form rejects an empty description,
 * then sends a request whose name, subject and description fields AppServer captures, and the app
 * returns home.
 */
package com.ixvozo.services

import android.content.Intent
import com.blackOak.ixvozo.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testutil.waitUntil

@RunWith(RobolectricTestRunner::class)
class RequestAttorneyTest {

    @Test
    fun callTheOfficeOrRequestOnline() {
        val main = startMain().openTile(R.id.menu_item_request_attorney)
        assertEquals(R.id.dialog_request_attorney, main.nav().currentDestination!!.id)
        main.screen().tap(R.id.layout_direct_call_office)
        // The call tile fires ACTION_VIEW with a tel: URI.
        val dial = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, dial.action)
        assertEquals("tel:" + main.getString(R.string.phone_number_office), dial.dataString)

        main.screen().tap(R.id.layout_request_online)
        assertEquals(R.id.fragment_request_attorney_online, main.nav().currentDestination!!.id)
        val form = main.screen()
        form.type(R.id.input_name, "رضا")
        form.type(R.id.input_phone, PHONE)
        form.type(R.id.input_doc_subject, "طلاق")
        form.tap(R.id.btn_send)
        // The description is the only field left empty, so its error is the one checked.
        assertEquals(main.getString(R.string.dialog_message_error_empty_input), form.error(R.id.input_description))
        form.type(R.id.input_description, "وکیل برای جلسه بعد")
        val sent = form.sendAndReceive()
        assertEquals("درخواست وکیل", sent["form_type"])
        // This form sends its fields under capitalised keys.
        assertEquals("رضا", sent["Name"])
        assertEquals("طلاق", sent["Subject"])
        assertEquals("وکیل برای جلسه بعد", sent["Description"])
        waitUntil { main.nav().currentDestination!!.id == R.id.fragment_home }
    }
}
