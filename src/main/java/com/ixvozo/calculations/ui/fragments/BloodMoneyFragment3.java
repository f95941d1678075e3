/*
 * Lets the user pick a blood money type, enter a percent or a fraction where the type needs one,
 * and shows the resulting amount in a result dialog. onViewCreated wires two listeners. A
 * radio-group listener toggles which inputs are visible. A button listener runs validateInput and
 * then, only if it returns true, calculateBloodMoney. Every method reads its views through
 * _$_findCachedViewById, whose map is state shared across calls and emptied in onDestroyView. The
 * checkbox visibility that the type listener sets also decides whether the checkbox changes the
 * amount.
 */
package com.ixvozo.calculations.ui.fragments;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputLayout;
import com.orhanobut.hawk.Hawk;

import com.blackOak.ixvozo.R;
import app.ids.ViewIds;
import app.ui.dialog.ResultDialogFragment;
import app.util.PremiumManager;
import app.util.PremiumType;
import app.util.ValidationKt;

import kotlin.text.StringsKt;

import java.util.Arrays;
import java.util.HashMap;

public final class BloodMoneyFragment3 extends Fragment {
    /**
     * Maps a view id to the View found under the current root view. It is created on first lookup
     * and emptied when the view hierarchy is destroyed.
     */
    private HashMap _$_findViewCache;

    /**
     * Checks only the inputs of the selected type and returns false at the first problem, setting
     * an error on that field. The abortion type, the murder type and no selection all pass without
     * checks, since they take no typed input. Errors on the three text fields are cleared first,
     * so a message from an earlier failed attempt does not stay once the input is corrected.
     */
    private final boolean validateInput() {
        ((TextInputLayout) _$_findCachedViewById(ViewIds.input_percent)).setError(null);
        ((TextInputLayout) _$_findCachedViewById(ViewIds.input_numerator)).setError(null);
        ((TextInputLayout) _$_findCachedViewById(ViewIds.input_denominator)).setError(null);
        // One message is shared by every blank-field error below.
        String string = getString(R.string.dialog_message_error_empty_input);
        RadioGroup radioGroup = (RadioGroup) _$_findCachedViewById(ViewIds.rg_blood_money_type);
        int checkedRadioButtonId = radioGroup.getCheckedRadioButtonId();
        if (checkedRadioButtonId == ViewIds.rb_percent) {
            TextInputLayout textInputLayout = (TextInputLayout) _$_findCachedViewById(ViewIds.input_percent);
            if (StringsKt.isBlank(ValidationKt.getNormalizedText(textInputLayout))) {
                TextInputLayout textInputLayout2 = (TextInputLayout) _$_findCachedViewById(ViewIds.input_percent);
                textInputLayout2.setError(string);
                return false;
            }
            TextInputLayout textInputLayout3 = (TextInputLayout) _$_findCachedViewById(ViewIds.input_percent);
            // A percent above 100 is rejected, while exactly 100 passes. The text is parsed only
            // after the blank check, so an empty field never reaches parseFloat.
            if (Float.parseFloat(ValidationKt.getNormalizedText(textInputLayout3)) > 100) {
                TextInputLayout textInputLayout4 = (TextInputLayout) _$_findCachedViewById(ViewIds.input_percent);
                textInputLayout4.setError(getString(R.string.dialog_message_error_invalid_percent));
                return false;
            }
        } else if (checkedRadioButtonId == ViewIds.rb_fractional) {
            TextInputLayout textInputLayout5 = (TextInputLayout) _$_findCachedViewById(ViewIds.input_numerator);
            if (StringsKt.isBlank(ValidationKt.getNormalizedText(textInputLayout5))) {
                TextInputLayout textInputLayout6 = (TextInputLayout) _$_findCachedViewById(ViewIds.input_numerator);
                textInputLayout6.setError(string);
                return false;
            }
            TextInputLayout textInputLayout7 = (TextInputLayout) _$_findCachedViewById(ViewIds.input_denominator);
            if (StringsKt.isBlank(ValidationKt.getNormalizedText(textInputLayout7))) {
                TextInputLayout textInputLayout8 = (TextInputLayout) _$_findCachedViewById(ViewIds.input_denominator);
                textInputLayout8.setError(string);
                return false;
            }
            TextInputLayout textInputLayout9 = (TextInputLayout) _$_findCachedViewById(ViewIds.input_denominator);
            // A zero denominator is refused here because calculateBloodMoney divides by this value
            // without checking it again.
            if (Float.parseFloat(ValidationKt.getNormalizedText(textInputLayout9)) == 0.0f) {
                TextInputLayout textInputLayout10 = (TextInputLayout) _$_findCachedViewById(ViewIds.input_denominator);
                textInputLayout10.setError(getString(R.string.dialog_message_error_invalid_denominator));
                return false;
            }
        }
        return true;
    }

