/*
 * Robolectric tests of the calculators: first their list, then single pages opened by list
 * position and an optional tab, filled in and calculated. Each test follows one path. An empty
 * required field makes calculate return null and sets the empty-input error on that field. A
 * filled form returns the formatted result. Inputs that contradict each other return null and show
 * a snackbar. Two tests start the local server first, because opening those tabs fetches prices or
 * indexes from it.
 */
package com.ixvozo.calculations

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.ListView
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blackOak.ixvozo.R
import com.google.android.material.textfield.TextInputLayout
import com.ixvozo.calculations.ui.fragments.Gov5PercentFragment
import com.ixvozo.calculations.ui.fragments.JudgmentWageFragment
import com.ixvozo.calculations.ui.fragments.MahrInCoinFragment
import com.ixvozo.calculations.ui.fragments.MahrInMoneyFragment
import com.ixvozo.calculations.ui.fragments.PaymentDelayFragment2
import com.ixvozo.calculations.ui.fragments.PaymentMonthlyFragment
import com.ixvozo.calculations.ui.fragments.RentTransferFragment
import com.ixvozo.calculations.ui.fragments.RewardFragment
import com.ixvozo.calculations.ui.fragments.SaleTransferFragment
import com.ixvozo.calculations.ui.fragments.SocialSecurityInsuranceFragment
import com.ixvozo.calculations.ui.fragments.UnemploymentInsuranceFragment
import com.ixvozo.core.widgets.MyNumberPicker
import com.ixvozo.ui.activities.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testutil.launchMain
import testutil.startServer
import testutil.waitUntil

@RunWith(RobolectricTestRunner::class)
class Calc1JobsTest {

    /**
     * Drop-down fields are TextInputLayouts whose edit text is an AutoCompleteTextView.
     */
    private fun View.dropDown(id: Int) = findViewById<TextInputLayout>(id).editText as AutoCompleteTextView

    /**
     * Reads every option from the drop-down's adapter, in adapter order.
     */
    private fun View.options(id: Int) = dropDown(id).adapter.let { a -> (0 until a.count).map { a.getItem(it) } }

    @Test
    fun calculatorList() {
        val main = openCalculator(0)
        // Going back from the first calculator lands on the list of calculators.
        main.onBackPressed()
        waitUntil { main.findViewById<RecyclerView>(R.id.recycler_view) != null }
        val list = main.findViewById<RecyclerView>(R.id.recycler_view)
        // There are fourteen calculators. The first, mahr, shows the premium icon, while reward at
        // position 5 does not.
        assertEquals(14, list.adapter!!.itemCount)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(main.getString(R.string.fragment_title_mahr), row.findViewById<TextView>(R.id.tv_title).text)
        assertEquals(View.VISIBLE, row.findViewById<ImageView>(R.id.img_premium_icon).visibility)
        val reward = list.findViewHolderForAdapterPosition(5)!!.itemView
        assertEquals(main.getString(R.string.fragment_title_reward), reward.findViewById<TextView>(R.id.tv_title).text)
        assertEquals(View.GONE, reward.findViewById<ImageView>(R.id.img_premium_icon).visibility)
    }

    @Test
    fun mahrInCoinsWithTheServersPrice() {
        startServer()
        val main = openCalculator(0)
        val page = main.page<MahrInCoinFragment>()
        // Opening the tab fetches the coin prices; the latest one is shown.
        waitUntil { page.findViewById<TextView>(R.id.tv_coin_price).text == "125,000,000 تومان" }
        assertEquals(null, main.calculate(page))
        assertEquals(main.getString(R.string.dialog_message_error_empty_input), page.error(R.id.input_coin_count))
        page.type(R.id.input_coin_count, "3")
        // 3 coins at 125,000,000 each give 375,000,000.
        assertEquals("375,000,000 تومان", main.calculate(page))
        page.findViewById<View>(R.id.btn_update).performClick()
        main.awaitSnackbar(main.getString(R.string.dialog_info_updated_successfully))
    }

