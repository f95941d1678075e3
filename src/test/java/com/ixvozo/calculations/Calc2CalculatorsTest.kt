/*
 * Drives each calculator of the second group through the app's own screens under Robolectric and
 * checks both validation errors and result texts. open launches the main activity, walks the
 * calculator list until a row's title matches and clicks it. It then returns the fragment the
 * navigation host shows, and the blood money tests also switch the pager to a tab. The private
 * helpers type text, click views, pick dropdown entries by calling the item listener, read a
 * field's error, and read and dismiss the result dialog. Each test calls open once, so it starts
 * from a new activity.
 */
package com.ixvozo.calculations

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.ui.dialog.ResultDialogFragment
import com.blackOak.ixvozo.R
import com.google.android.material.textfield.TextInputLayout
import com.ixvozo.calculations.ui.fragments.BloodMoneyFragment2
import com.ixvozo.calculations.ui.fragments.BloodMoneyFragment3
import com.ixvozo.core.widgets.MyNumberPicker
import com.orhanobut.hawk.Hawk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testutil.launchMain
import testutil.waitUntil

/** Each calculator of part 2, reached as the app does: home tile, then the calculator's row. */
@RunWith(RobolectricTestRunner::class)
class Calc2CalculatorsTest {

    /**
     * Unlike the shared openCalculator, this finds the row by its title text, so it does not
     * depend on row order. firstNotNullOf throws when no row's title matches.
     */
    private fun open(title: Int): Fragment {
        val main = launchMain().get()
        main.findViewById<View>(R.id.menu_item_calculations).performClick()
        waitUntil { main.findViewById<RecyclerView>(R.id.recycler_view) != null }
        val list = main.findViewById<RecyclerView>(R.id.recycler_view)
        val row = (0 until list.adapter!!.itemCount).firstNotNullOf { i ->
            list.scrollToPosition(i)
            // A row is bound only once it has been scrolled into view, so each row is scrolled to
            // and waited for before its title is read.
            waitUntil { list.findViewHolderForAdapterPosition(i) != null }
            list.findViewHolderForAdapterPosition(i)!!.itemView
                .takeIf { it.findViewById<TextView>(R.id.tv_title).text == main.getString(title) }
        }
        row.performClick()
        waitUntil { true }
        // The calculator is the host's primary navigation fragment. The !! fails the test if no
        // such fragment was set.
        val host = main.supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    private fun Fragment.til(id: Int) = requireView().findViewById<TextInputLayout>(id)

    /**
     * Sets the text straight on the edit text, unlike the shared type helper, which passes false
     * for AutoCompleteTextView fields.
     */
    private fun Fragment.type(id: Int, text: String) = til(id).editText!!.setText(text)

    private fun Fragment.click(id: Int) {
        requireView().findViewById<View>(id).performClick()
        waitUntil { true }
    }

    /** Picks a dropdown entry as a tap on it does: the text is set, then the item listener runs. */
    private fun Fragment.pick(id: Int, position: Int) {
        // The id may name the AutoCompleteTextView itself or the TextInputLayout around it.
        val actv = (requireView().findViewById<View>(id) as? AutoCompleteTextView)
            ?: til(id).editText as AutoCompleteTextView
        // false is the filter flag, so setting the text does not filter the adapter.
        actv.setText(actv.adapter.getItem(position).toString(), false)
        // The listener is called by hand with a null parent and view, so this works only for
        // listeners that read just the position or the id.
        actv.onItemClickListener?.onItemClick(null, null, position, position.toLong())
        waitUntil { true }
    }

    private fun Fragment.result(): String {
        // The dialog is found by the tag "dialog" in the calculator's parent manager. When no
        // dialog is there the cast throws, so call this only after a calculation that should
        // succeed.
        val dialog = parentFragmentManager.findFragmentByTag("dialog") as ResultDialogFragment
        waitUntil { dialog.view != null }
        val text = dialog.requireView().findViewById<TextView>(R.id.tv_message).text.toString()
        // Dismissing it means the next result call reads the new dialog rather than this one.
        dialog.dismiss()
        waitUntil { true }
        return text
    }

    /**
     * Null when the field shows no error.
     */
    private fun Fragment.error(id: Int) = til(id).error?.toString()

    private fun bloodMoneyTab(position: Int): Fragment {
        val host = open(R.string.fragment_title_blood_money)
        host.requireView().findViewById<ViewPager>(R.id.pager).currentItem = position
        waitUntil { true }
        // Pager position 0 holds BloodMoneyFragment3 and every other position holds
        // BloodMoneyFragment2. first throws if that fragment is not among the host's children.
        val cls = if (position == 0) BloodMoneyFragment3::class.java else BloodMoneyFragment2::class.java
        return host.childFragmentManager.fragments.first { cls.isInstance(it) }
    }

    @Test
    fun bloodMoneyByPercentFractionAndFetus() {
        val tab = bloodMoneyTab(0)
        // Opening the first tab stores true under WomenBloodMoneyShownKey.
        assertEquals(true, Hawk.get("WomenBloodMoneyShownKey", false))
        tab.type(R.id.input_percent, "120")
        tab.click(R.id.btn_calculate)
        // 120 is refused with the invalid-percent error on the field itself.
        assertEquals(tab.getString(R.string.dialog_message_error_invalid_percent), tab.error(R.id.input_percent))
        tab.type(R.id.input_percent, "25")
        tab.click(R.id.btn_calculate)
        // 25 percent giving 82,500,000 implies a full base of 330,000,000, and the later cases
        // match that base.
        assertTrue(tab.result().startsWith("82,500,000 تومان\n"))

        tab.click(R.id.rb_fractional)
        tab.type(R.id.input_numerator, "1")
        tab.type(R.id.input_denominator, "0")
        tab.click(R.id.btn_calculate)
        assertEquals(tab.getString(R.string.dialog_message_error_invalid_denominator), tab.error(R.id.input_denominator))

        tab.click(R.id.rb_abortion)
        tab.click(R.id.rb_fetus_third_stage)
        tab.click(R.id.btn_calculate)
        // 19,800,000 is 6 percent of the same 330,000,000 base.
        assertTrue(tab.result().startsWith("19,800,000 "))
        // A forbidden-month tick left under abortion is hidden under percent and does not count.
        tab.click(R.id.chk_forbidden_month)
        tab.click(R.id.rb_percent)
        tab.click(R.id.btn_calculate)
        // This is the same figure as the first percent case, so the tick changed nothing.
        assertTrue(tab.result().startsWith("82,500,000 تومان\n"))
    }

    @Test
    fun bloodMoneyForBodilyInjury() {
        val tab = bloodMoneyTab(1)
        // Positions are adapter indexes, and the category is picked before the type, as a user
        // would pick them.
        tab.pick(R.id.input_blood_money_category, 6)
        tab.pick(R.id.input_blood_money_type, 1)
        tab.click(R.id.btn_calculate)
        assertEquals(tab.getString(R.string.dialog_message_error_empty_input), tab.error(R.id.input_amount))
        tab.type(R.id.input_amount, "150")
        tab.click(R.id.btn_calculate)
        // 150 gets the invalid-percent error on the amount field.
        assertEquals(tab.getString(R.string.dialog_message_error_invalid_percent), tab.error(R.id.input_amount))
        tab.type(R.id.input_amount, "2")
        tab.click(R.id.btn_calculate)
        // 2 gives 16,500,000, which is 5 percent of 330,000,000.
        assertEquals("16,500,000 تومان", tab.result())

        // Eye: position 9 scales the full factor, not the 50 that position 4 left; a decimal amount passes.
        tab.pick(R.id.input_blood_money_category, 1)
        tab.pick(R.id.input_blood_money_type, 4)
        tab.pick(R.id.input_blood_money_type, 9)
        tab.type(R.id.input_amount, "12.5")
        tab.click(R.id.btn_calculate)
        // 41,250,000 is 12.5 percent of 330,000,000.
        assertEquals("41,250,000 تومان", tab.result())
    }

    @Test
    fun bloodMoneyOutOfFreeUsesShowsNoResult() {
        // A stored count of 0 leaves no free use for this calculator.
        Hawk.put("PERMISSION_BLOOD_MONEY", 0)
        val tab = bloodMoneyTab(0)
        tab.type(R.id.input_percent, "25")
        // The manager is taken before the click, so the check below does not need the tab to still
        // be attached.
        val fm = tab.parentFragmentManager
        tab.click(R.id.btn_calculate)
        assertNull(fm.findFragmentByTag("dialog"))
        // The default of -1 would show if the key were gone. The count must stay at 0, not go
        // negative.
        assertEquals(0, Hawk.get("PERMISSION_BLOOD_MONEY", -1))
    }

    @Test
    fun lawyerFeeAndTaxStamp() {
        val f = open(R.string.fragment_title_honorarium)
        // With nothing chosen, the empty-input error lands on the category field.
        f.click(R.id.btn_calculate)
        assertEquals(f.getString(R.string.dialog_message_error_empty_input), f.error(R.id.input_dispute_category))
        f.pick(R.id.sp_dispute_category, 0)
        f.pick(R.id.sp_dispute_result, 1)
        f.type(R.id.input_amount, "100000000")
        f.click(R.id.btn_calculate)
        assertEquals("7,500,000 تومان", f.result())

        f.click(R.id.rb_tax_stamp)
        f.pick(R.id.sp_dispute_category, 3)
        f.pick(R.id.sp_dispute_type, 0)
        f.click(R.id.btn_calculate)
        // Four amounts are expected: 500,000, then each next one half the one before, and finally
        // 875,000 as their sum.
        assertEquals(listOf("500,000", "250,000", "125,000", "875,000"),
            Regex("[\\d,]+ تومان").findAll(f.result()).map { it.value.removeSuffix(" تومان") }.toList())
    }

    @Test
    fun lawyerFeeBandsStagesAndBoxes() {
        val f = open(R.string.fragment_title_honorarium)
        f.pick(R.id.sp_dispute_category, 0)
        f.pick(R.id.sp_dispute_result, 0)
        // 8% of 50M + 7% of 150M + 5% of 800M + 4% of 2,000M + 3% of 1,000M = 164.5M, then 60% / 40%.
        f.type(R.id.input_amount, "4000000000")
        f.click(R.id.btn_calculate)
        // 98,700,000 is 60 percent and 65,800,000 is 40 percent of the 164,500,000 total.
        assertEquals(listOf("98,700,000", "65,800,000", "164,500,000"),
            Regex("[\\d,]+ تومان").findAll(f.result()).map { it.value.removeSuffix(" تومان") }.toList())

        f.pick(R.id.sp_dispute_category, 1)
        f.pick(R.id.sp_dispute_type, 0)
        f.pick(R.id.sp_dispute_result, 1)
        f.click(R.id.chk_court_assigned_lawyer)
        f.click(R.id.chk_lawyer_has_mission)
        // The value is set on the picker directly, with no click.
        f.requireView().findViewById<MyNumberPicker>(R.id.np_mission_days).value = 3
        f.click(R.id.rb_outside_province)
        f.click(R.id.btn_calculate)
        // Both boxes, three mission days and outside-province together give 40,900,000.
        assertEquals("40,900,000 تومان", f.result())
    }

    @Test
    fun inheritanceFirstClass() {
        val f = open(R.string.fragment_title_heritage)
        f.click(R.id.btn_calculate)
        assertEquals(f.getString(R.string.dialog_message_error_empty_input), f.error(R.id.input_property_value))
        f.type(R.id.input_property_value, "1000000")
        f.click(R.id.rb_has_wife)
        f.click(R.id.chk_father_is_alive)
        f.click(R.id.chk_mother_is_alive)
        f.click(R.id.btn_calculate)
        val result = f.result()
        // The wife's 250,000 is a quarter of the estate. The mother's 333,330 is a third of
        // 1,000,000 cut to tens, and the father takes the remaining 416,670, so the three shares
        // add up to the estate.
        assertEquals(f.getString(R.string.label_text_wives_share) + "250,000\n" +
            f.getString(R.string.label_text_mother_share) + "333,330\n" +
            f.getString(R.string.label_text_father_share) + "416,670\n", result)
        // Pins the mother's label resource to this literal wording, with the amount after one
        // space.
        assertTrue(result, result.contains("سهم مادر: 333,330"))
    }

    @Test
    fun inheritanceSecondAndThirdClass() {
        val f = open(R.string.fragment_title_heritage)
        // The estate may be typed with grouping commas.
        f.type(R.id.input_property_value, "1,000,000")
        f.click(R.id.rb_has_wife)
        f.requireView().findViewById<MyNumberPicker>(R.id.np_parent_brother).value = 2
        f.requireView().findViewById<MyNumberPicker>(R.id.np_parent_sister).value = 1
        f.click(R.id.btn_calculate)
        val second = f.result()
        // After the wife's 250,000, the remaining 750,000 goes in five parts of 150,000. The two
        // brothers get two parts each, 300,000 a head, and the sister gets one.
        assertTrue(second, second.contains("250,000") && second.contains("300,000") && second.contains("150,000"))

        // The siblings are cleared so that the estate passes to the third class.
        f.requireView().findViewById<MyNumberPicker>(R.id.np_parent_brother).value = 0
        f.requireView().findViewById<MyNumberPicker>(R.id.np_parent_sister).value = 0
        f.type(R.id.input_property_value, "1200000")
        f.requireView().findViewById<MyNumberPicker>(R.id.np_parent_amoo).value = 1
        f.requireView().findViewById<MyNumberPicker>(R.id.np_parent_ame).value = 1
        f.click(R.id.btn_calculate)
        val third = f.result()
        // The wife's quarter of 1,200,000 is 300,000, and the line checked gets 600,000 of the
        // remaining 900,000.
        assertTrue(third, third.contains("300,000") && third.contains("عموی ابوینی 600,000"))
    }

    @Test
    fun judicialElectronicServices() {
        val f = open(R.string.fragment_title_judicial_e_services)
        f.click(R.id.btn_calculate)
        assertEquals(f.getString(R.string.dialog_error_service_type_not_selected), f.error(R.id.input_service_type))
        f.pick(R.id.sp_service_type, 0)
        f.click(R.id.btn_calculate)
        // The cost is followed by a blank line and then the info string.
        assertEquals("23,805 تومان\n\n" + f.getString(R.string.dialog_info_judicial_electronic_services_cost), f.result())
    }

    @Test
    fun expertWage() {
        val f = open(R.string.fragment_title_assessment_wage)
        f.click(R.id.btn_calculate)
        assertEquals(f.getString(R.string.dialog_message_error_empty_input), f.error(R.id.input_assessment_type))
        f.pick(R.id.input_assessment_type, 0)
        f.click(R.id.btn_calculate)
        // The type is checked first, and only then the amount.
        assertEquals(f.getString(R.string.dialog_message_error_empty_input), f.error(R.id.input_amount))
        f.type(R.id.input_amount, "20000000")
        f.click(R.id.btn_calculate)
        assertEquals("370,000 تومان", f.result())

        f.pick(R.id.input_assessment_type, 6)
        f.type(R.id.input_amount, "11000")
        f.click(R.id.chk_obstacle_is_clear)
        f.click(R.id.btn_calculate)
        // Type 6 with an amount of 11000 and the obstacle box ticked gives 800,000.
        assertEquals("800,000 تومان", f.result())

        // Handwriting ticked as criminal, then a fixed-cost type: the amount field stays hidden.
        f.type(R.id.input_amount, "")
        f.pick(R.id.input_assessment_type, 7)
        f.click(R.id.chk_non_financial_or_criminal)
        f.pick(R.id.input_assessment_type, 16)
        f.click(R.id.btn_calculate)
        assertEquals("500,000 تومان", f.result())
    }

    @Test
    fun courtCosts() {
        val f = open(R.string.fragment_title_trial)
        f.click(R.id.btn_calculate)
        assertEquals(f.getString(R.string.dialog_message_error_empty_input), f.error(R.id.input_petition_category))
        f.pick(R.id.input_petition_category, 0)
        f.pick(R.id.input_petition_type, 1)
        f.click(R.id.btn_calculate)
        assertEquals(f.getString(R.string.dialog_message_error_empty_input), f.error(R.id.input_amount))
        f.type(R.id.input_amount, "1000000")
        f.click(R.id.btn_calculate)
        // This calculator prints its result without grouping commas.
        assertEquals("25000 تومان", f.result())

        f.pick(R.id.input_petition_category, 5)
        f.type(R.id.input_amount, "20000000")
        f.click(R.id.btn_calculate)
        // Only the category and the amount change here; no type is picked again.
        assertEquals("86000 تومان", f.result())
    }

    @Test
    fun notaryFees() {
        val f = open(R.string.fragment_title_notary_services)
        f.click(R.id.btn_calculate)
        assertEquals(f.getString(R.string.dialog_message_error_empty_input), f.error(R.id.input_service_type))
        f.pick(R.id.input_service_type, 0)
        f.pick(R.id.input_document_type, 0)
        f.click(R.id.btn_calculate)
        assertEquals(f.getString(R.string.dialog_message_error_empty_input), f.error(R.id.input_promissory_note_value))
        f.type(R.id.input_promissory_note_value, "10000000")
        f.click(R.id.btn_calculate)
        // Each result line gives its first amount, or 0 when it has none. 185,800 is the sum of
        // 120,000, 10,800, 50,000 and 5,000, and 10,800 is 9 percent of 120,000.
        assertEquals(listOf("120,000", "10,800", "50,000", "5,000", "0", "185,800"),
            f.result().lines().map { Regex("([\\d,]+) تومان").find(it)?.groupValues?.get(1) ?: "0" })
        // 50 to 60 million is charged 0.4 percent: 80,000 + 120,000 + 150,000 + 40,000.
        f.type(R.id.input_promissory_note_value, "60000000")
        f.click(R.id.btn_calculate)
        assertTrue(f.result().lines().first().contains("390,000"))
    }
}
