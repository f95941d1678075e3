/*
 * Works out inheritance shares from a form and shows them as text in a result dialog. A tap on the
 * calculate button runs validateInput on the property value, then checks premium access: without
 * it the app navigates to the shop, and with it showResultDialog runs. resolveLevel picks one of
 * three heir levels from the checkboxes and pickers on screen. The first level is worked out here
 * by buildShareText, the second by InheritanceCalculator and the third by InheritanceReport. Every
 * widget is reached through findCachedViewById, whose cache onDestroyView empties, so these calls
 * only work while the fragment's view exists.
 */
package com.ixvozo.calculations.ui.fragments;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;

import com.blackOak.ixvozo.R;
import app.ids.ViewIds;
import app.inheritance.InheritanceCalculator;
import app.inheritance.InheritanceReport;
import app.model.CalculationLevel;
import app.ui.dialog.ResultDialogFragment;
import app.util.PremiumManager;
import app.util.PremiumType;
import app.util.ThousandSeparatorWatcher;
import app.util.ValidationKt;

import com.ixvozo.core.widgets.MyNumberPicker;
import com.google.android.material.textfield.TextInputLayout;

import java.text.DecimalFormat;
import java.util.HashMap;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class HeritageFragment extends Fragment {
   /**
    * Maps a view id, boxed as an Integer key, to its View. It is created on first lookup and
    * emptied when the view hierarchy is destroyed.
    */
   private HashMap findViewCache;

   /**
    * Reads the widgets of the level chosen by resolveLevel and hands them to that level's
    * calculation. Double.parseDouble throws on text that is not a number, so this method relies on
    * validateInput having passed first, as the click handler ensures.
    */
   private final String buildResultText() {
      String result;
      switch (this.resolveLevel()) {
         case FIRST_LEVEL: {
            RadioGroup maritalStatusGroup = (RadioGroup)this.findCachedViewById(ViewIds.rg_marital_status);
            int checkedRadiobox = maritalStatusGroup.getCheckedRadioButtonId();
            CheckBox motherAliveBox = (CheckBox)this.findCachedViewById(ViewIds.chk_mother_is_alive);
            boolean motherIsAlive = motherAliveBox.isChecked();
            CheckBox fatherAliveBox = (CheckBox)this.findCachedViewById(ViewIds.chk_father_is_alive);
            boolean fatherIsAlive = fatherAliveBox.isChecked();
            int sonCount = ((MyNumberPicker)this.findCachedViewById(ViewIds.np_son_count)).getValue();
            int daughterCount = ((MyNumberPicker)this.findCachedViewById(ViewIds.np_daughter_count)).getValue();
            // The wife-count picker's value is passed as the last argument, and buildShareText
            // divides each wives' total by it.
            int husbandCount = ((MyNumberPicker)this.findCachedViewById(ViewIds.np_wife_count)).getValue();
            result = this.buildShareText(checkedRadiobox, motherIsAlive, fatherIsAlive, sonCount, daughterCount, husbandCount);
            break;
         }
         case SECOND_LEVEL: {
            CheckBox fatherGrandfatherBox = (CheckBox)this.findCachedViewById(ViewIds.chk_father_grandfather);
            boolean fatherGrandfatherIsAlive = fatherGrandfatherBox.isChecked();
            CheckBox fatherGrandmotherBox = (CheckBox)this.findCachedViewById(ViewIds.chk_father_grandmother);
            boolean fatherGrandmotherIsAlive = fatherGrandmotherBox.isChecked();
            CheckBox motherGrandfatherBox = (CheckBox)this.findCachedViewById(ViewIds.chk_mother_grandfather);
            boolean motherGrandfatherIsAlive = motherGrandfatherBox.isChecked();
            CheckBox motherGrandmotherBox = (CheckBox)this.findCachedViewById(ViewIds.chk_mother_grandmother);
            boolean motherGrandmotherIsAlive = motherGrandmotherBox.isChecked();
            RadioButton hasWifeButton = (RadioButton)this.findCachedViewById(ViewIds.rb_has_wife);
            // The calculator receives rb_has_wife's checked state in the fifth argument and
            // rb_has_husband's state in the sixth, so the constructor's argument order must match
            // these reads.
            boolean hasHusbandOrWife = hasWifeButton.isChecked();
            RadioButton hasHusbandButton = (RadioButton)this.findCachedViewById(ViewIds.rb_has_husband);
            boolean hasWife = hasHusbandButton.isChecked();
            int wifeCount = ((MyNumberPicker)this.findCachedViewById(ViewIds.np_wife_count)).getValue();
            int parentBrotherCount = ((MyNumberPicker)this.findCachedViewById(ViewIds.np_parent_brother)).getValue();
            int parentSisterCount = ((MyNumberPicker)this.findCachedViewById(ViewIds.np_parent_sister)).getValue();
            int brotherCount = ((MyNumberPicker)this.findCachedViewById(ViewIds.np_father_brother)).getValue();
            int sisterCount = ((MyNumberPicker)this.findCachedViewById(ViewIds.np_father_sister)).getValue();
            int motherBrothersCount = ((MyNumberPicker)this.findCachedViewById(ViewIds.np_mother_brother)).getValue();
            int motherSistersCount = ((MyNumberPicker)this.findCachedViewById(ViewIds.np_mother_sister)).getValue();
            TextInputLayout propertyInput = (TextInputLayout)this.findCachedViewById(ViewIds.input_property_value);
            double d = Double.parseDouble(ValidationKt.getNormalizedText(propertyInput));
            result = (new InheritanceCalculator(fatherGrandfatherIsAlive, fatherGrandmotherIsAlive, motherGrandfatherIsAlive, motherGrandmotherIsAlive, hasHusbandOrWife, hasWife, wifeCount, parentBrotherCount, parentSisterCount, brotherCount, sisterCount, motherBrothersCount, motherSistersCount, d)).calculate();
            break;
         }
         case THIRD_LEVEL: {
            int parentAgentBrothers = ((MyNumberPicker)this.findCachedViewById(ViewIds.np_parent_amoo)).getValue();
            int parentAgentSisters = ((MyNumberPicker)this.findCachedViewById(ViewIds.np_parent_ame)).getValue();
            int parentUncles = ((MyNumberPicker)this.findCachedViewById(ViewIds.np_parent_dayi)).getValue();
            int parentAuntes = ((MyNumberPicker)this.findCachedViewById(ViewIds.np_parent_khale)).getValue();
            int fatherAgentBrothers = ((MyNumberPicker)this.findCachedViewById(ViewIds.np_father_amoo)).getValue();
            int fatherAgentSisters = ((MyNumberPicker)this.findCachedViewById(ViewIds.np_father_ame)).getValue();
            int fatherUncles = ((MyNumberPicker)this.findCachedViewById(ViewIds.np_father_dayi)).getValue();
            int fatherAuntes = ((MyNumberPicker)this.findCachedViewById(ViewIds.np_father_khale)).getValue();
            int motherAgentBrothers = ((MyNumberPicker)this.findCachedViewById(ViewIds.np_mother_amoo)).getValue();
            int motherAgentSisters = ((MyNumberPicker)this.findCachedViewById(ViewIds.np_mother_ame)).getValue();
            int motherUncles = ((MyNumberPicker)this.findCachedViewById(ViewIds.np_mother_dayi)).getValue();
            int motherAuntes = ((MyNumberPicker)this.findCachedViewById(ViewIds.np_mother_khale)).getValue();
            TextInputLayout propertyInput = (TextInputLayout)this.findCachedViewById(ViewIds.input_property_value);
            double propertyValue = Double.parseDouble(ValidationKt.getNormalizedText(propertyInput));
            RadioButton hasWifeButton = (RadioButton)this.findCachedViewById(ViewIds.rb_has_wife);
            boolean hasHusbandOrWife = hasWifeButton.isChecked();
            RadioButton hasHusbandButton = (RadioButton)this.findCachedViewById(ViewIds.rb_has_husband);
            boolean hashWife = hasHusbandButton.isChecked();
            int husbandCount = ((MyNumberPicker)this.findCachedViewById(ViewIds.np_wife_count)).getValue();
            result = (new InheritanceReport(parentAgentBrothers, parentAgentSisters, parentUncles, parentAuntes, fatherAgentBrothers, fatherAgentSisters, fatherUncles, fatherAuntes, motherAgentBrothers, motherAgentSisters, motherUncles, motherAuntes, propertyValue, hasHusbandOrWife, hashWife, husbandCount)).buildReport();
            break;
         }
         // resolveLevel only ever returns the three levels above, so this branch is not reached
         // from the shown code.
         default:
            throw new NoWhenBranchMatchedException();
      }

      return result;
   }

   /**
    * Builds one line per heir, made of a label string, an amount and a newline. Each amount is the
    * property value times a fraction of the estate, and each rate variable records the fraction
    * already given out so that the father or the children can take what is left.
    * DecimalFormat("#,###") rounds each amount to a whole number and adds grouping separators.
    */
   private final String buildShareText(int checkedRadiobox, boolean motherIsAlive, boolean fatherIsAlive, int sonCount, int daughterCount, int husbandCount) {
      Double fatherShareRate = 0.0;
      double sonsShareRate = 0.0;
      double fixedWifeShareRate = 0.0;
      double fixedHusbandShareRate = 0.0;
      double fixedMotherShareRate = 0.0;
      DecimalFormat decimalFormat = new DecimalFormat("#,###");
      TextInputLayout propertyInput = (TextInputLayout)this.findCachedViewById(ViewIds.input_property_value);
      double propertyValue = Double.parseDouble(ValidationKt.getNormalizedText(propertyInput));
      StringBuilder output = new StringBuilder("");
      // Without children the estate is shared between the spouse and the parents
      if ((daughterCount == 0) & (sonCount == 0)) {
         // This flag is true only when rb_has_wife is checked. In that case the 1/4 spouse
         // fraction is split equally by the wife-count picker's value.
         boolean hasHusbandOrWife = checkedRadiobox == ViewIds.rb_has_wife;
         boolean hasParent = motherIsAlive | fatherIsAlive;
         if(hasHusbandOrWife & hasParent) {
            fixedWifeShareRate = 0.25D;
            String tempNumberString = decimalFormat.format(propertyValue * fixedWifeShareRate / (double)husbandCount);
            output.append(this.getString(R.string.label_text_wives_share)).append(tempNumberString).append("\n");
         }

         if(checkedRadiobox == ViewIds.rb_has_husband & hasParent) {
            fixedHusbandShareRate = 0.5D;
            String tempNumberString = decimalFormat.format(propertyValue * fixedHusbandShareRate);
            output.append(this.getString(R.string.label_text_husband_share)).append(tempNumberString).append("\n");
         }

         // getCheckedRadioButtonId returns -1 when no button is checked, so an unanswered marital
         // status counts as married here, with no spouse share.
         boolean isMarried = checkedRadiobox != ViewIds.rb_single;
         fixedMotherShareRate = 0.33333D;
         double motherShareRate = 0.0;
         // Worked example: a married heir with 2 wives, both parents alive and a property of
         // 1,200,000. Each wife gets 1,200,000 × 0.25 / 2 = 150,000. The mother gets 399,996 at
         // 0.33333. The father gets 1 − (0.33333 + 0.25) = 0.41667, which is 500,004, and the
         // lines add up to 1,200,000.
         if(motherIsAlive & isMarried & fatherIsAlive) {
            motherShareRate = 0.33333D;
            String tempNumberString = decimalFormat.format(propertyValue * motherShareRate);
            output.append(this.getString(R.string.label_text_mother_share)).append(tempNumberString).append("\n");
         }

         // With the father dead and a marital status other than rb_single, the mother takes
         // everything the spouse did not. That is 0.5 with a husband, 0.75 with wives, and 1 when
         // nothing is checked.
         if(motherIsAlive & checkedRadiobox != ViewIds.rb_single & !fatherIsAlive) {
            motherShareRate = 1 - (fixedWifeShareRate + fixedHusbandShareRate);
            String tempNumberString = decimalFormat.format(propertyValue * motherShareRate);
            output.append(this.getString(R.string.label_text_mother_share)).append(tempNumberString).append("\n");
         }

         // With a single status and both parents alive, the mother gets 0.33333 and the father
         // later gets the remaining 0.66667.
         if(motherIsAlive & fatherIsAlive & checkedRadiobox == ViewIds.rb_single) {
            String tempNumberString = decimalFormat.format(propertyValue * fixedMotherShareRate);
            output.append(this.getString(R.string.label_text_mother_share)).append(tempNumberString).append("\n");
         } else {
            fixedMotherShareRate = motherShareRate;
         }

         // When neither parent is alive, the spouse's fraction becomes the whole estate, split
         // among the wives by the picker count.
         if(checkedRadiobox == ViewIds.rb_has_wife & !motherIsAlive & !fatherIsAlive) {
            fixedWifeShareRate = 1;
            String tempNumberString = decimalFormat.format(propertyValue * fixedWifeShareRate / (double)husbandCount);
            output.append(this.getString(R.string.label_text_wives_share)).append(tempNumberString).append("\n");
         }

         if(checkedRadiobox == ViewIds.rb_has_husband & !motherIsAlive & !fatherIsAlive) {
            fixedHusbandShareRate = 1;
            String tempNumberString = decimalFormat.format(propertyValue * fixedHusbandShareRate);
            output.append(this.getString(R.string.label_text_husband_share)).append(tempNumberString).append("\n");
         }

         if(motherIsAlive & !fatherIsAlive & checkedRadiobox == ViewIds.rb_single) {
            fixedMotherShareRate = 1;
            String tempNumberString = decimalFormat.format(propertyValue * fixedMotherShareRate);
            output.append(this.getString(R.string.label_text_mother_share)).append(tempNumberString).append("\n");
         }

         // With the father dead every share has already been written, so the text is returned
         // without a remainder line.
         if(!fatherIsAlive) {
            return output.toString();
         } else {
            // The father takes whatever is left after the other shares
            Double remainingShareRate = 1 - (fixedMotherShareRate + fixedWifeShareRate + fixedHusbandShareRate);
            // Intrinsics.areEqual compares the boxed Double by value. The father line is left out
            // only when the remainder is exactly zero.
            if(Intrinsics.areEqual(remainingShareRate, 0.0D)) {
               return output.toString();
            } else {
               String tempNumberString = decimalFormat.format(propertyValue * remainingShareRate);
               output.append(this.getString(R.string.label_text_father_share)).append(tempNumberString).append("\n");
               return output.toString();
            }
         }
      } else {
         if(((sonCount != 0) | (daughterCount != 0)) != false) {
            // With children present the fixed fractions are 1/8 split among the wives, 1/4 for a
            // husband and 0.166666 for each living parent.
            if(checkedRadiobox == ViewIds.rb_has_wife) {
               fixedWifeShareRate = 0.125D;
               String tempNumberString = decimalFormat.format(propertyValue * fixedWifeShareRate / (double)husbandCount);
               output.append(this.getString(R.string.label_text_wives_share)).append(tempNumberString).append("\n");
            }

            if(checkedRadiobox == ViewIds.rb_has_husband) {
               fixedHusbandShareRate = 0.25D;
               String tempNumberString = decimalFormat.format(propertyValue * fixedHusbandShareRate);
               output.append(this.getString(R.string.label_text_husband_share)).append(tempNumberString).append("\n");
            }

            if(motherIsAlive) {
               fixedMotherShareRate = 0.166666D;
               String tempNumberString = decimalFormat.format(propertyValue * fixedMotherShareRate);
               output.append(this.getString(R.string.label_text_mother_share)).append(tempNumberString).append("\n");
            }

            if(fatherIsAlive) {
               fatherShareRate = 0.166666D;
               String tempNumberString = decimalFormat.format(propertyValue * fatherShareRate);
               output.append(this.getString(R.string.label_text_father_share)).append(tempNumberString).append("\n");
            }

            // What is left goes to the children, a son taking twice a daughter's share
            double remainingShareRate = 1 - (fixedMotherShareRate + fatherShareRate + fixedWifeShareRate + fixedHusbandShareRate);
            // Holds the sons' combined fraction of the estate when there are both sons and
            // daughters, and 0 otherwise.
            double sonsShareMonqesem;
            if((sonCount != 0 & daughterCount != 0) != false) {
               // Sons count twice: sons take 2s/(2s+d) of the remainder. Example: a property of
               // 1,000,000, a husband, both parents, 2 sons and 1 daughter. Used is 0.25 +
               // 0.166666 × 2 = 0.583332 and the remainder is 0.416668. The sons get 0.3333344 in
               // all, so each son is shown 166,667.
               sonsShareMonqesem = remainingShareRate * (double)sonCount * 2.0D / (double)(sonCount * 2 + daughterCount);
               String tempNumberString = decimalFormat.format(propertyValue * sonsShareMonqesem / (double)sonCount);
               output.append(this.getString(R.string.label_text_sons_share)).append(tempNumberString).append("\n");
            } else {
               sonsShareMonqesem = 0.0D;
            }

            // With sons only, the whole remainder is split equally among them.
            if((sonCount != 0) & daughterCount == 0) {
               sonsShareRate = remainingShareRate;
               String tempNumberString = decimalFormat.format(propertyValue * sonsShareRate / (double)sonCount);
               output.append(this.getString(R.string.label_text_sons_share)).append(tempNumberString).append("\n");
            } else {
               // The fraction from the mixed case, or 0, carries into sonsShareRate so that the
               // daughters' step below subtracts it.
               sonsShareRate = sonsShareMonqesem;
            }

            if(daughterCount != 0) {
               // Daughters take whatever every earlier rate leaves, split equally. In the example
               // above that is 1 − 0.9166664 = 0.0833336, shown as 83,334, half a son's amount.
               // With no sons it is the whole remainder.
               double usedShareRate = fixedMotherShareRate + fatherShareRate + fixedWifeShareRate + fixedHusbandShareRate + sonsShareRate;
               String tempNumberString = decimalFormat.format(propertyValue * (1 - usedShareRate) / (double)daughterCount);
               output.append(this.getString(R.string.label_text_daughters_share)).append(tempNumberString).append("\n");
            }
         }

         return output.toString();
      }
   }

   /**
    * Returns true if the father or mother checkbox is ticked, or if either child picker is above
    * zero. The checkboxes are read whatever their visibility.
    */
   private final boolean hasFirstLevelHeirs() {
      CheckBox checkBox = (CheckBox)this.findCachedViewById(ViewIds.chk_father_is_alive);
      if(!checkBox.isChecked()) {
         checkBox = (CheckBox)this.findCachedViewById(ViewIds.chk_mother_is_alive);
         if(!checkBox.isChecked() && ((MyNumberPicker)this.findCachedViewById(ViewIds.np_son_count)).getValue() <= 0 && ((MyNumberPicker)this.findCachedViewById(ViewIds.np_daughter_count)).getValue() <= 0) {
            return false;
         }
      }

      return true;
   }

   /**
    * A blank property value, or one that is not a number, is rejected.
    */
   private final boolean validateInput() {
      boolean result = true;
      LinearLayout layout_form = (LinearLayout)this.findCachedViewById(ViewIds.layout_form);
      int childCount = layout_form.getChildCount();

      // Errors are cleared before the check, so a corrected field loses its old message. Only
      // direct TextInputLayout children of layout_form are reset.
      for(int i = 0; i < childCount; ++i) {
         View child = layout_form.getChildAt(i);
         if (child instanceof TextInputLayout) {
            ((TextInputLayout)child).setError(null);
         }
      }

      String errorMessage = this.getString(R.string.dialog_message_error_empty_input);
      TextInputLayout propertyInput = (TextInputLayout)this.findCachedViewById(ViewIds.input_property_value);
      if(StringsKt.isBlank(ValidationKt.getNormalizedText(propertyInput)) || StringsKt.toDoubleOrNull(ValidationKt.getNormalizedText(propertyInput)) == null) {
         propertyInput = (TextInputLayout)this.findCachedViewById(ViewIds.input_property_value);
         propertyInput.setError(errorMessage);
         result = false;
      }

      return result;
   }

   /**
    * Returns true if any of the four grandparent boxes is ticked or any of the six sibling pickers
    * is above zero.
    */
   private final boolean hasSecondLevelHeirs() {
      CheckBox checkBox = (CheckBox)this.findCachedViewById(ViewIds.chk_father_grandfather);
      if(!checkBox.isChecked()) {
         checkBox = (CheckBox)this.findCachedViewById(ViewIds.chk_father_grandmother);
         if(!checkBox.isChecked()) {
            checkBox = (CheckBox)this.findCachedViewById(ViewIds.chk_mother_grandfather);
            if(!checkBox.isChecked()) {
               checkBox = (CheckBox)this.findCachedViewById(ViewIds.chk_mother_grandmother);
               if(!checkBox.isChecked() && ((MyNumberPicker)this.findCachedViewById(ViewIds.np_parent_brother)).getValue() <= 0 && ((MyNumberPicker)this.findCachedViewById(ViewIds.np_parent_sister)).getValue() <= 0 && ((MyNumberPicker)this.findCachedViewById(ViewIds.np_father_brother)).getValue() <= 0 && ((MyNumberPicker)this.findCachedViewById(ViewIds.np_father_sister)).getValue() <= 0 && ((MyNumberPicker)this.findCachedViewById(ViewIds.np_mother_brother)).getValue() <= 0 && ((MyNumberPicker)this.findCachedViewById(ViewIds.np_mother_sister)).getValue() <= 0) {
                  return false;
               }
            }
         }
      }

      return true;
   }

   /**
    * The result text is built on the calling thread before the dialog is created. The dialog is
    * then shown through the parent fragment manager with the tag "dialog".
    */
   private final void showResultDialog() {
      String title = this.getString(R.string.fragment_title_heritage);
      String text = this.buildResultText();
      ResultDialogFragment.Companion.newInstance(title, text).show(this.getParentFragmentManager(), "dialog");
   }

   // The first heir class that has anyone present decides the calculation
   private final CalculationLevel resolveLevel() {
      // THIRD_LEVEL is the fallback whenever neither check finds anyone, even if every third-level
      // picker is zero.
      return this.hasFirstLevelHeirs() ? CalculationLevel.FIRST_LEVEL : (this.hasSecondLevelHeirs() ? CalculationLevel.SECOND_LEVEL : CalculationLevel.THIRD_LEVEL);
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // The cached views belong to the hierarchy being torn down. Without clearing, a recreated
      // view would be served the old widgets.
      this.clearCachedViews();
   }

   public void clearCachedViews() {
      if (this.findViewCache != null) {
         this.findViewCache.clear();
      }

   }

   // Looks a view up once and keeps it until the view hierarchy is destroyed
   public View findCachedViewById(int id) {
      if (this.findViewCache == null) {
         this.findViewCache = new HashMap();
      }

      View view = (View)this.findViewCache.get(id);
      // A null from findViewById is stored too, but it reads back as a miss, so that lookup
      // repeats on every call.
      if (view == null) {
         view = this.getView();
         // Before the view is created or after it is destroyed, this returns null without caching.
         // Callers cast and dereference the result straight away.
         if (view == null) {
            return null;
         }

         view = view.findViewById(id);
         this.findViewCache.put(id, view);
      }

      return view;
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      ((Button)this.findCachedViewById(ViewIds.btn_calculate)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View clickedView) {
            // Validation runs first, so the premium gate and the calculation never see an invalid
            // property value.
            if(HeritageFragment.this.validateInput()) {
               if(!PremiumManager.hasPremiumAccess(PremiumType.ERS)) {
                  // Without ERS premium access the fragment navigates by deep-link URI to the shop
                  // screen instead of showing results.
                  NavController navController = FragmentKt.findNavController(HeritageFragment.this);
                  Uri uri = Uri.parse("shop://premium");
                  navController.navigate(uri);
               } else {
                  HeritageFragment.this.showResultDialog();
               }
            }
         }
      });
      ((RadioGroup)this.findCachedViewById(ViewIds.rg_marital_status)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
         // The wife count picker is only visible while rb_has_wife is checked
         @Override
         public final void onCheckedChanged(RadioGroup group, int checkedId) {
            boolean show = checkedId == ViewIds.rb_has_wife;
            MyNumberPicker wifeCountPicker = (MyNumberPicker)HeritageFragment.this.findCachedViewById(ViewIds.np_wife_count);
            boolean isVisible;
            // A visibility of 0 is View.VISIBLE and 8 is View.GONE. The visibility is only set
            // when it differs from the wanted state.
            if(wifeCountPicker.getVisibility() == 0) {
               isVisible = true;
            } else {
               isVisible = false;
            }

            if(isVisible != show) {
               wifeCountPicker = (MyNumberPicker)HeritageFragment.this.findCachedViewById(ViewIds.np_wife_count);
               byte visibility;
               if(show) {
                  visibility = 0;
               } else {
                  visibility = 8;
               }

               wifeCountPicker.setVisibility(visibility);
            }

         }
      });
      // getEditText can return null, so the ThousandSeparatorWatcher is attached only when the
      // layout wraps an EditText.
      TextInputLayout propertyInput = (TextInputLayout)this.findCachedViewById(ViewIds.input_property_value);
      EditText editText = propertyInput.getEditText();
      if(editText != null) {
         editText.addTextChangedListener(new ThousandSeparatorWatcher(editText));
      }

   }

   /**
    * Passing the layout id lets Fragment's default onCreateView inflate fragment_heritage.
    */
   public HeritageFragment() {
      super(R.layout.fragment_heritage);
   }
}
