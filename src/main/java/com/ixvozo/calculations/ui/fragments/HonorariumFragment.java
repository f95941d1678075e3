/*
 * Computes a legal fee and related stamp costs from form input and shows the result in a dialog.
 * onViewCreated loads the dropdowns and attaches listeners, and each radio or dropdown change
 * calls updateFieldVisibility so that only the fields the chosen mode needs are visible. The
 * calculate button runs validateForm and then the premium check. It then takes a base amount,
 * either the entered contract value or a tariff from calculateFinancialFee, nonFinancialFee,
 * criminalFee or otherFee. That amount passes through the checkbox adjustments and one of the
 * build*Text formatters. Dropdown positions drive both the visibility rules and the tariff
 * lookups, so resource array order and DisputeType order must agree.
 */
package com.ixvozo.calculations.ui.fragments;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.blackOak.ixvozo.R;
import app.ids.ViewIds;
import app.inheritance.DisputeType;
import app.ui.dialog.ResultDialogFragment;
import app.util.PremiumManager;
import app.util.PremiumType;
import app.util.TextExtensionsKt;
import app.util.ThousandSeparatorWatcher;
import app.util.ValidationKt;

import com.ixvozo.core.widgets.MyNumberPicker;
import com.google.android.material.textfield.TextInputLayout;

import java.util.HashMap;

import kotlin.NoWhenBranchMatchedException;

/**
 * Apart from the view cache, the class keeps no state: every input is read from the views at the
 * moment calculate runs.
 */
public final class HonorariumFragment extends Fragment
{
    public HonorariumFragment()
    {
        // Passing the layout id to the Fragment constructor lets the base class inflate it, which
        // is why there is no onCreateView override.
        super(R.layout.fragment_honorarium);
    }