    @Test
    fun mahrInMoney() {
        val main = openCalculator(0, tab = 1)
        val page = main.page<MahrInMoneyFragment>()
        waitUntil { page.dropDown(R.id.input_marriage_year).adapter != null }
        // Year choices start at 1380 for marriage and end at 1400 for payment.
        assertEquals(1380, page.options(R.id.input_marriage_year).first())
        assertEquals(1400, page.options(R.id.input_payment_year).last())
        page.type(R.id.input_marriage_year, "1390")
        page.type(R.id.input_payment_year, "1399")
        assertEquals(null, main.calculate(page))
        assertEquals(main.getString(R.string.dialog_message_error_empty_input), page.error(R.id.input_amount))
        page.type(R.id.input_amount, "10000000")
        // 10,000,000 from 1390 to 1399 gives 45,000,000, four and a half times the amount.
        assertEquals("45,000,000 تومان", main.calculate(page))
        page.type(R.id.input_payment_year, "1391")
        // A payment year of 1391, one year after the marriage, is refused with its own snackbar
        // instead of a result.
        assertEquals(null, main.calculate(page))
        main.awaitSnackbar(main.getString(R.string.dialog_error_continues_marriage_date_and_payment_date))
    }

    @Test
    fun socialSecurityInsurance() {
        val main = openCalculator(3)
        val page = main.page<SocialSecurityInsuranceFragment>()
        assertEquals(null, main.calculate(page))
        assertEquals(main.getString(R.string.dialog_message_error_empty_input), page.error(R.id.input_salary))
        page.type(R.id.input_salary, "10000000")
        // A salary of 10,000,000 splits as 7% for the insured (700,000) and 23% for the employer
        // (2,300,000), 30% in all.
        assertEquals("سهم بیمه شده: 700,000 تومان\nسهم کارفرما: 2,300,000 تومان\nجمع هزینه: 3,000,000 تومان", main.calculate(page))
    }

    @Test
    fun unemploymentInsurance() {
        val main = openCalculator(3, tab = 1)
        val page = main.page<UnemploymentInsuranceFragment>()
        page.findViewById<MyNumberPicker>(R.id.np_years).setValue(2)
        page.findViewById<MyNumberPicker>(R.id.np_days).setValue(15)
        assertEquals("12 ماه", main.calculate(page))
        page.findViewById<RadioButton>(R.id.rb_married).performClick()
        // Two years and 15 days give 12 months; marking the person married raises this to 18.
        assertEquals("18 ماه", main.calculate(page))
    }

    @Test
    fun paymentDelayYearly() {
        val main = openCalculator(4)
        val page = main.page<PaymentDelayFragment2>()
        waitUntil { page.dropDown(R.id.input_due_date_year).adapter != null }
        page.type(R.id.input_amount, "1000000")
        page.type(R.id.input_due_date_year, "1395")
        assertEquals(null, main.calculate(page))
        assertEquals(main.getString(R.string.dialog_message_error_empty_input), page.error(R.id.input_payment_year))
        page.type(R.id.input_payment_year, "1400")
        // 1,000,000 due in 1395 and paid in 1400 grows to 3,000,000.
        assertEquals("3,000,000 تومان", main.calculate(page))
        page.type(R.id.input_payment_year, "1395")
        // Equal due and payment years are refused as well, with the due-after-payment snackbar.
        assertEquals(null, main.calculate(page))
        main.awaitSnackbar(main.getString(R.string.dialog_error_due_date_after_payment_date))
    }

    @Test
    fun paymentDelayMonthlyWithTheServersIndexes() {
        startServer()
        val main = openCalculator(4, tab = 1)
        val page = main.page<PaymentMonthlyFragment>()
        // Opening the tab fetches the monthly indexes: months 9.99-12.99 (1399) and 1.00-2.00 (1400).
        waitUntil { page.dropDown(R.id.input_payment_year).adapter?.getItem(0) == 1400 }
        // Due years 1398 to 1400 are offered, and 1400 is the first payment year.
        assertEquals(listOf(1398, 1399, 1400), page.options(R.id.input_due_date_year))
        // Picking a year offers that year's months (the indexes are saved one at a time: picked again until all came).
        waitUntil {
            // Position 2 of those years is 1400. The item click is repeated, with a ListView
            // holding the same adapter as its parent, until both months of 1400 are saved and the
            // month list reads 1, 2.
            page.dropDown(R.id.input_due_date_year).run { onItemClickListener.onItemClick(ListView(context).also { it.adapter = adapter }, null, 2, 2) }
            page.options(R.id.input_due_date_month) == listOf(1, 2)
        }
        page.type(R.id.input_amount, "1000000")
        page.type(R.id.input_due_date_year, "1399")
        page.type(R.id.input_due_date_month, "9")
        page.type(R.id.input_payment_year, "1400")
        assertEquals(null, main.calculate(page))
        assertEquals(main.getString(R.string.dialog_message_error_empty_input), page.error(R.id.input_payment_month))
        page.type(R.id.input_payment_month, "2")
        // 1,000,000 × 455.2 / 412.3: the index of 9.99 went to 1399/9.
        assertEquals("1,104,050 تومان", main.calculate(page))
        page.type(R.id.input_payment_year, "1399")
        page.type(R.id.input_payment_month, "9")
        // The same year and month for due and payment also count as due after payment.
        assertEquals(null, main.calculate(page))
        main.awaitSnackbar(main.getString(R.string.dialog_error_due_date_after_payment_date))
        // The error leaves by itself after its time, so the update's message is not queued behind it.
        main.awaitSnackbar(null)
        page.findViewById<View>(R.id.btn_update_indexes).performClick()
        main.awaitSnackbar(main.getString(R.string.dialog_info_updated_successfully))
    }

