/*
 * Computes social security insurance amounts from a salary the user types and shows them in a
 * result dialog. onViewCreated attaches a thousand-separator watcher to the salary field and a
 * click handler to the calculate button. That handler runs validateForm, then checks premium
 * access, and either navigates to the shop deep link or calls showInsuranceResult.
 * showInsuranceResult parses the salary, derives the total, employer and insured amounts with
 * three fixed-percentage helpers, and builds a multi-line message. Views are fetched through
 * findCachedView, whose map is emptied in onDestroyView so a recreated view hierarchy is looked up
 * afresh.
 */
package com.ixvozo.calculations.ui.fragments;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;

import com.blackOak.ixvozo.R;
import app.ids.ViewIds;
import app.ui.dialog.ResultDialogFragment;
import app.util.PremiumManager;
import app.util.PremiumType;
import app.util.TextExtensionsKt;
import app.util.ThousandSeparatorWatcher;
import app.util.ValidationKt;

import com.google.android.material.textfield.TextInputLayout;

import java.util.HashMap;

public final class SocialSecurityInsuranceFragment extends Fragment {
    /**
     * Maps view ids to views found under the fragment's root; findCachedView creates it lazily and
     * onDestroyView empties it.
     */
    private HashMap viewCache;

    public SocialSecurityInsuranceFragment() {
        super(R.layout.fragment_social_security_insurance);
    }



    /**
     * Total is 30% of salary; the long is multiplied as a float and the cast truncates toward
     * zero, e.g. 1,000,000 gives 300,000.
     */
    private final long calculateTotalCost(long salary) {
        return (long) (salary * 0.3F);
    }

    /**
     * Employer share is 23%, e.g. 1,000,000 gives 230,000; each share is computed directly from
     * salary rather than from the total.
     */
    private final long calculateEmployerShare(long salary) {
        return (long) (salary * 0.23F);
    }

    /**
     * Insured share is 7%, e.g. 1,000,000 gives 70,000; with the 23% employer share it makes up
     * the 30% total before truncation.
     */
    private final long calculateInsuredShare(long salary) {
        return (long) (salary * 0.07F);
    }

    // Clears previous field errors and flags an empty salary input.
    private final boolean validateForm() {
        LinearLayout formLayout = (LinearLayout) findCachedView(ViewIds.layout_form);
        int childCount = formLayout.getChildCount();
        // Resets the error on every TextInputLayout child of the form so errors from an earlier
        // click do not linger; other child types are skipped.
        for (int index = 0; index < childCount; index++) {
            View childAt = formLayout.getChildAt(index);
            if (childAt instanceof TextInputLayout) {
                ((TextInputLayout) childAt).setError(null);
            }
        }
        String errorMessage = getString(R.string.dialog_message_error_empty_input);
        TextInputLayout inputSalary = (TextInputLayout) findCachedView(ViewIds.input_salary);
        // Whitespace-only input counts as empty; the error is shown on the field, and false stops
        // the click handler from calculating.
        if (kotlin.text.StringsKt.isBlank(ValidationKt.getNormalizedText(inputSalary))) {
            inputSalary.setError(errorMessage);
            return false;
        }
        return true;
    }

    private final void showInsuranceResult() {
        TextInputLayout inputSalary = (TextInputLayout) findCachedView(ViewIds.input_salary);
        // Runs only after validateForm has reported the salary as non-blank; the normalized text
        // is parsed directly as a long.
        long salary = Long.parseLong(ValidationKt.getNormalizedText(inputSalary));
        String title = getString(R.string.fragment_title_insurance);
        long totalCost = calculateTotalCost(salary);
        long employerShare = calculateEmployerShare(salary);
        long insuredShare = calculateInsuredShare(salary);
        String currencyUnit = getString(R.string.label_text_currency_unit);
        // The message lists the insured share, then the employer share, then the total cost, each
        // formatted with formatPriceLong; the total is passed as an argument of its label string.
        StringBuilder builder = new StringBuilder().append(getString(R.string.label_text_insured_insurance_share)).append(": ");
        builder.append(TextExtensionsKt.formatPriceLong(insuredShare));
        kotlin.text.StringsKt.appendln(builder);
        builder.append(getString(R.string.label_text_employer_insurance_share)).append(": ");
        builder.append(TextExtensionsKt.formatPriceLong(employerShare));
        kotlin.text.StringsKt.appendln(builder);
        String message = builder.append(getString(R.string.label_text_total_cost, TextExtensionsKt.formatPriceLong(totalCost))).toString();
        // The dialog is shown with the parent fragment manager under the tag "dialog".
        ResultDialogFragment.Companion.newInstance(title, message).show(getParentFragmentManager(), "dialog");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops cached views so they are not reused after the view hierarchy is destroyed; the
        // next lookup searches the new root.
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
        View view = (View) this.viewCache.get(id);
        // A null entry, stored when findViewById found nothing, is treated as a miss and searched
        // again.
        if (view != null) {
            return view;
        }
        View rootView = getView();
        // There is no root before onViewCreated or after the view is destroyed, so null is
        // returned and nothing is cached.
        if (rootView == null) {
            return null;
        }
        View foundView = rootView.findViewById(id);
        this.viewCache.put(id, foundView);
        return foundView;
    }

    @Override
    public void onViewCreated(View view, android.os.Bundle bundle) {
        EditText editText;
        super.onViewCreated(view, bundle);
        TextInputLayout inputSalary = (TextInputLayout) findCachedView(ViewIds.input_salary);
        if ((editText = inputSalary.getEditText()) != null) {
            // The watcher is given the same EditText it listens to, so it can format the typed
            // salary with thousand separators.
            editText.addTextChangedListener(new ThousandSeparatorWatcher(editText));
        }
        ((Button) findCachedView(ViewIds.btn_calculate)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Validation runs before the premium check, so an empty salary shows its error
                // even without premium access.
                if (SocialSecurityInsuranceFragment.isFormValid(SocialSecurityInsuranceFragment.this)) {
                    if (!PremiumManager.hasPremiumAccess(PremiumType.BIME)) {
                        NavController controller = androidx.navigation.fragment.NavHostFragment.findNavController(SocialSecurityInsuranceFragment.this);
                        // Without premium access the user is sent to this deep link instead of
                        // getting a result.
                        Uri uri = Uri.parse("shop://premium");
                        controller.navigate(uri);
                    } else {
                        calculateAndShow(SocialSecurityInsuranceFragment.this);
                    }
                }
            }
        });
        AppCompatTextView tvInfoDialog = (AppCompatTextView) findCachedView(ViewIds.tv_info_dialog_min_salary);
        // The fixed amount is formatted with formatPriceLong and passed as the argument of the
        // minimum salary info text.
        tvInfoDialog.setText(getString(R.string.dialog_info_minimum_salary, TextExtensionsKt.formatPriceLong(2335427L)));
    }

    /**
     * Static bridge that lets the anonymous click listener reach the private validateForm.
     */
    public static final boolean isFormValid(SocialSecurityInsuranceFragment fragment) {
        return fragment.validateForm();
    }

    /**
     * Static bridge that lets the anonymous click listener reach the private showInsuranceResult.
     */
    public static final void calculateAndShow(SocialSecurityInsuranceFragment fragment) {
        fragment.showInsuranceResult();
    }
}
