/*
 * Computes a yearly reward and two new-year reward bounds from an entered salary and a service
 * time picked as years, months and days. The results are shown in a result dialog. The calculate
 * button runs validateSalary, which clears form errors and requires a salary, before
 * showRewardResult runs. That method turns the pickers into fractional years and scales both the
 * salary and two fixed per-year amounts by that figure. A salary under 2335427 gives a zero result
 * with an explanatory text, and onViewCreated shows the same threshold in an info line. Views come
 * from a per-fragment cache cleared when the view is destroyed.
 */
package com.ixvozo.calculations.ui.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.blackOak.ixvozo.R;
import app.ids.ViewIds;
import app.ui.dialog.ResultDialogFragment;
import app.util.TextExtensionsKt;
import app.util.ThousandSeparatorWatcher;
import app.util.ValidationKt;

import com.ixvozo.core.widgets.MyNumberPicker;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Arrays;
import java.util.HashMap;

import kotlin.text.StringsKt;

public final class RewardFragment extends Fragment {
   private HashMap viewCache;

   public RewardFragment() {
      super(R.layout.fragment_reward);
   }

   /**
    * Multiplies the per-year amount by the years in float and truncates, so 2 years gives
    * 14012562.
    */
   private final long maxNewYearReward(float years) {
      return (long)(7006281.0F * years);
   }

   /**
    * Uses the same scaling with the lower per-year amount, so 2 years gives 9341708.
    */
   private final long minNewYearReward(float years) {
      return (long)(4670854.0F * years);
   }

   // Service time in years; more than 14 days counts as a full month
   private final float yearsFraction(int years, int months, int days) {
      int extraMonth;
      if (days > 14) {
         extraMonth = 1;
      } else {
         extraMonth = 0;
      }

      float wholeYears = (float)years;
      // For example, 3 years, 6 months and 15 days gives 3 + 7/12, about 3.583, while 14 days
      // leaves it at exactly 3.5. 11 months and 15 days add a whole year.
      return wholeYears + (float)(months + extraMonth) / 12.0F;
   }

   private final long yearlyReward(long salary, float years) {
      // For example, a salary of 3,000,000 over 2 years gives 6,000,000. Float keeps about seven
      // significant digits, so large products are rounded before the cast.
      return (long)((float)salary * years);
   }

   private final boolean validateSalary() {
      ConstraintLayout form = (ConstraintLayout)this.getCachedView(ViewIds.layout_form);
      int childCount = form.getChildCount();

      // Clears errors left by an earlier attempt on every TextInputLayout directly inside the
      // form.
      for(int index = 0; index < childCount; ++index) {
         View child = form.getChildAt(index);
         if (child instanceof TextInputLayout) {
            ((TextInputLayout)child).setError(null);
         }
      }

      TextInputLayout salaryLayout = (TextInputLayout)this.getCachedView(ViewIds.input_salary);
      if (StringsKt.isBlank(ValidationKt.getNormalizedText(salaryLayout))) {
         TextInputLayout errorLayout = (TextInputLayout)this.getCachedView(ViewIds.input_salary);
         errorLayout.setError(this.getString(R.string.dialog_message_error_empty_input));
         return false;
      } else {
         return true;
      }
   }

   /**
    * These static wrappers let the click listener in onViewCreated call the private validateSalary
    * and showRewardResult.
    */
   public static final boolean checkFormValid(RewardFragment fragment) {
      return fragment.validateSalary();
   }

   public static final void submitCalculation(RewardFragment fragment) {
      fragment.showRewardResult();
   }

   private final void showRewardResult() {
      TextInputLayout salaryLayout = (TextInputLayout)this.getCachedView(ViewIds.input_salary);
      // Runs only after validateSalary passed. Long.parseLong throws on text that is not a plain
      // integer.
      long salary = Long.parseLong(ValidationKt.getNormalizedText(salaryLayout));
      int years = ((MyNumberPicker)this.getCachedView(ViewIds.np_years)).getValue();
      int months = ((MyNumberPicker)this.getCachedView(ViewIds.np_months)).getValue();
      int days = ((MyNumberPicker)this.getCachedView(ViewIds.np_days)).getValue();
      String title = this.getString(R.string.fragment_title_reward);
      String currency = this.getString(R.string.label_text_currency_unit);
      String message;
      // Salaries below the legal minimum get no reward
      if (salary < 2335427L) {
         // The fragment title is passed into the info string as its format argument.
         String lowSalaryInfo = this.getString(R.string.dialog_message_info_low_salary, title);
         Object[] formatArgs = new Object[]{0, currency, lowSalaryInfo};
         // Shows 0 and the currency, then the info text after a blank line.
         message = String.format("%,d %s\n\n%s", Arrays.copyOf(formatArgs, formatArgs.length));
      } else {
         float serviceYears = this.yearsFraction(years, months, days);
         long yearly = this.yearlyReward(salary, serviceYears);
         long minReward = this.minNewYearReward(serviceYears);
         long maxReward = this.maxNewYearReward(serviceYears);
         String maxLabel = this.getString(R.string.label_text_new_year_reward_max);
         String minLabel = this.getString(R.string.label_text_new_year_reward_min);
         // Builds three lines: the yearly reward, then the minimum and the maximum new-year
         // reward. Each amount is grouped with the default locale's separator and followed by the
         // currency label.
         message = String.format("%s: %,d %s\n%s: %,d %s\n%s: %,d %s", Arrays.copyOf(new Object[]{this.getString(R.string.label_text_yearly_reward), yearly, currency, minLabel, minReward, currency, maxLabel, maxReward, currency}, 9));
      }

      ResultDialogFragment dialog = ResultDialogFragment.Companion.newInstance(title, message);
      dialog.show(this.getParentFragmentManager(), "dialog");
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Drops views of the destroyed hierarchy so a recreated view is not served stale references.
      this.clearViewCache();
   }

   public void clearViewCache() {
      HashMap cache = this.viewCache;
      if (cache != null) {
         cache.clear();
      }

   }

   /**
    * Looks the id up under the root on first request and reuses the result afterwards. Returns
    * null while no view exists.
    */
   public View getCachedView(int id) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View view = (View)this.viewCache.get(id);
      if (view == null) {
         View root = this.getView();
         if (root == null) {
            return null;
         }

         view = root.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      TextInputLayout salaryLayout = (TextInputLayout)this.getCachedView(ViewIds.input_salary);
      EditText editText = salaryLayout.getEditText();
      if (editText != null) {
         EditText salaryEdit = editText;
         salaryEdit.addTextChangedListener(new ThousandSeparatorWatcher(salaryEdit));
      }

      ((Button)this.getCachedView(ViewIds.btn_calculate)).setOnClickListener(new View.OnClickListener() {
         public final void onClick(View clicked) {
            // Only a non-empty salary reaches parsing.
            if (RewardFragment.checkFormValid(RewardFragment.this)) {
               RewardFragment.submitCalculation(RewardFragment.this);
            }

         }
      });
      AppCompatTextView minSalaryInfo = (AppCompatTextView)this.getCachedView(ViewIds.tv_info_dialog_min_salary);
      // Uses the same 2335427 as the cutoff in showRewardResult, so the info line and the
      // calculation agree only while both values stay equal.
      String infoText = this.getString(R.string.dialog_info_minimum_salary, TextExtensionsKt.formatPriceLong(2335427L));
      minSalaryInfo.setText(infoText);
   }
}