    /**
     * Runs in a fixed order: validate, check premium access, compute one long amount, pick a
     * formatter for the mode and category, then show the dialog. Each stage reads the widgets
     * directly, so the result reflects their state at click time.
     */
    private final void calculate()
    {
        // validateForm only rejects visible empty fields, and this early return is what keeps the
        // Long.parseLong calls below from ever seeing empty text.
        if (!validateForm()) {
            return;
        }

        // The premium check comes after validation, so a user without access still sees field
        // errors first. Without access, the user is navigated to a URI destination and nothing is
        // computed.
        if (!PremiumManager.hasPremiumAccess(PremiumType.HAGH_VAKIL)) {
            Uri uri = Uri.parse("shop://premium");
            NavHostFragment.findNavController(this).navigate(uri);
            return;
        }

        boolean fromHonorarium = ((RadioButton) _$_findCachedViewById(ViewIds.rb_honorarium)).isChecked();
        boolean isCustom = ((RadioButton) _$_findCachedViewById(ViewIds.rb_custom_agreement)).isChecked();
        // fromAmount is true only when rb_honorarium is unchecked and the custom agreement option
        // is checked; in that case the entered number is used as the amount unchanged.
        boolean fromAmount = !fromHonorarium && isCustom;

        long honorariumAmount = 0;
        if (fromAmount) {
            TextInputLayout inputAmount = (TextInputLayout) _$_findCachedViewById(ViewIds.input_amount);
            // Long.parseLong throws NumberFormatException for text that is not a whole number
            // within long range; validateForm checks only for emptiness.
            long contractValue = Long.parseLong(ValidationKt.getNormalizedText(inputAmount));
            honorariumAmount = contractValue;
        }
        else {
            // The category's dropdown position indexes DisputeType.values() directly, so
            // R.array.content_dispute_categories must list categories in the enum's declaration
            // order. A position outside the enum's range throws ArrayIndexOutOfBoundsException.
            DisputeType disputeType = DisputeType.values()[
                    ValidationKt.selectedPosition(
                            (AutoCompleteTextView) _$_findCachedViewById(ViewIds.sp_dispute_category))
                    ];

            switch (disputeType) {
                case FINANCIAL:
                    TextInputLayout inputValue = (TextInputLayout) _$_findCachedViewById(ViewIds.input_amount);
                    // input_amount is visible for the financial category, so validateForm has
                    // already made sure it is not empty.
                    long value = Long.parseLong(ValidationKt.getNormalizedText(inputValue));

                    honorariumAmount = calculateFinancialFee(value);
                    break;
                case NON_FINANCIAL:
                    // For the tariff categories, the sp_dispute_type position selects the row and
                    // rb_min selects the minimum or the maximum of that row.
                    int nonFinancialType =
                            ValidationKt.selectedPosition(
                                    (AutoCompleteTextView) _$_findCachedViewById(
                                            ViewIds.sp_dispute_type));
                    RadioButton rbMin = (RadioButton) _$_findCachedViewById(ViewIds.rb_min);
                    boolean minimum2 = rbMin.isChecked();
                    honorariumAmount = nonFinancialFee(nonFinancialType, minimum2);
                    break;
                case CRIMINAL:
                    int criminalType =
                            ValidationKt.selectedPosition(
                                    (AutoCompleteTextView) _$_findCachedViewById(
                                            ViewIds.sp_dispute_type));
                    RadioButton rbMin1 = (RadioButton) _$_findCachedViewById(ViewIds.rb_min);
                    boolean minimum1 = rbMin1.isChecked();
                    honorariumAmount = criminalFee(criminalType, minimum1);
                    break;
                case OTHER:
                    int otherType =
                            ValidationKt.selectedPosition(
                                    (AutoCompleteTextView) _$_findCachedViewById(
                                            ViewIds.sp_dispute_type));
                    RadioButton rbMin2 = (RadioButton) _$_findCachedViewById(ViewIds.rb_min);
                    boolean minimum = rbMin2.isChecked();
                    honorariumAmount = otherFee(otherType, minimum);
                    break;
                default:
                    // Any enum constant not handled by the four cases above ends with
                    // NoWhenBranchMatchedException.
                    throw new NoWhenBranchMatchedException();
            }

            // Halving happens before doubling, and because both use long arithmetic the order
            // matters for odd amounts. For example, 1,000,001 halves to 500,000 and then doubles
            // to 1,000,000, whereas doubling first would give 1,000,001.
            CheckBox chkAcceptedAfterJudgmentContradiction = (CheckBox) _$_findCachedViewById(
                    ViewIds.chk_accepted_after_judgment_contradiction);
            if (chkAcceptedAfterJudgmentContradiction.isChecked()) {
                honorariumAmount = honorariumAmount / 2;
            }

            CheckBox chkCourtAssignedLawyer = (CheckBox) _$_findCachedViewById(
                    ViewIds.chk_court_assigned_lawyer);
            if (chkCourtAssignedLawyer.isChecked()) {
                honorariumAmount = honorariumAmount * 2;
            }

            CheckBox chkLawyerMission = (CheckBox) _$_findCachedViewById(
                    ViewIds.chk_lawyer_has_mission);
            // The mission fee is added after both multipliers, so it is never halved or doubled.
            // For example, 3 days inside the province adds 450,000 to the adjusted tariff.
            if (chkLawyerMission.isChecked()) {
                int missionDays = ((MyNumberPicker) _$_findCachedViewById(
                        ViewIds.np_mission_days)).getValue();
                RadioButton rbMissionLocation = (RadioButton) _$_findCachedViewById(
                        ViewIds.rb_inside_province);
                boolean inside_province = rbMissionLocation.isChecked();

                long mission_fee = missionFee(missionDays, inside_province);

                honorariumAmount += mission_fee;
            }
        }

        String resultCaption = getString(R.string.label_text_cost);

        String resultText;
        // Any checked id other than rb_criminal, including -1 when nothing is checked, goes to the
        // financial stamp text with result position 0, which produces the total, first level and
        // review level breakdown.
        if (fromAmount) {
            RadioGroup rgFileType = (RadioGroup) _$_findCachedViewById(ViewIds.rg_file_type);
            int checkedRadioButtonId = rgFileType.getCheckedRadioButtonId();

            if (checkedRadioButtonId != ViewIds.rb_criminal) {
                // حقوقی
                resultText = buildFinancialStampText(0, honorariumAmount);
            }
            else {
                // کیفری
                resultText = buildCriminalStampText(honorariumAmount);
            }
        }
        else {
            // The category is read again from the dropdown rather than carried over from the first
            // switch; both reads see the same widget state within one click.
            DisputeType disputeType = DisputeType.values()[
                    ValidationKt.selectedPosition(
                            (AutoCompleteTextView) _$_findCachedViewById(
                                    ViewIds.sp_dispute_category))
                    ];

            switch (disputeType) {
                case FINANCIAL:
                case NON_FINANCIAL:
                    int disputeResult = ValidationKt.selectedPosition(
                            (AutoCompleteTextView) _$_findCachedViewById(
                                    ViewIds.sp_dispute_result));

                    // rb_honorarium checked means the fee split itself is shown; otherwise each
                    // amount is converted into its stamp cost breakdown.
                    resultText = fromHonorarium
                                 ? buildFinancialResultText(disputeResult, honorariumAmount)
                                 : buildFinancialStampText(disputeResult, honorariumAmount);
                    break;
                case CRIMINAL:
                    resultText = fromHonorarium
                                 ? buildCriminalLevelsText(honorariumAmount)
                                 : buildCriminalStampText(honorariumAmount);
                    break;
                case OTHER:
                    // For the other category, the honorarium view is just the formatted amount
                    // with no level split.
                    resultText = fromHonorarium
                                 ? TextExtensionsKt.formatPriceLong(honorariumAmount)
                                 : buildTaxStampCostText(honorariumAmount);

                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }

        // The dialog is attached to the parent fragment manager under the tag "dialog", with the
        // cost label as caption and the built text as body.
        ResultDialogFragment.Companion.newInstance(resultCaption, resultText).show(
                getParentFragmentManager(), "dialog");
    }

    /**
     * Builds a multi-line stamp cost block. The tax is 5 percent of input. With rb_lawyer_club
     * checked, it adds a fund share of half the tax and a club share of a quarter, so the total is
     * 175 percent of the tax. Otherwise one share equals the tax and the total is twice the tax.
     * For example, 10,000,000 gives a tax of 500,000, which leads to 250,000 + 125,000 and a total
     * of 875,000, or to 500,000 and a total of 1,000,000.
     */
    private final String buildTaxStampCostText(long input)
    {
        StringBuilder builder = new StringBuilder();
        double _tax = input * (5.0 / 100.0);

        //----------------- مبلغ حق الثبت
        String tax = getString(R.string.content_tax_stamp_cost,
                TextExtensionsKt.formatPriceDouble(_tax));
        builder.append(tax);
        builder.append('\n');

        double _totalCost = 0;
        // The radio state is read on every call, so when a caller builds several blocks in one
        // pass they all use the same branch.
        if (((RadioButton) _$_findCachedViewById(ViewIds.rb_lawyer_club)).isChecked()) {
            double _share = _tax * (50.0 / 100.0);
            double _club = _tax * (25.0 / 100.0);
            // Both shares are derived from the tax, not from input, so the total scales with the 5
            // percent tax.
            _totalCost = +_tax + _club + _share;

            String share = getString(R.string.content_lawyer_fund_share,
                    TextExtensionsKt.formatPriceDouble(_share));
            builder.append(share);
            builder.append('\n');

            //----------------- سهم کانون
            String club = getString(R.string.content_lawyer_club_share,
                    TextExtensionsKt.formatPriceDouble(_club));
            builder.append(club);
            builder.append('\n');
        }
        else {
            // In this branch the single share is equal to the tax, which makes the total exactly
            // twice the tax.
            double _share = _tax * 1.0;
            String share = getString(R.string.content_lawyer_base_share,
                    TextExtensionsKt.formatPriceDouble(_share));
            builder.append(share);
            builder.append('\n');
            _totalCost = +_tax + _share;
        }

        //----------------- Total
        String totalCost = getString(R.string.label_text_total_cost,
                TextExtensionsKt.formatPriceDouble(_totalCost));
        // The last line has no trailing newline; callers that stack several blocks add their own
        // separators.
        builder.append(totalCost);

        return builder.toString();
    }

    /**
     * Looks up a tariff from a two-level table. criminalType is the sp_dispute_type position, and
     * for positions 0 and 1 the sp_crime_type position picks the inner row. Each row yields a
     * minimum or a maximum depending on the minimum flag, and the result is then raised for each
     * extra crime.
     */
    private final long criminalFee(int criminalType, boolean minimum)
    {
        // Minimum or maximum tariff by the selected dispute type and crime type
        int temp = 1000000;
        switch (criminalType) {
            case 0: {
                // sp_crime_type is read only for outer positions 0 and 1. This matches
                // updateFieldVisibility, which shows input_crime_type only then, and the
                // sp_dispute_type listener, which loads crime type arrays only for those
                // positions. A crime position of -1 falls into the inner default.
                int crime = ValidationKt.selectedPosition(
                        (AutoCompleteTextView) _$_findCachedViewById(ViewIds.sp_crime_type));
                switch (crime) {
                    case 0: {
                        if (minimum) {
                            temp = 5000000;
                            break;
                        }
                        else {
                            temp = 200000000;
                            break;
                        }
                    }
                    case 1: {
                        if (minimum) {
                            temp = 3000000;
                            break;
                        }
                        else {
                            temp = 100000000;
                            break;
                        }
                    }
                    default: {
                        if (minimum) {
                            temp = 1000000;
                            break;
                        }
                        else {
                            temp = 50000000;
                            break;
                        }
                    }
                }
                break;
            }
            case 1: {
                int crime = ValidationKt.selectedPosition(
                        (AutoCompleteTextView) _$_findCachedViewById(ViewIds.sp_crime_type));
                switch (crime) {
                    case 0: {
                        // For outer position 1 with crime position 0, the minimum leaves temp at
                        // its starting value of 1,000,000.
                        if (!minimum) {
                            temp = 50000000;
                            break;
                        }
                        else {
                            break;
                        }
                    }
                    case 1: {
                        if (minimum) {
                            temp = 500000;
                            break;
                        }
                        else {
                            temp = 30000000;
                            break;
                        }
                    }
                    default: {
                        if (minimum) {
                            temp = 200000;
                            break;
                        }
                        else {
                            temp = 20000000;
                            break;
                        }
                    }
                }
                break;
            }
            case 2: {
                if (minimum) {
                    temp = 100000;
                    break;
                }
                else {
                    temp = 15000000;
                    break;
                }
            }
            case 3: {
                if (minimum) {
                    temp = 200000;
                    break;
                }
                else {
                    temp = 20000000;
                    break;
                }
            }
            default: {
                if (minimum) {
                    temp = 5000000;
                    break;
                }
                else {
                    temp = 50000000;
                    break;
                }
            }
        }
        // Each extra crime adds 20 percent of the base fee
        int partial = ((MyNumberPicker) _$_findCachedViewById(ViewIds.np_extra_crime_count)).getValue();
        if (partial > 0) {
            // Each extra crime adds 20 percent of the base chosen above, not of a running total.
            // For example, a base of 5,000,000 with 2 extra crimes gives p = 1,000,000, so temp
            // becomes 7,000,000. The cast drops any fraction of the added part.
            double p = 0.2 * temp;
            temp += (int) (p * partial);
        }
        // The int tariff is widened to long on return, and calculate then applies the checkbox
        // adjustments to it.
        return temp;
    }

    /**
     * Splits the amount into court, first and review level shares using integer percentages from
     * resources. Each share is amount × percent / 100 in long arithmetic, with the multiplication
     * first so nothing is lost before the division. For a percent of 30, an amount of 1,000,001
     * gives 300,000. The total line shows the full amount, not the sum of the truncated shares.
     */
    private final String buildCriminalLevelsText(long honorariumAmount)
    {
        long courtLevel = (honorariumAmount * getResources().getInteger(
                R.integer.criminal_court_level_percent)) / 100;
        long firstLevel = (honorariumAmount * getResources().getInteger(
                R.integer.criminal_first_level_percent)) / 100;
        long reviewLevel = (honorariumAmount * getResources().getInteger(
                R.integer.criminal_review_level_percent)) / 100;

        StringBuilder builder = new StringBuilder();
        String courtLevelText = getString(R.string.content_honorarium_court_level,
                TextExtensionsKt.formatPriceLong(courtLevel));
        builder.append(courtLevelText);
        builder.append('\n');

        String firstLevelText = getString(R.string.content_honorarium_first_level,
                TextExtensionsKt.formatPriceLong(firstLevel));
        builder.append(firstLevelText);
        builder.append('\n');

        String reviewLevelText = getString(R.string.content_honorarium_review_level,
                TextExtensionsKt.formatPriceLong(reviewLevel));
        builder.append(reviewLevelText);
        builder.append('\n');

        String totalCost = getString(R.string.label_text_total_cost,
                TextExtensionsKt.formatPriceLong(honorariumAmount));
        builder.append(totalCost);
        builder.append('\n');

        // This text ends with a newline, unlike buildTaxStampCostText.
        return builder.toString();
    }

    /**
     * Produces four headed blocks: the stamp costs of the whole amount and of each of the three
     * level shares. The shares use the same resource percentages as buildCriminalLevelsText, and
     * each block is a full buildTaxStampCostText breakdown that uses the same lawyer type branch.
     */
    private final String buildCriminalStampText(long honorariumAmount)
    {
        StringBuilder builder = new StringBuilder();

        long courtLevel = (honorariumAmount * getResources().getInteger(
                R.integer.criminal_court_level_percent)) / 100;
        long firstLevel = (honorariumAmount * getResources().getInteger(
                R.integer.criminal_first_level_percent)) / 100;
        long reviewLevel = (honorariumAmount * getResources().getInteger(
                R.integer.criminal_review_level_percent)) / 100;

        //----------l1: total
        builder.append(getString(R.string.content_tax_stamp_total));
        builder.append('\n');
        builder.append(buildTaxStampCostText(honorariumAmount));
        builder.append('\n');
        builder.append('\n');

        //----------l2: court level
        builder.append(getString(R.string.content_tax_stamp_court_level));
        builder.append('\n');
        builder.append(buildTaxStampCostText(courtLevel));
        builder.append('\n');
        builder.append('\n');

        //----------l3: first level
        builder.append(getString(R.string.content_tax_stamp_first_level));
        builder.append('\n');
        builder.append(buildTaxStampCostText(firstLevel));
        builder.append('\n');
        builder.append('\n');

        //----------l4: review level
        builder.append(getString(R.string.content_tax_stamp_review_level));
        builder.append('\n');
        builder.append(buildTaxStampCostText(reviewLevel));
        builder.append('\n');

        return builder.toString();
    }

    /**
     * Applies marginal percentage brackets to the condemned amount and returns the sum truncated
     * to a long. Amounts up to 300,000 pay 10 percent of the whole. Larger amounts pay 8 percent
     * on the part up to 50,000,000, 7 percent on the part from there to 200,000,000, 5 percent up
     * to 1,000,000,000, 4 percent up to 3,000,000,000 and 3 percent above that. For example,
     * 100,000,000 gives 4,000,000 + 3,500,000 = 7,500,000, and 200,000 gives 20,000.
     */
    private final long calculateFinancialFee(long input1)
    {
        long input = input1;
        // Tiered percentages of the condemned amount

        //*** رقم در بازه اول
        double sum = 0.0;
        if (input <= 300_000) {
            double i0 = input;
            double p0 = (10.0 / 100.0);
            sum += (i0 * p0);
        }
        else {
            long firstPrice = 50_000_000;
            // Capping at 50,000,000 limits this bracket to its own band, so the upper bands can be
            // added independently.
            firstPrice = Math.min(input, firstPrice);

            double i0 = firstPrice;
            double p0 = (8.0 / 100.0);
            sum += (i0 * p0);
        }

        //*** رقم در بازه دوم
        if (input > 50_000_000) {
            long secondPrice = 200_000_000 - 50_000_000;
            // Because input is above 50,000,000 here, this yields the part of input between
            // 50,000,000 and 200,000,000, which is a value in (0, 150,000,000]. For example,
            // 120,000,000 gives 70,000,000, which adds 4,900,000.
            long supposedValue = Math.min(input, secondPrice + 50_000_000) - 50_000_000;

            double i1 = supposedValue;
            double p1 = (7.0 / 100.0);
            sum += (i1 * p1);
        }

        //*** رقم در بازه سوم
        if (input > 200_000_000) {
            long thirdPrice = 1_000_000_000 - 200_000_000;
            // This takes the same capped-band form for the 200,000,000 to 1,000,000,000 band; an
            // input of 1,500,000,000 contributes the full 800,000,000 here.
            long supposedValue = Math.min(input, thirdPrice + 200_000_000) - 200_000_000;

            double i2 = supposedValue;
            double p2 = (5.0 / 100.0);
            sum += (i2 * p2);
        }

        //*** رقم در بازه چهارم
        if (input > 1_000_000_000) {
            long fourthPrice = 3_000_000_000L - 1_000_000_000L;
            // The L suffixes keep this band's bounds in long, since 3,000,000,000 does not fit in
            // an int.
            long supposedValue = Math.min(input, fourthPrice + 1_000_000_000L) - 1_000_000_000L;

            double i3 = supposedValue;
            double p3 = (4.0 / 100.0);
            sum += (i3 * p3);
        }

        //*** رقم در بازه پنجم
        if (input > 3_000_000_000L) {
            // The top bracket has no upper cap, so everything above 3,000,000,000 is charged at 3
            // percent.
            double i4 = input - 3_000_000_000L;
            double p4 = (3.0 / 100.0);
            sum += (i4 * p4);
        }

        // The cast drops the fraction. For example, 10 percent of 123,455 is 12,345.5, which
        // becomes 12,345.
        return (long) sum;
    }

    /**
     * Maps a dispute result position to text. Positions 0 and 2 give the full first and review
     * level breakdown with total. Position 1 gives the whole amount. Positions 3 and 4 give a
     * quarter or a half of the first level share, and position 5 gives a quarter of the review
     * level share. Every other position, including -1, gives half of the review level share. Apart
     * from positions 0 and 2, the result is a bare formatted number with no label.
     */
    private final String buildFinancialResultText(int disputeResultId, long honorariumAmount)
    {
        // disputeResultId is the position in the dispute result list
        String pay;
        long orderCost = honorariumAmount;
        // The level shares are integer percentages from resources, computed as amount × percent /
        // 100 in long arithmetic.
        long firstLevel = (honorariumAmount * getResources().getInteger(
                R.integer.financial_first_level_percent)) / 100;
        long reviewLevel = (honorariumAmount * getResources().getInteger(
                R.integer.financial_review_level_percent)) / 100;

        switch (disputeResultId) {
            case 0:
            case 2:
                StringBuilder builder = new StringBuilder();
                String firstLevelText = getString(R.string.content_honorarium_first_level,
                        TextExtensionsKt.formatPriceLong(firstLevel));
                builder.append(firstLevelText);
                builder.append('\n');

                String reviewLevelText = getString(R.string.content_honorarium_review_level,
                        TextExtensionsKt.formatPriceLong(reviewLevel));
                builder.append(reviewLevelText);
                builder.append('\n');

                String totalCost = getString(R.string.label_text_total_cost,
                        TextExtensionsKt.formatPriceLong(honorariumAmount));
                builder.append(totalCost);
                builder.append('\n');

                return builder.toString();
            case 3:
                // Fractional results are kept in double here and passed to formatPriceDouble,
                // unlike the stamp version, which truncates to a long.
                pay = TextExtensionsKt.formatPriceDouble(0.25 * firstLevel);
                break;
            case 1:
                pay = TextExtensionsKt.formatPriceLong(orderCost);
                break;
            case 4:
                pay = TextExtensionsKt.formatPriceDouble(0.5 * firstLevel);
                break;
            case 5:
                pay = TextExtensionsKt.formatPriceDouble(0.25 * reviewLevel);
                break;
            default:
                pay = TextExtensionsKt.formatPriceDouble(0.5 * reviewLevel);
                break;
        }

        return pay;
    }

    /**
     * Uses the same result-position mapping as buildFinancialResultText, but converts each amount
     * into a buildTaxStampCostText breakdown. Positions 0 and 2 stack three headed blocks for the
     * total, first level and review level. The custom agreement path in calculate passes position
     * 0 to get that full layout.
     */
    private final String buildFinancialStampText(int disputeResultId, long honorariumAmount)
    {
        long orderCost = honorariumAmount;

        long firstLevel = (honorariumAmount * getResources().getInteger(
                R.integer.financial_first_level_percent)) / 100;
        long reviewLevel = (honorariumAmount * getResources().getInteger(
                R.integer.financial_review_level_percent)) / 100;

        switch (disputeResultId) {
            case 0:
            case 2:
                StringBuilder builder = new StringBuilder();
                //----------l1: total
                builder.append(getString(R.string.content_tax_stamp_total));
                builder.append('\n');
                builder.append(buildTaxStampCostText(orderCost));
                builder.append('\n');
                builder.append('\n');

                //----------l2: first level
                builder.append(getString(R.string.content_tax_stamp_first_level));
                builder.append('\n');
                builder.append(buildTaxStampCostText(firstLevel));
                builder.append('\n');
                builder.append('\n');

                //----------l3: review level
                builder.append(getString(R.string.content_tax_stamp_review_level));
                builder.append('\n');
                builder.append(buildTaxStampCostText(reviewLevel));
                builder.append('\n');

                return builder.toString();
            case 3:
                // The quarter is taken in long arithmetic before the stamp calculation, so it
                // truncates. For example, a first level share of 1,000,003 becomes 25,000,075 /
                // 100 = 250,000.
                long price_1 = 25 * firstLevel;
                return buildTaxStampCostText(price_1 / 100);
            case 1:
                return buildTaxStampCostText(orderCost);
            case 4:
                long price_3 = 50 * firstLevel;
                return buildTaxStampCostText(price_3 / 100);
            case 5:
                long price_4 = 25 * reviewLevel;
                return buildTaxStampCostText(price_4 / 100);
            default:
                // Positions not listed, including -1, use half of the review level share.
                long price_5 = 50 * reviewLevel;
                return buildTaxStampCostText(price_5 / 100);
        }

    }

    /**
     * Charges a flat daily rate: 150,000 per day inside the province and 300,000 per day outside.
     * For example, 4 days outside gives 1,200,000. days comes from np_mission_days, and calculate
     * adds the result after the multipliers.
     */
    private final long missionFee(int days, boolean insideProvince)
    {
        if (insideProvince) {
            //درون  استاني روزانه
            return days * 150_000;
        }
        else {
            //بيرون استاني روزانه
            return days * 300_000;
        }
    }

    /**
     * Position 0 gets a minimum of 500,000 and a maximum of 20,000,000. Every other position,
     * including -1, gets 400,000 and 30,000,000.
     */
    private final long nonFinancialFee(int nonFinancialType, boolean minimum)
    {
        return nonFinancialType != 0
               ? minimum ? 400_000 : 30_000_000
               : minimum ? 500_000 : 20_000_000;
    }

    /**
     * Returns the minimum or maximum tariff for the sp_dispute_type position within the other
     * category. Positions 1, 2, 4 and 5 keep the starting 400,000 as their minimum. Position 4's
     * maximum is 2 percent of the entered amount, and any position beyond 5, as well as -1, uses
     * 1,000,000 or 25,000,000.
     */
    private final long otherFee(int otherType, boolean minimum)
    {
        long temp = 400000;
        switch (otherType) {
            case 0: {
                if (minimum) {
                    temp = 100000;
                    break;
                }
                else {
                    temp = 10000000;
                    break;
                }
            }
            case 1: {
                if (!minimum) {
                    temp = 50000000;
                    break;
                }
                else {
                    break;
                }
            }
            case 2: {
                if (!minimum) {
                    temp = 20000000;
                    break;
                }
                else {
                    break;
                }
            }
            case 3: {
                if (minimum) {
                    temp = -1;
                    break;
                }
                else {
                    temp = 2000000;
                    break;
                }
            }
            case 4: {
                if (!minimum) {
                    // Two percent of the entered amount
                    TextInputLayout inputValue = (TextInputLayout) _$_findCachedViewById(ViewIds.input_amount);
                    long value = Long.parseLong(ValidationKt.getNormalizedText(inputValue));
                    temp = (long) (value * 0.02);
                    break;
                }
                else {
                    break;
                }
            }
            case 5: {
                if (!minimum) {
                    temp = 15000000;
                    break;
                }
                else {
                    break;
                }
            }
            default: {
                if (minimum) {
                    temp = 1000000;
                    break;
                }
                else {
                    temp = 25000000;
                    break;
                }
            }
        }
        return temp;
    }

    /**
     * Replaces the dropdown's items with a string array resource and clears the shown text.
     * Because of the clearing, a dependent dropdown that is reloaded after its parent changes
     * shows no choice, and while visible it fails validateForm until the user picks one. Removing
     * the key listener blocks typing, so the text only changes through list picks.
     */
    private final void setupDropDown(AutoCompleteTextView ctv, int itemRes)
    {
        String[] subjectArray = getResources().getStringArray(itemRes);

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(requireContext(),
                R.layout.list_item_drop_down_text, android.R.id.text1, subjectArray);

        ctv.setAdapter(adapter);
        ctv.setText("");

        ctv.setKeyListener(null);
    }

    /**
     * Update visibility of fields based on selected subject and dispute
     */
    private final void updateFieldVisibility()
    {
        // Switches between two layouts. With the tax stamp option and a custom agreement, only the
        // contract value and file type are asked for. Otherwise, category-driven fields appear,
        // following the dropdown positions.
        boolean fromTaxStamp = ((RadioButton) _$_findCachedViewById(ViewIds.rb_tax_stamp)).isChecked();
        boolean isCustom = ((RadioButton) _$_findCachedViewById(ViewIds.rb_custom_agreement)).isChecked();

        ((LinearLayout) _$_findCachedViewById(ViewIds.layout_base_on)).setVisibility(
                fromTaxStamp ? VISIBLE : GONE);

        ((LinearLayout) _$_findCachedViewById(ViewIds.layout_lawyer_license_type)).setVisibility(
                fromTaxStamp ? VISIBLE : GONE);

        // Both radio options must be checked for the contract value mode. Any other combination
        // falls through to the category-driven layout.
        boolean needValue = fromTaxStamp && isCustom;

        if (needValue) {
            ((TextInputLayout) _$_findCachedViewById(ViewIds.input_amount)).setVisibility(VISIBLE);
            ((TextInputLayout) _$_findCachedViewById(ViewIds.input_amount)).setHint(
                    getString(R.string.input_hint_contract_value));

            ((LinearLayout) _$_findCachedViewById(ViewIds.layout_file_type)).setVisibility(VISIBLE);

            ((TextInputLayout) _$_findCachedViewById(ViewIds.input_crime_type)).setVisibility(GONE);
            ((TextInputLayout) _$_findCachedViewById(ViewIds.input_dispute_type)).setVisibility(GONE);
            ((LinearLayout) _$_findCachedViewById(ViewIds.layout_tariff_range)).setVisibility(GONE);
            ((TextInputLayout) _$_findCachedViewById(ViewIds.input_dispute_result)).setVisibility(GONE);

            ((LinearLayout) _$_findCachedViewById(ViewIds.layout_extra_crime_count)).setVisibility(
                    GONE);

            ((TextInputLayout) _$_findCachedViewById(ViewIds.input_dispute_category)).setVisibility(
                    GONE);
            ((CheckBox) _$_findCachedViewById(ViewIds.chk_lawyer_has_mission)).setChecked(false);
            ((CheckBox) _$_findCachedViewById(ViewIds.chk_lawyer_has_mission)).setVisibility(GONE);
            ((CheckBox) _$_findCachedViewById(
                    ViewIds.chk_court_assigned_lawyer)).setVisibility(GONE);
            ((CheckBox) _$_findCachedViewById(
                    ViewIds.chk_accepted_after_judgment_contradiction)).setVisibility(GONE);
        }
        else {
            // Category positions: financial, non-financial, criminal, other
            int disputeCategoryOption = ValidationKt.selectedPosition(
                    (AutoCompleteTextView) _$_findCachedViewById(
                            ViewIds.sp_dispute_category));
            // sp_dispute_type may still hold text from an earlier category when this runs, so its
            // position is only meaningful together with the current category.
            int disputeTypeOption = ValidationKt.selectedPosition(
                    (AutoCompleteTextView) _$_findCachedViewById(ViewIds.sp_dispute_type));

            // A position of -1 means no category is chosen yet. The tariff range then stays hidden
            // even though every category flag is false.
            boolean isSelected = disputeCategoryOption != -1;
            boolean selectedFinancial = disputeCategoryOption == 0;
            boolean selectedNonFinancial = disputeCategoryOption == 1;
            boolean selectedCriminal = disputeCategoryOption == 2;
            boolean selectedOther = disputeCategoryOption == 3;

            // These flags mirror what calculate reads. The amount field is shown for the financial
            // category, and for the other category at position 4, where otherFee parses it. Crime
            // types are shown only for criminal positions 0 and 1, where criminalFee reads
            // sp_crime_type. The dispute result is shown for the two categories whose formatters
            // take a result position.
            boolean showTariffRange = isSelected && !selectedFinancial;
            boolean showAmount = selectedFinancial || (selectedOther && disputeTypeOption == 4);
            boolean showDisputeResult = selectedFinancial || selectedNonFinancial;
            boolean showCriminalTypes = selectedCriminal && ((disputeTypeOption == 0) ||
                    (disputeTypeOption == 1));

            ((LinearLayout) _$_findCachedViewById(ViewIds.layout_file_type)).setVisibility(GONE);

            ((TextInputLayout) _$_findCachedViewById(
                    ViewIds.input_dispute_category)).setVisibility(VISIBLE);
            ((CheckBox) _$_findCachedViewById(
                    ViewIds.chk_lawyer_has_mission)).setVisibility(VISIBLE);
            ((CheckBox) _$_findCachedViewById(
                    ViewIds.chk_court_assigned_lawyer)).setVisibility(VISIBLE);
            ((CheckBox) _$_findCachedViewById(
                    ViewIds.chk_accepted_after_judgment_contradiction)).setVisibility(VISIBLE);
            ((TextInputLayout) _$_findCachedViewById(ViewIds.input_dispute_type)).setVisibility(
                    showTariffRange ? VISIBLE : GONE);

            ((TextInputLayout) _$_findCachedViewById(ViewIds.input_amount)).setVisibility(
                    showAmount ? VISIBLE : GONE);
            ((TextInputLayout) _$_findCachedViewById(ViewIds.input_amount)).setHint(
                    getString(R.string.input_hint_condemned_amount));

            ((LinearLayout) _$_findCachedViewById(
                    ViewIds.layout_extra_crime_count)).setVisibility(selectedCriminal ? VISIBLE : GONE);
            ((LinearLayout) _$_findCachedViewById(
                    ViewIds.layout_tariff_range)).setVisibility(showTariffRange ? VISIBLE : GONE);
            ((TextInputLayout) _$_findCachedViewById(
                    ViewIds.input_dispute_result)).setVisibility(showDisputeResult ? VISIBLE : GONE);
            ((TextInputLayout) _$_findCachedViewById(ViewIds.input_crime_type)).setVisibility(
                    showCriminalTypes ? VISIBLE : GONE);
        }
    }

    /**
     * Works in two passes over the direct children of layout_form only, so TextInputLayouts nested
     * deeper are neither cleared nor checked. The first pass removes every old error, including on
     * hidden fields. The second marks the first visible empty field and stops, so at most one
     * error is shown at a time.
     */
    private final boolean validateForm()
    {
        // Clear current errors
        LinearLayout iterator_layout = (LinearLayout) _$_findCachedViewById(ViewIds.layout_form);

        int childCount = iterator_layout.getChildCount();
        for (int index = 0; index < childCount; index++) {
            View childItem = iterator_layout.getChildAt(index);

            if (childItem instanceof TextInputLayout) {
                TextInputLayout textInputLayout = (TextInputLayout) childItem;
                textInputLayout.setError(null);
            }
        }

        // Check empty input
        boolean valid = true; // Flag to track overall validity
        for (int index = 0; index < childCount; index++) {
            View childItem = iterator_layout.getChildAt(index);

            if (childItem instanceof TextInputLayout) {
                TextInputLayout textInputLayout = (TextInputLayout) childItem;
                // Hidden fields are skipped, so inputs that updateFieldVisibility has set to GONE
                // never block a calculation even when they are empty.
                if ((childItem.getVisibility() == VISIBLE) &&
                        (ValidationKt.getNormalizedText(textInputLayout).length() == 0)) {
                    textInputLayout.setError(getString(R.string.dialog_message_error_empty_input));
                    valid = false; // Field is invalid
                    break; // Stop further validation
                }
            }
        }

        return valid;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Clearing after super.onDestroyView ensures that, if this fragment instance later gets a
        // new view, lookups go to the new hierarchy instead of returning views from the destroyed
        // one.
        clearViewCache();
    }

    public void clearViewCache()
    {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    /**
     * Maps view ids (autoboxed Integer keys) to found views. It is created lazily on first lookup
     * and emptied, not discarded, when the view is destroyed.
     */
    private HashMap viewCache;

    /**
     * Returns the cached view for an id, or finds it in the current view and caches it. When there
     * is no view yet, or no longer one, it returns null without caching. Every caller here casts
     * and dereferences the result, so they must run only while the view exists, as onViewCreated
     * and its listeners do. A null from findViewById is stored, but it reads back as null and is
     * looked up again on the next call.
     */
    public View _$_findCachedViewById(int id)
    {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    /**
     * Only the category and result dropdowns are loaded here. The dispute type and crime type
     * lists are filled later by the selection listeners, because their contents depend on earlier
     * choices.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // ============================= Input Amount ============================= //
        TextInputLayout inputAmount = (TextInputLayout) _$_findCachedViewById(ViewIds.input_amount);
        EditText inputAmountEditText = inputAmount.getEditText();

        if (inputAmountEditText != null) {
            EditText editText = inputAmountEditText;
            // The watcher is attached to the inner EditText only when the layout has one. Every
            // read of this field in the class goes through ValidationKt.getNormalizedText before
            // Long.parseLong.
            editText.addTextChangedListener(new ThousandSeparatorWatcher(editText));
        }

        // Setup calculate button
        ((Button) _$_findCachedViewById(ViewIds.btn_calculate)).setOnClickListener(
                v -> calculate());

        // Setup dispute categories
        AutoCompleteTextView disputeCategory = (AutoCompleteTextView) _$_findCachedViewById(
                ViewIds.sp_dispute_category);

        setupDropDown(disputeCategory, R.array.content_dispute_categories);

        // Dispute results
        AutoCompleteTextView disputeResult = (AutoCompleteTextView) _$_findCachedViewById(
                ViewIds.sp_dispute_result);

        setupDropDown(disputeResult, R.array.content_dispute_result);

        // ============================= RadioGroups ============================= //

        ((RadioGroup) _$_findCachedViewById(ViewIds.rg_subject)).setOnCheckedChangeListener(
                (group, checkedId) -> updateFieldVisibility());

        // ============================= Dropdowns ============================= //

        // Dispute type changes when category changes
        ((AutoCompleteTextView) _$_findCachedViewById(ViewIds.sp_dispute_category)).setOnItemClickListener(
                (parent, view1, position, id) -> {
                    // Visibility is updated before the type list is reloaded. At that moment
                    // sp_dispute_type still shows the previous category's choice, until
                    // setupDropDown clears it below.
                    updateFieldVisibility();

                    // The selected position indexes DisputeType.values() the same way calculate
                    // does. A category with a null array id keeps whatever items sp_dispute_type
                    // already had.
                    Integer resId = DisputeType.values()[position].getCategoryId();
                    if (resId != null) {
                        AutoCompleteTextView dropDown = (AutoCompleteTextView) _$_findCachedViewById(
                                ViewIds.sp_dispute_type);
                        setupDropDown(dropDown, resId);
                    }
                });

        ((AutoCompleteTextView) _$_findCachedViewById(ViewIds.sp_dispute_type)).setOnItemClickListener(
                (parent, view1, position, id) -> {
                    updateFieldVisibility();

                    AutoCompleteTextView crimeCategory = (AutoCompleteTextView) _$_findCachedViewById(
                            ViewIds.sp_dispute_category);

                    // The category position is compared with the CRIMINAL ordinal, which relies on
                    // the category array being ordered like the enum.
                    if (ValidationKt.selectedPosition(crimeCategory) == DisputeType.CRIMINAL.ordinal()) {
                        // Crime types change when the criminal dispute type changes
                        Integer __crimeTypesArray = null;
                        // Only positions 0 and 1 have crime type arrays. Any other position leaves
                        // sp_crime_type unchanged, and updateFieldVisibility hides it in that
                        // case.
                        switch (position) {
                            case 0:
                                __crimeTypesArray = R.array.content_crime_types_0;
                                break;
                            case 1:
                                __crimeTypesArray = R.array.content_crime_types_1;
                                break;
                        }
                        if (__crimeTypesArray != null) {
                            AutoCompleteTextView tariffDropdown = (AutoCompleteTextView) _$_findCachedViewById(
                                    ViewIds.sp_crime_type);
                            // Reloading also clears the crime type text, so the user has to pick a
                            // crime type again after changing the criminal dispute type.
                            setupDropDown(tariffDropdown, __crimeTypesArray);

                        }
                    }
                });

        ((CheckBox) _$_findCachedViewById(
                ViewIds.chk_lawyer_has_mission)).setOnCheckedChangeListener(
                (buttonView, isChecked) -> ((LinearLayout) _$_findCachedViewById(
                        ViewIds.layout_lawyer_mission)).setVisibility(isChecked ? VISIBLE : GONE));

        ((RadioGroup) _$_findCachedViewById(ViewIds.rg_base_on)).setOnCheckedChangeListener(
                (group, checkedId) -> updateFieldVisibility());
    }
}