    /**
     * Turns the selected type into a percent f2, scales it to an amount and shows the amount. It
     * parses the percent and fraction fields directly, so it relies on validateInput having passed
     * first, as the click listener ensures.
     */
    private final void calculateBloodMoney() {
        float f2;
        // Without premium access for this feature, the navigation controller opens the URI parsed
        // below and nothing is calculated.
        if (!PremiumManager.hasPremiumAccess(PremiumType.BLOOD_MONEY)) {
            NavController navController = NavHostFragment.findNavController(this);
            Uri uri = Uri.parse("shop://premium");
            navController.navigate(uri);
            return;
        }
        RadioGroup radioGroup = (RadioGroup) _$_findCachedViewById(ViewIds.rg_blood_money_type);
        int checkedRadioButtonId = radioGroup.getCheckedRadioButtonId();
        if (checkedRadioButtonId == ViewIds.rb_percent) {
            TextInputLayout textInputLayout = (TextInputLayout) _$_findCachedViewById(ViewIds.input_percent);
            f2 = Float.parseFloat(ValidationKt.getNormalizedText(textInputLayout));
        } else if (checkedRadioButtonId == ViewIds.rb_fractional) {
            TextInputLayout textInputLayout2 = (TextInputLayout) _$_findCachedViewById(ViewIds.input_numerator);
            float parseFloat = Float.parseFloat(ValidationKt.getNormalizedText(textInputLayout2));
            TextInputLayout textInputLayout3 = (TextInputLayout) _$_findCachedViewById(ViewIds.input_denominator);
            // A fraction becomes a percent here: numerator 1 and denominator 4 give (1 / 4) × 100
            // = 25.
            f2 = (parseFloat / Float.parseFloat(ValidationKt.getNormalizedText(textInputLayout3))) * 100;
        } else if (checkedRadioButtonId == ViewIds.rb_abortion) {
            RadioGroup radioGroup2 = (RadioGroup) _$_findCachedViewById(ViewIds.rg_fetus_details);
            int checkedRadioButtonId2 = radioGroup2.getCheckedRadioButtonId();
            // Each fetus stage maps to a fixed percent, from 2 up to 10 in steps of 2.
            if (checkedRadioButtonId2 == ViewIds.rb_fetus_first_stage) {
                f2 = 2.0f;
            } else if (checkedRadioButtonId2 == ViewIds.rb_fetus_second_stage) {
                f2 = 4.0f;
            } else if (checkedRadioButtonId2 == ViewIds.rb_fetus_third_stage) {
                f2 = 6.0f;
            } else if (checkedRadioButtonId2 == ViewIds.rb_fetus_fourth_stage) {
                f2 = 8.0f;
            } else {
                // When no stage is checked, the percent falls back to 100.
                f2 = checkedRadioButtonId2 == ViewIds.rb_fetus_fifth_stage ? 10.0f : 100.0f;
            }
        } else {
            // Murder counts as the full 100 percent. An unrecognised or missing selection yields
            // 0, so the amount shown is 0.
            f2 = checkedRadioButtonId == ViewIds.rb_murder ? 100.0f : 0.0f;
        }
        // The percent is multiplied by a per-percent base and truncated to long. For example, 25
        // percent unchecked gives 25 × 3,300,000 = 82,500,000, printed with grouping separators.
        // The checkbox counts only while it is visible.
        CheckBox checkBox = (CheckBox) _$_findCachedViewById(ViewIds.chk_forbidden_month);
        // The full amount is higher when the forbidden-month option is checked
        String format = String.format("%,d %s\n%s: %s", Arrays.copyOf(new Object[]{Long.valueOf((long) (f2 * (checkBox.isChecked() && checkBox.getVisibility() == View.VISIBLE ? 4400000 : 3300000))), getString(R.string.label_text_currency_unit), getString(R.string.label_text_awareness), getString(R.string.dialog_info_women_blood_money)}, 4));
        // The dialog gets a fixed title string and the formatted text, and is shown through the
        // parent fragment manager under the tag "dialog".
        ResultDialogFragment.Companion.newInstance("نتیجه", format).show(getParentFragmentManager(), "dialog");
    }

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Looks the id up in the cache first. On a miss it searches the fragment's root view and
     * stores whatever it finds. It returns null when the fragment has no view, so the callers here
     * only work while the view exists.
     */
    public View _$_findCachedViewById(int i2) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i2));
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(i2);
            this._$_findViewCache.put(Integer.valueOf(i2), view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cache has to be emptied here. Otherwise views from the destroyed hierarchy would be
        // returned after the fragment's view is recreated.
        _$_clearFindViewByIdCache();
    }

    public BloodMoneyFragment3() {
        // Fragment inflates the layout resource passed here as this fragment's view.
        super(R.layout.fragment_blood_money_percent);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The awareness dialog appears only once. The flag stored in Hawk is set right after the
        // dialog is first shown, so later visits skip it.
        if (!Hawk.get("WomenBloodMoneyShownKey", Boolean.FALSE).booleanValue()) {
            new MaterialAlertDialogBuilder(requireContext()).setTitle(R.string.label_text_awareness).setMessage(R.string.dialog_info_women_blood_money).setPositiveButton(R.string.button_title_continue, null).show();
            Hawk.put("WomenBloodMoneyShownKey", Boolean.TRUE);
        }
        ((RadioGroup) _$_findCachedViewById(ViewIds.rg_blood_money_type)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(RadioGroup group, int checkedId) {
                // Hide all type-specific inputs, then show the ones for the selected type
                View fetusDetails = (RadioGroup) BloodMoneyFragment3.this._$_findCachedViewById(ViewIds.rg_fetus_details);
                fetusDetails.setVisibility(View.GONE);
                View fractionLayout = (LinearLayout) BloodMoneyFragment3.this._$_findCachedViewById(ViewIds.layout_fraction);
                fractionLayout.setVisibility(View.GONE);
                View percentInput = (TextInputLayout) BloodMoneyFragment3.this._$_findCachedViewById(ViewIds.input_percent);
                percentInput.setVisibility(View.GONE);
                View forbiddenMonth = (CheckBox) BloodMoneyFragment3.this._$_findCachedViewById(ViewIds.chk_forbidden_month);
                forbiddenMonth.setVisibility(View.GONE);
                View shownView;
                // Exactly one branch picks the view to reveal. Abortion also reveals the fetus
                // stage group, and the forbidden-month checkbox is revealed for both abortion and
                // murder.
                if (checkedId == ViewIds.rb_fractional) {
                    shownView = (LinearLayout) BloodMoneyFragment3.this._$_findCachedViewById(ViewIds.layout_fraction);
                } else if (checkedId == ViewIds.rb_abortion) {
                    View fetusGroup = (RadioGroup) BloodMoneyFragment3.this._$_findCachedViewById(ViewIds.rg_fetus_details);
                    fetusGroup.setVisibility(View.VISIBLE);
                    shownView = (CheckBox) BloodMoneyFragment3.this._$_findCachedViewById(ViewIds.chk_forbidden_month);
                } else if (checkedId == ViewIds.rb_percent) {
                    shownView = (TextInputLayout) BloodMoneyFragment3.this._$_findCachedViewById(ViewIds.input_percent);
                } else {
                    if (checkedId != ViewIds.rb_murder) {
                        // An unknown id leaves every type-specific input hidden.
                        return;
                    }
                    shownView = (CheckBox) BloodMoneyFragment3.this._$_findCachedViewById(ViewIds.chk_forbidden_month);
                }
                shownView.setVisibility(View.VISIBLE);
            }
        });
        ((Button) _$_findCachedViewById(ViewIds.btn_calculate)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clickedView) {
                // The calculation runs only when validation succeeds, so a failed check leaves
                // just the field error on screen.
                if (BloodMoneyFragment3.access$validateInput(BloodMoneyFragment3.this)) {
                    BloodMoneyFragment3.access$calculateBloodMoney(BloodMoneyFragment3.this);
                }
            }
        });
    }

    /**
     * Static bridge that lets the anonymous listener classes call the private validation method.
     */
    public static final boolean access$validateInput(BloodMoneyFragment3 bloodMoneyFragment3) {
        return bloodMoneyFragment3.validateInput();
    }

    /**
     * Static bridge that lets the click listener call the private calculation method.
     */
    public static final void access$calculateBloodMoney(BloodMoneyFragment3 bloodMoneyFragment3) {
        bloodMoneyFragment3.calculateBloodMoney();
    }
}
