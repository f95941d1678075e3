/*
 * Checks fixed cases of the first group of calculators under Robolectric. The date test parses the
 * server's index model with Gson alone, and the fee band test calls the transfer fragments' fee
 * methods on bare instances that are never shown. The other tests drive real screens through
 * openCalculator: they type or set inputs, press calculate and compare the result dialog's text,
 * where null means no dialog was shown. The free-use count carries over from one calculation to
 * the next, so the order of calls inside a test matters.
 */
package com.ixvozo.calculations

import android.widget.CheckBox
import android.widget.RadioButton
import androidx.navigation.Navigation
import app.data.model.MonthlyInflationIndex
import app.util.PremiumManager
import com.blackOak.ixvozo.R
import com.google.gson.Gson
import com.ixvozo.calculations.ui.fragments.JudgmentWageFragment
import com.ixvozo.calculations.ui.fragments.RentTransferFragment
import com.ixvozo.calculations.ui.fragments.SaleTransferFragment
import com.ixvozo.calculations.ui.fragments.SocialSecurityInsuranceFragment
import com.ixvozo.calculations.ui.fragments.UnemploymentInsuranceFragment
import com.ixvozo.core.widgets.MyNumberPicker
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class Calc1RulesTest {

    @Test
    fun serverDatesDecodeToTheirMonthAndYear() {
        // The server sends a month's index under date M.YY: month M of year 13YY (YY >= 90) or 14YY.
        for (month in 1..12) for (yy in 0..99) {
            // %02d keeps two digits, so month 3 and yy 5 give 3.05. The date goes into the JSON
            // unquoted, as a number.
            val date = "$month.${"%02d".format(yy)}"
            val index = Gson().fromJson("{\"date\": $date, \"shakhes\": 1.0}", MonthlyInflationIndex::class.java)
            assertEquals(date, month, index.year)
            // Example: 3.05 must give 1405 and 7.95 must give 1395.
            assertEquals(date, (if (yy < 90) 1400 else 1300) + yy, index.dateCode)
        }
    }

    @Test
    fun estateFeeBands() {
        val sale = SaleTransferFragment()
        assertEquals(2_725_000L, sale.calculateSaleFee(500_000_000L))
        // Going from 500,000,000 to 1,000,000,000 adds 1,362,500, and the next 1,000,000,000 adds
        // 2,725,000. Either way, each unit above 500,000,000 costs 0.2725 percent in these cases.
        assertEquals(4_087_500L, sale.calculateSaleFee(1_000_000_000L))
        assertEquals(6_812_500L, sale.calculateSaleFee(2_000_000_000L))
        val rent = RentTransferFragment()
        // The combined fee takes two amounts. Each case sets one of them to zero, so each amount
        // is checked alone.
        assertEquals(1_362_500L, rent.calculateCombinedFee(0L, 5_000_000L))
        assertEquals(408_750L, rent.calculateCombinedFee(50_000_000L, 0L))
    }

    @Test
    fun judgmentFeeBands() {
        val main = openCalculator(12)
        val page = main.page<JudgmentWageFragment>()
        // Each pair is the amount typed and the fee expected, which the dialog prints with
        // grouping commas and a currency word.
        for ((amount, fee) in listOf("3000000" to "150,000", "10000000" to "400,000", "100000000" to "2,350,000")) {
            page.type(R.id.input_amount, amount)
            assertEquals(amount, "$fee تومان", main.calculate(page))
        }
        // Unticking the box asks for the amount again.
        page.findViewById<CheckBox>(R.id.chk_non_financial_or_criminal).performClick()
        page.findViewById<CheckBox>(R.id.chk_non_financial_or_criminal).performClick()
        page.type(R.id.input_amount, "")
        assertEquals(null, main.calculate(page))
    }

    @Test
    fun unemploymentBenefitBands() {
        val main = openCalculator(3, tab = 1)
        val page = main.page<UnemploymentInsuranceFragment>()
        // The bands, not the free-use quota, are under test here: the test's own call makes the user premium.
        PremiumManager.setPremium(true)
        // Each row is years, months, days, a married flag (1 married, 0 single) and the expected
        // months of benefit. 5 months 14 days gives 0 while 15 days gives 6, and 10 years gives 12
        // while 10 years 1 month gives 18, so each band starts just past its edge.
        val cases = listOf(
            listOf(0, 5, 14, 0, 0), listOf(0, 5, 15, 0, 6), listOf(2, 0, 0, 1, 12), listOf(2, 0, 15, 1, 18),
            listOf(10, 0, 0, 0, 12), listOf(10, 1, 0, 0, 18), listOf(15, 0, 0, 1, 26), listOf(15, 1, 0, 1, 36),
            listOf(20, 0, 0, 0, 26), listOf(20, 1, 0, 0, 36), listOf(21, 0, 0, 1, 50),
        )
        for ((years, months, days, married, benefit) in cases) {
            page.findViewById<MyNumberPicker>(R.id.np_years).setValue(years)
            page.findViewById<MyNumberPicker>(R.id.np_months).setValue(months)
            page.findViewById<MyNumberPicker>(R.id.np_days).setValue(days)
            page.findViewById<RadioButton>(if (married == 1) R.id.rb_married else R.id.rb_single).performClick()
            assertEquals("$years $months $days $married", "$benefit ماه", main.calculate(page))
        }
    }

    @Test
    fun insuranceFreeUsesEndInTheShop() {
        val main = openCalculator(3)
        val page = main.page<SocialSecurityInsuranceFragment>()
        page.type(R.id.input_salary, "2335427")
        // Three free uses, shared by both insurance tabs.
        repeat(3) {
            // 2,335,427 at 7 percent is 163,479.89, printed as 163,479, so fractions are dropped.
            // The total 700,628 is 30 percent of the salary, which is one more than the two
            // printed shares added.
            assertEquals("سهم بیمه شده: 163,479 تومان\nسهم کارفرما: 537,148 تومان\nجمع هزینه: 700,628 تومان", main.calculate(page))
        }
        // The fourth press finds no free use left and shows no dialog. The check below shows that
        // navigation went to the premium screen instead.
        assertEquals(null, main.calculate(page))
        assertEquals(R.id.fragment_premium, Navigation.findNavController(main, R.id.my_nav_host_fragment).currentDestination!!.id)
    }
}
