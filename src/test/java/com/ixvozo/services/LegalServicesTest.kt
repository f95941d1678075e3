/*
 * Robolectric tests fill each of the seven legal-service forms, which openForm opens by row index
 * from the service category list. Each test first taps send with missing or malformed inputs and
 * checks the error of the field, then sends valid values and checks the fields of the request
 * captured by AppServer, including form_type. assertSentAndBack checks the request path and
 * signed-in user and waits for the return to the category list. The error texts are read from the
 * activity, which openForm assigns.
 */
package com.ixvozo.services

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.blackOak.ixvozo.R
import com.google.android.material.textfield.TextInputLayout
import com.ixvozo.ui.activities.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testutil.waitUntil

@RunWith(RobolectricTestRunner::class)
class LegalServicesTest {
    /**
     * A getter rather than a stored value, because main is set only inside openForm and reading a
     * lateinit before that throws.
     */
    private val empty get() = main.getString(R.string.dialog_message_error_empty_input)
    private val badFormat get() = main.getString(R.string.dialog_message_error_invalid_input_format)
    private lateinit var main: MainActivity

    /** Opens the legal services list from home and the form of category [row]. */
    private fun openForm(row: Int, destination: Int): View {
        main = startMain().openTile(R.id.menu_item_legal_services)
        val list = main.screen().findViewById<RecyclerView>(R.id.recycler_view)
        // The list must have exactly seven categories, matching row indices 0 to 6 used by the
        // tests.
        assertEquals(7, list.adapter!!.itemCount)
        list.row(row).performClick()
        // The destination is checked right after the click, without waiting.
        assertEquals(destination, main.nav().currentDestination!!.id)
        return main.screen()
    }

    private fun assertSentAndBack(form: Map<String, String>, formType: String) {
        assertEquals("FormRequest", form["path"])
        // username is the number startMain signs in with, not a value typed into the form.
        assertEquals(PHONE, form["username"])
        assertEquals(formType, form["form_type"])
        waitUntil { main.nav().currentDestination!!.id == R.id.fragment_service_categories }
    }

    /**
     * The applicant and defendant fields and attachments are shared by the petition, protest and
     * bill forms; each is filled with p plus its id, so every sent value can be traced back to its
     * input.
     */
    private val parties = listOf(R.id.input_applicant_name, R.id.input_applicant_father_name, R.id.input_applicant_job,
        R.id.input_applicant_address, R.id.input_defendant_name, R.id.input_defendant_father_name,
        R.id.input_defendant_job, R.id.input_defendant_address, R.id.input_attachments)

    @Test
    fun contractWithLargeValue() {
        val form = openForm(0, R.id.fragment_writing_contract)
        form.tap(R.id.btn_send)
        assertEquals(empty, form.error(R.id.input_name))
        listOf(R.id.input_name, R.id.input_activity_type, R.id.input_address, R.id.input_contract_type,
            R.id.input_contract_subject).forEach { form.type(it, "x$it") }
        // A decimal value is rejected with the format error.
        form.type(R.id.input_contract_value, "12.5")
        form.tap(R.id.btn_send)
        assertEquals(badFormat, form.error(R.id.input_contract_value))
        // 12,500,000,000 is accepted and sent without separators as 12500000000, a value beyond
        // the 2,147,483,647 limit of a 32-bit Int.
        form.type(R.id.input_contract_value, "12,500,000,000")
        // A four-digit phone number is rejected.
        form.type(R.id.input_phone, "0912")
        form.tap(R.id.btn_send)
        assertEquals(badFormat, form.error(R.id.input_phone))
        form.type(R.id.input_phone, PHONE)
        // An address without a dot after the at sign is rejected.
        form.type(R.id.input_email, "a@b")
        form.tap(R.id.btn_send)
        assertEquals(badFormat, form.error(R.id.input_email))
        form.type(R.id.input_email, "a@b.com")
        val sent = form.sendAndReceive()
        assertEquals("12500000000", sent["contract_value"])
        assertEquals("x${R.id.input_contract_subject}", sent["contract_subject"])
        assertEquals("a@b.com", sent["email"])
        assertSentAndBack(sent, "تنظیم قرارداد")
    }

    @Test
    fun petition() {
        val form = openForm(1, R.id.fragment_writing_petition)
        parties.forEach { form.type(it, "p$it") }
        form.tap(R.id.btn_send)
        assertEquals(empty, form.error(R.id.input_petition_subject))
        form.type(R.id.input_petition_subject, "مطالبه وجه")
        // A phone number typed in Persian digits passes validation.
        form.type(R.id.input_phone, "۰۹۱۲۱۱۱۲۲۳۳")
        val sent = form.sendAndReceive()
        assertEquals("مطالبه وجه", sent["mozo_dadkhast"])
        assertEquals("p${R.id.input_defendant_job}", sent["khande_job"])
        // An email left blank is sent as an empty string.
        assertEquals("", sent["email"])
        assertSentAndBack(sent, "تنظیم دادخواست")
    }

