/*
 * Estimates how many months of unemployment benefit apply, given an insured work period and
 * marital status. The calculate button's click handler checks premium access and either navigates
 * to the shop deep link or calls showUnemploymentResult. showUnemploymentResult reads years,
 * months and days from three number pickers and the marital status from a radio group.
 * toTotalMonths folds that period into whole months, calculateBenefitMonths maps the count to a
 * benefit tier, and the result is shown in a dialog. Views come from findCachedView, whose cache
 * is cleared in onDestroyView.
 */
package com.ixvozo.calculations.ui.fragments;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;

import com.blackOak.ixvozo.R;
import app.ids.ViewIds;
import app.ui.dialog.ResultDialogFragment;
import app.util.PremiumManager;
import app.util.PremiumType;

import com.ixvozo.core.widgets.MyNumberPicker;

import java.util.Arrays;
import java.util.HashMap;

public final class UnemploymentInsuranceFragment extends Fragment {
    private HashMap viewCache;

    public UnemploymentInsuranceFragment() {
        super(R.layout.fragment_unemployment_insurance);
    }

    // More than 14 days count as an extra month.
    private final int toTotalMonths(int years, int months, int days) {
        // For example, 2 years, 3 months and 15 days gives 3 + 1 + 24 = 28, while exactly 14 days
        // adds nothing.
        return months + (days > 14 ? 1 : 0) + years * 12;
    }

    // Maps the months of paid insurance to the months of benefit, by marital status.
    private final long calculateBenefitMonths(int totalMonths, boolean isMarried) {
        long benefit;
        // Fewer than 6 months yields no benefit, whatever the marital status.
        if (0 <= totalMonths && 5 >= totalMonths) {
            return 0L;
        }
        // Tiers are inclusive at both ends; e.g. 28 months falls in 25 to 120 and gives 18 if
        // married, 12 otherwise.
        if (6 <= totalMonths && 24 >= totalMonths) {
            benefit = isMarried ? 12 : 6;
        } else {
            if (25 <= totalMonths && 120 >= totalMonths) {
                benefit = isMarried ? 18 : 12;
            } else {
                if (121 <= totalMonths && 180 >= totalMonths) {
                    benefit = isMarried ? 26 : 18;
                } else if (181 <= totalMonths && 240 >= totalMonths) {
                    benefit = isMarried ? 36 : 26;
                } else {
                    // Any count above 240 months lands here and gets the largest benefit.
                    benefit = isMarried ? 50 : 36;
                }
            }
        }
        return benefit;
    }

    private final void showUnemploymentResult() {
        RadioGroup maritalStatusRadioGroup = (RadioGroup) findCachedView(ViewIds.rg_marital_status);
        // If no radio button is checked, the id does not match rb_married, so the single rates
        // apply.
        boolean isMarried = maritalStatusRadioGroup.getCheckedRadioButtonId() == ViewIds.rb_married;
        int totalMonths = toTotalMonths(((MyNumberPicker) findCachedView(ViewIds.np_years)).getValue(), ((MyNumberPicker) findCachedView(ViewIds.np_months)).getValue(), ((MyNumberPicker) findCachedView(ViewIds.np_days)).getValue());
        long benefitMonths = calculateBenefitMonths(totalMonths, isMarried);
        String title = getString(R.string.label_text_unemployment_insurance);
        // The %,d pattern groups digits by the default locale, and the month label follows the
        // number, e.g. 18 followed by the label.
        String message = String.format("%,d %s", Arrays.copyOf(new Object[]{Long.valueOf(benefitMonths), getString(R.string.label_text_month)}, 2));
        ResultDialogFragment.Companion.newInstance(title, message).show(getParentFragmentManager(), "dialog");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    // Looks up a view by id in the fragment's root view, caching the result.
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // A null entry counts as a miss and triggers a fresh search.
        View view = (View) this.viewCache.get(id);
        if (view != null) {
            return view;
        }
        View rootView = getView();
        // No root view exists before onViewCreated or after onDestroyView, so null is returned and
        // nothing is cached.
        if (rootView == null) {
            return null;
        }
        View foundView = rootView.findViewById(id);
        this.viewCache.put(id, foundView);
        return foundView;
    }

    @Override
    public void onViewCreated(View view, android.os.Bundle bundle) {
        super.onViewCreated(view, bundle);
        ((Button) findCachedView(ViewIds.btn_calculate)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Unlike the salary form, no validation runs before the premium check; the pickers
                // and radio group are read as they stand.
                if (!PremiumManager.hasPremiumAccess(PremiumType.BIME)) {
                    NavController controller = androidx.navigation.fragment.NavHostFragment.findNavController(UnemploymentInsuranceFragment.this);
                    Uri uri = Uri.parse("shop://premium");
                    controller.navigate(uri);
                } else {
                    calculateAndShow(UnemploymentInsuranceFragment.this);
                }
            }
        });
    }

    /**
     * Static bridge that lets the anonymous click listener call the private
     * showUnemploymentResult.
     */
    public static final void calculateAndShow(UnemploymentInsuranceFragment fragment) {
        fragment.showUnemploymentResult();
    }
}