    @Test
    fun estateTransferRentAndSale() {
        val main = openCalculator(6)
        val rent = main.page<RentTransferFragment>()
        rent.type(R.id.input_rent, "1000000")
        rent.type(R.id.input_mortgage, "100000000")
        // Rent of 1,000,000 with a 100,000,000 deposit gives 1,090,000.
        assertEquals("1,090,000 تومان", main.calculate(rent))
        val sale = main.page<SaleTransferFragment>()
        assertEquals(null, main.calculate(sale))
        assertEquals(main.getString(R.string.dialog_message_error_empty_input), sale.error(R.id.input_amount))
        sale.type(R.id.input_amount, "100000000")
        // A sale of 100,000,000 gives 545,000.
        assertEquals("545,000 تومان", main.calculate(sale))
    }

    @Test
    fun reward() {
        val main = openCalculator(5)
        val page = main.page<RewardFragment>()
        assertEquals(null, main.calculate(page))
        assertEquals(main.getString(R.string.dialog_message_error_empty_input), page.error(R.id.input_salary))
        page.type(R.id.input_salary, "5000000")
        page.findViewById<MyNumberPicker>(R.id.np_years).setValue(2)
        page.findViewById<MyNumberPicker>(R.id.np_months).setValue(6)
        page.findViewById<MyNumberPicker>(R.id.np_days).setValue(15)
        // 5,000,000 over 2 years, 6 months and 15 days gives three labelled lines: the
        // service-years amount, then the minimum and maximum bonus.
        assertEquals("سنوات: 12,916,666 تومان\nحداقل عیدی: 12,066,372 تومان\nحداکثر عیدی: 18,099,558 تومان", main.calculate(page))
        page.type(R.id.input_salary, "2000000")
        val title = main.getString(R.string.fragment_title_reward)
        // At 2,000,000 the result is 0, followed by the low-salary note, which embeds the
        // calculator's title.
        assertEquals("0 تومان\n\n" + main.getString(R.string.dialog_message_info_low_salary, title), main.calculate(page))
    }

    @Test
    fun judgmentFee() {
        val main = openCalculator(12)
        val page = main.page<JudgmentWageFragment>()
        assertEquals(null, main.calculate(page))
        assertEquals(main.getString(R.string.dialog_message_error_empty_input), page.error(R.id.input_amount))
        page.type(R.id.input_amount, "30000000")
        // 30,000,000 gives 950,000. Ticking the non-financial or criminal box then hides the
        // amount and gives a flat 50,000.
        assertEquals("950,000 تومان", main.calculate(page))
        page.findViewById<CheckBox>(R.id.chk_non_financial_or_criminal).performClick()
        assertEquals(View.GONE, page.findViewById<View>(R.id.input_amount).visibility)
        assertEquals("50,000 تومان", main.calculate(page))
    }

    @Test
    fun gov5Percent() {
        val main = openCalculator(13)
        val page = main.page<Gov5PercentFragment>()
        assertEquals(null, main.calculate(page))
        assertEquals(main.getString(R.string.dialog_message_error_empty_input), page.error(R.id.input_amount))
        page.type(R.id.input_amount, "1234567")
        // 5% of 1,234,567 is 61,728.35, shown as 61,728.
        assertEquals("61,728 تومان", main.calculate(page))
    }
}
