/*
 * Robolectric tests drive the consultancy features: the in-person form, the phone form with its
 * bill and payment, and the payment result screen reached through a deep link. They use the
 * package's shared helpers, which launch the main activity signed in, fill and tap views of the
 * screen on top and read the last form the local AppServer captured. The phone test follows the
 * payment page that opens, reads the return link from its HTML and opens PaymentResultActivity
 * with it.
 */
package com.ixvozo.services

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import com.blackOak.ixvozo.R
import com.google.android.material.slider.Slider
import com.ixvozo.consultancy.PaymentResultActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testutil.waitUntil
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class ConsultancyTest {

    @Test
    fun inPersonCounseling() {
        // The tile opens a dialog that offers the two kinds of consultancy.
        val main = startMain().openTile(R.id.menu_item_consultancy)
        assertEquals(R.id.dialog_legal_consultancy, main.nav().currentDestination!!.id)
        main.screen().tap(R.id.btn_in_person_consultancy)
        val form = main.screen()
        assertEquals(R.id.fragment_in_person_counseling, main.nav().currentDestination!!.id)
        form.type(R.id.input_name, "سارا")
        form.type(R.id.input_phone, PHONE)
        form.tap(R.id.btn_send)
        // Sending without a subject puts the empty-input error on the subject field.
        assertEquals(main.getString(R.string.dialog_message_error_empty_input), form.error(R.id.input_counseling_subject))
        form.type(R.id.input_email, "s@x.ir")
        val sent = form.sendAndReceive()
        assertEquals("مشاوره حضوری", sent["form_type"])
        assertEquals("s@x.ir", sent["email"])
        assertEquals("", sent["subject"])
        // After the request arrives the app goes back home.
        waitUntil { main.nav().currentDestination!!.id == R.id.fragment_home }
    }

    @Test
    fun phoneCounselingBillAndPayment() {
        val main = startMain().openTile(R.id.menu_item_consultancy)
        main.screen().tap(R.id.btn_on_phone_consultancy)
        val form = main.screen()
        form.type(R.id.input_name, "علی")
        form.tap(R.id.btn_send)
        // The phone field is checked for emptiness, and its error appears while the name is
        // already filled.
        assertEquals(main.getString(R.string.dialog_message_error_empty_input), form.error(R.id.input_phone))
        form.type(R.id.input_phone, PHONE)
        form.type(R.id.input_subject, "ارث")
        // Moving the slider updates the time label at once through the label_time_unit format.
        form.findViewById<Slider>(R.id.np_time).value = 30f
        assertEquals(main.getString(R.string.label_time_unit, 30), form.findViewById<TextView>(R.id.tv_consultancy_time).text)
        val sent = form.sendAndReceive()
        assertEquals("inAppBilling/phoneCounselingBill", sent["path"])
        // The slider's float value is sent as the whole number "30".
        assertEquals("30", sent["time"])

        waitUntil { main.nav().currentDestination!!.id == R.id.fragment_phone_counseling_bill }
        val bill = main.screen()
        // %,d adds grouping separators to the price before the price unit.
        assertEquals(String.format("%,d %s", 600000, main.getString(R.string.label_price_unit)), bill.findViewById<TextView>(R.id.tv_cost).text)
        assertEquals("ارث", bill.findViewById<TextView>(R.id.tv_subject).text)
        bill.tap(R.id.btn_payment)
        // The payment tap goes home at once and starts a view intent for the payment page.
        assertEquals(R.id.fragment_home, main.nav().currentDestination!!.id)
        val page = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.data.toString()
        assertTrue(page.startsWith("http://127.0.0.1:8765/payment"))

        // The gateway's page links back to the app; unpaid, the result screen shows the error.
        val back = Regex("href=\"([^\"]+)\"").find(URL(page).readText())!!.groupValues[1]
        // setup() runs the activity through create, start and resume, so its views are filled
        // before they are read.
        val result = Robolectric.buildActivity(PaymentResultActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(back))).setup().get()
        // An unpaid link shows its trackingNumber on the error screen.
        assertEquals(Uri.parse(back).getQueryParameter("trackingNumber"), result.findViewById<TextView>(R.id.tv_error_tracking_number).text)
    }

    @Test
    fun paymentResultFromTheDeepLink() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("ixvozo://payment?isSuccessful=true&trackingNumber=4711"))
        // The manifest must route the ixvozo payment link to exactly one activity; single() fails
        // on none or several.
        val resolved = RuntimeEnvironment.getApplication().packageManager.queryIntentActivities(link, 0)
        assertEquals(PaymentResultActivity::class.java.name, resolved.single().activityInfo.name)
        val result = Robolectric.buildActivity(PaymentResultActivity::class.java, link).setup().get()
        assertEquals("4711", result.findViewById<TextView>(R.id.tv_success_tracking_number).text)
        // The continue button finishes the result activity.
        result.findViewById<TextView>(R.id.btn_success_continue).performClick()
        assertTrue(result.isFinishing)
    }
}
