/*
 * Computes a wage from an entered amount and shows it in a result dialog. The calculate button
 * first runs validateInput. That method clears every field error in the form and requires the
 * amount only while its field is visible. Only when it passes does showWageResult run. The
 * checkbox controls both steps by hiding the amount field: a checked box skips the amount check
 * and gives a flat wage, while an unchecked one parses the amount through the tiered
 * calculateWage. Views are found through a per-fragment cache that is emptied when the view is
 * destroyed.
 */
package com.ixvozo.calculations.ui.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.blackOak.ixvozo.R;
import app.ids.ViewIds;
import app.ui.dialog.ResultDialogFragment;
import app.util.ThousandSeparatorWatcher;
import app.util.ValidationKt;

import com.google.android.material.textfield.TextInputLayout;

import java.util.Arrays;
import java.util.HashMap;

import kotlin.text.StringsKt;

public final class JudgmentWageFragment extends Fragment {
   private HashMap viewCache;

   public JudgmentWageFragment() {
      super(R.layout.fragment_judgment_wage);
   }

   /**
    * These static wrappers let the anonymous click listener in onViewCreated reach the private
    * validateInput and showWageResult.
    */
   public static final boolean checkFormValid(JudgmentWageFragment fragment) {
      return fragment.validateInput();
   }

   public static final void submitCalculation(JudgmentWageFragment fragment) {
      fragment.showWageResult();
   }

   // Tiered rates: 5% of the first 5,000,000, 3% of the part up to 25,000,000 and 2% of the rest
   private final long calculateWage(long amount) {
      // Each tier adds its own share. For example, 30,000,000 gives 250,000 from the first
      // 5,000,000, then 600,000 from the next 20,000,000, then 100,000 from the last 5,000,000,
      // for 950,000 in total. Amounts up to 5,000,000 stop after this line.
      double tierAmount = (double)Math.min(amount, 5000000L);
      double wage = 0.05D * tierAmount + 0.0D;
      if (amount > 5000000L) {
         tierAmount = (double)Math.min(amount, 25000000L);
         wage += (tierAmount - (double)5000000L) * 0.03D;
      }

      if (amount > 25000000L) {
         tierAmount = (double)(amount - 25000000L);
         wage += tierAmount * 0.02D;
      }

      // The cast drops any fraction, so 1,001 gives 50.05 and returns 50.
      return (long)wage;
   }

   private final boolean validateInput() {
      LinearLayout form = (LinearLayout)this.getCachedView(ViewIds.layout_form);
      int childCount = form.getChildCount();

      // Clears errors left by an earlier attempt on every TextInputLayout directly inside the form
      // before checking again.
      for(int index = 0; index < childCount; ++index) {
         View child = form.getChildAt(index);
         if (child instanceof TextInputLayout) {
            ((TextInputLayout)child).setError(null);
         }
      }

      String emptyError = this.getString(R.string.dialog_message_error_empty_input);
      TextInputLayout amountLayout = (TextInputLayout)this.getCachedView(ViewIds.input_amount);
      int visibility = amountLayout.getVisibility();
      int visible = 0;
      // 0 is View.VISIBLE. A GONE or INVISIBLE field leaves visible at 0, and the amount check
      // below is skipped.
      if (visibility == 0) {
         visible = 1;
      }

      // The amount is only required while its field is shown
      if (visible != 0) {
         TextInputLayout amountInput = (TextInputLayout)this.getCachedView(ViewIds.input_amount);
         if (StringsKt.isBlank(ValidationKt.getNormalizedText(amountInput))) {
            TextInputLayout errorLayout = (TextInputLayout)this.getCachedView(ViewIds.input_amount);
            errorLayout.setError(emptyError);
            // Stops at the first problem, with the error shown on the amount field itself.
            return false;
         }
      }

      return true;
   }

   private final void showWageResult() {
      CheckBox nonFinancialBox = (CheckBox)this.getCachedView(ViewIds.chk_non_financial_or_criminal);
      long wage;
      // A checked box means the amount field is hidden, so no amount is read and the flat wage
      // applies.
      if (nonFinancialBox.isChecked()) {
         wage = 50000L;
      } else {
         TextInputLayout amountLayout = (TextInputLayout)this.getCachedView(ViewIds.input_amount);
         // Runs only after validateInput passed. Long.parseLong throws NumberFormatException if
         // the normalized text is not a plain integer.
         wage = this.calculateWage(Long.parseLong(ValidationKt.getNormalizedText(amountLayout)));
      }

      String title = this.getString(R.string.fragment_title_judgment_wage);
      String message = this.getString(R.string.label_text_currency_unit);
      Object[] formatArgs = new Object[]{wage, message};
      // Groups digits with the default locale's separator. For example, 950000 becomes "950,000"
      // in a US-style locale, followed by the currency label.
      message = String.format("%,d %s", Arrays.copyOf(formatArgs, formatArgs.length));
      ResultDialogFragment dialog = ResultDialogFragment.Companion.newInstance(title, message);
      dialog.show(this.getParentFragmentManager(), "dialog");
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Drops views of the destroyed hierarchy so that a recreated view never gets stale
      // references from the cache.
      this.clearViewCache();
   }

   public void clearViewCache() {
      HashMap cache = this.viewCache;
      if (cache != null) {
         cache.clear();
      }

   }

   /**
    * Finds the view with this id under the fragment's root on first request and keeps it for later
    * calls. Returns null while the fragment has no view, such as after onDestroyView. An id that
    * was not found is stored as null, so it reads as a miss and is looked up again.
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
      TextInputLayout amountLayout = (TextInputLayout)this.getCachedView(ViewIds.input_amount);
      EditText editText = amountLayout.getEditText();
      if (editText != null) {
         EditText amountEdit = editText;
         // The watcher is attached only when the layout actually wraps an EditText.
         amountEdit.addTextChangedListener(new ThousandSeparatorWatcher(amountEdit));
      }

      ((Button)this.getCachedView(ViewIds.btn_calculate)).setOnClickListener(new View.OnClickListener() {
         public final void onClick(View clicked) {
            // The result is shown only when validation passes, so an empty visible amount never
            // reaches parsing.
            if (JudgmentWageFragment.checkFormValid(JudgmentWageFragment.this)) {
               JudgmentWageFragment.submitCalculation(JudgmentWageFragment.this);
            }

         }
      });
      ((CheckBox)this.getCachedView(ViewIds.chk_non_financial_or_criminal)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
         public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
            TextInputLayout amountInput = (TextInputLayout)JudgmentWageFragment.this.getCachedView(ViewIds.input_amount);
            boolean showAmount;
            // Checked hides the amount field with GONE (8) and unchecked shows it with VISIBLE
            // (0). This visibility is what decides whether validateInput demands an amount.
            if (isChecked) {
               showAmount = false;
            } else {
               showAmount = true;
            }

            byte visibility;
            if (showAmount) {
               visibility = 0;
            } else {
               visibility = 8;
            }

            amountInput.setVisibility(visibility);
         }
      });
   }
}