    @Test
    fun protest() {
        val form = openForm(2, R.id.fragment_writing_protest)
        form.tap(R.id.btn_send)
        assertEquals(empty, form.error(R.id.input_applicant_name))
        parties.forEach { form.type(it, "p$it") }
        form.type(R.id.input_petition_subject, "توهین")
        form.type(R.id.input_phone, PHONE)
        val sent = form.sendAndReceive()
        // The applicant's address is sent under kahan_address.
        assertEquals("p${R.id.input_applicant_address}", sent["kahan_address"])
        assertSentAndBack(sent, "تنظیم شکوائیه")
    }

    @Test
    fun billWithSixteenDigitCaseNumber() {
        val form = openForm(3, R.id.fragment_writing_bill)
        parties.forEach { form.type(it, "p$it") }
        form.type(R.id.input_subject, "اعتراض")
        form.tap(R.id.btn_send)
        assertEquals(empty, form.error(R.id.input_doc_number))
        // A number with a dash and too few digits is rejected.
        form.type(R.id.input_doc_number, "99-0998")
        form.tap(R.id.btn_send)
        assertEquals(badFormat, form.error(R.id.input_doc_number))
        // Sixteen digits are accepted and sent unchanged.
        form.type(R.id.input_doc_number, "9909982161200123")
        form.type(R.id.input_court_branch, "12")
        form.type(R.id.input_phone, PHONE)
        val sent = form.sendAndReceive()
        assertEquals("9909982161200123", sent["shomare_parvande"])
        assertEquals("12", sent["shobe_dadgah"])
        assertSentAndBack(sent, "تنظیم لایحه")
    }

    @Test
    fun companyRegistration() {
        val form = openForm(4, R.id.fragment_company_registration)
        form.tap(R.id.btn_send)
        assertEquals(empty, form.error(R.id.input_company_type))
        val types = main.resources.getStringArray(R.array.content_company_type)
        val type = form.findViewById<TextInputLayout>(R.id.input_company_type).editText as AutoCompleteTextView
        // The dropdown offers every entry of the content_company_type array.
        assertEquals(types.size, type.adapter.count)
        // Passing false to setText keeps the AutoCompleteTextView from filtering and showing its
        // dropdown.
        type.setText(types[2], false)
        form.type(R.id.input_company_theme, "بازرگانی")
        form.type(R.id.input_phone, PHONE)
        form.type(R.id.input_email, "co@x.ir")
        val sent = form.sendAndReceive()
        assertEquals(types[2], sent["company_type"])
        // This form names its fields email_address and phone_number, unlike the other forms.
        assertEquals("co@x.ir", sent["email_address"])
        assertEquals(PHONE, sent["phone_number"])
        assertSentAndBack(sent, "ثبت شرکت")
    }

    @Test
    fun brandRegistrationOfAStockBrand() {
        val form = openForm(5, R.id.fragment_brand_registration)
        form.tap(R.id.btn_send)
        assertEquals(empty, form.error(R.id.input_brand_name))
        form.type(R.id.input_brand_name, "آلفا")
        form.type(R.id.input_phone, "0912")
        form.tap(R.id.btn_send)
        // After the name is filled, the next send clears its error even though the phone is still
        // invalid.
        assertEquals(null, form.error(R.id.input_brand_name))
        // Checking the stock brand box hides the name field and the English-name box.
        form.findViewById<CheckBox>(R.id.chk_stock_brand).performClick()
        assertEquals(View.GONE, form.findViewById<View>(R.id.input_brand_name).visibility)
        assertEquals(View.GONE, form.findViewById<View>(R.id.chk_english_brand).visibility)
        form.type(R.id.input_phone, PHONE)
        val sent = form.sendAndReceive()
        assertEquals("true", sent["use_stock"])
        // Both flags are sent as strings, and the hidden name as an empty string.
        assertEquals("false", sent["is_english_name"])
        assertEquals("", sent["brand_name"])
        assertSentAndBack(sent, "ثبت برند")
    }

    @Test
    fun companyDecisions() {
        val form = openForm(6, R.id.fragment_company_decision_registration)
        form.type(R.id.input_company_name, "آلفا")
        form.type(R.id.input_company_code, "1010")
        form.tap(R.id.btn_send)
        // The name and code are filled, so the first error is on the request description.
        assertEquals(empty, form.error(R.id.input_request_description))
        form.type(R.id.input_request_description, "تغییر مدیر")
        form.type(R.id.input_phone, PHONE)
        val sent = form.sendAndReceive()
        assertEquals("1010", sent["company_code"])
        assertEquals("تغییر مدیر", sent["request_description"])
        assertSentAndBack(sent, "تغییرات و تصمیمات شرکت")
    }
}
