/*
 * Computes the cost of a selected judicial electronic service and shows it in a result dialog
 * titled with that service's text. The dropdown is filled from a string array and accepts list
 * choices only. Picking an entry passes its position to isSpecialService, which shows or hides a
 * block of number pickers and resets their values. On calculate, showCost checks that a service is
 * chosen and takes the base fee for its position from baseFeeFor. For the first two positions it
 * adds per-count charges priced at other positions' base fees. Views are found through a
 * per-fragment cache cleared in onDestroyView.
 */
package com.ixvozo.calculations.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.blackOak.ixvozo.R;
import app.ids.ViewIds;
import app.ui.dialog.ResultDialogFragment;
import app.util.TextExtensionsKt;
import app.util.ValidationKt;

import com.ixvozo.core.widgets.MyNumberPicker;
import com.google.android.material.textfield.TextInputLayout;

import java.util.HashMap;

import kotlin.text.StringsKt;

public final class JudicialEServicesFragment extends Fragment {
   private HashMap viewCache;

   public JudicialEServicesFragment() {
      super(R.layout.fragment_judicial_e_services);
   }

   /**
    * Maps a dropdown position to its base fee. Positions with no case, such as 11, a negative
    * value or anything above 33, keep the 2300 default. The string array's entries therefore have
    * to stay in this position order.
    */
   private final long baseFeeFor(int serviceType) {
      long fee = 2300L;
      switch(serviceType) {
      case 0:
         fee = 12169L;
         break;
      case 1:
         fee = 11111L;
         break;
      case 2:
      case 3:
      case 4:
      case 27:
      case 32:
         fee = 2909L;
         break;
      case 5:
      case 24:
         fee = 1454L;
         break;
      case 6:
      case 10:
      case 26:
      case 30:
         fee = 2530L;
         break;
      case 7:
         fee = 2783L;
         break;
      case 8:
         fee = 11500L;
         break;
      case 9:
         fee = 4600L;
         break;
      case 12:
      case 13:
      case 14:
      case 16:
      case 17:
      case 18:
      case 19:
      case 20:
      case 21:
      case 22:
         fee = 23805L;
         break;
      case 15:
         fee = 20700L;
         break;
      case 23:
      case 28:
      case 29:
         fee = 19838L;
         break;
      case 25:
         fee = 20000L;
         break;
      case 31:
         fee = 1392L;
         break;
      case 33:
         fee = 575L;
      }

      return fee;
   }

   /**
    * These static wrappers let the anonymous listeners reach the private isSpecialService and
    * showCost.
    */
   public static final boolean checkSpecialService(JudicialEServicesFragment fragment, int serviceType) {
      return fragment.isSpecialService(serviceType);
   }

   public static final void submitCost(JudicialEServicesFragment fragment) {
      fragment.showCost();
   }

   /**
    * Prices persons at position 3's fee, annexes at position 2's and extra descriptions at
    * position 4's. Counts are widened to long before multiplying. With the pickers' defaults for
    * position 0 (2 persons, 2 annexes, 0 descriptions) the result is 2 * 2909 + 2 * 2909 = 11636.
    */
   private final long extraFeeForCounts(int personCount, int annexCount, int extraDescCount) {
      long personFee = this.baseFeeFor(3);
      long annexFee = this.baseFeeFor(2);
      long extraDescFee = this.baseFeeFor(4);
      return (long)personCount * personFee + (long)annexCount * annexFee + (long)extraDescCount * extraDescFee;
   }

   private final boolean validateServiceType() {
      TextInputLayout serviceLayout = (TextInputLayout)this.getCachedView(ViewIds.input_service_type);
      // A blank field means nothing was picked from the list, because typing into the dropdown is
      // disabled.
      if (StringsKt.isBlank(ValidationKt.getNormalizedText(serviceLayout))) {
         String error = this.getString(R.string.dialog_error_service_type_not_selected);
         TextInputLayout errorLayout = (TextInputLayout)this.getCachedView(ViewIds.input_service_type);
         errorLayout.setError(error);
         return false;
      } else {
         return true;
      }
   }

   // The first two services are charged extra per person, annex and extra description
   private final boolean isSpecialService(int serviceType) {
      return serviceType == 0 || serviceType == 1;
   }

   private final void setupServiceDropdown(AutoCompleteTextView dropdown, int entryRes) {
      String[] entries = this.getResources().getStringArray(entryRes);
      Context context = this.requireContext();
      // Each entry is shown in the text1 view of the list_item_drop_down_text layout.
      ArrayAdapter adapter = new ArrayAdapter(context, R.layout.list_item_drop_down_text, android.R.id.text1, entries);
      dropdown.setOnItemClickListener(new AdapterView.OnItemClickListener() {
         public final void onItemClick(AdapterView<?> parent, View item, int position, long id) {
            // The clicked position is used directly as the service type, so it follows the same
            // order as baseFeeFor.
            final boolean special = JudicialEServicesFragment.checkSpecialService(JudicialEServicesFragment.this, position);
            LinearLayout configuration = (LinearLayout)JudicialEServicesFragment.this.getCachedView(ViewIds.layout_configuration);
            byte visibility;
            if (special) {
               visibility = 0;
            } else {
               visibility = 8;
            }

            // The configuration block is VISIBLE (0) for the two special services and GONE (8)
            // otherwise.
            configuration.setVisibility(visibility);
            // Every special pick resets the pickers: 2 persons and no extra descriptions. The
            // annex minimum and value become 2 for position 0 and 1 for position 1.
            if (special) {
               ((MyNumberPicker)JudicialEServicesFragment.this.getCachedView(ViewIds.np_person_count)).setValue(2);
               ((MyNumberPicker)JudicialEServicesFragment.this.getCachedView(ViewIds.np_extra_desc_count)).setValue(0);
               int minAnnexCount;
               if (position == 0) {
                  minAnnexCount = 2;
               } else {
                  minAnnexCount = 1;
               }

               ((MyNumberPicker)JudicialEServicesFragment.this.getCachedView(ViewIds.np_annex_count)).setMinValue(minAnnexCount);
               ((MyNumberPicker)JudicialEServicesFragment.this.getCachedView(ViewIds.np_annex_count)).setValue(minAnnexCount);
            }

         }
      });
      dropdown.setAdapter(adapter);
      // A null key listener blocks typed input, so the field text can only come from a list
      // choice.
      dropdown.setKeyListener(null);
   }

   private final void showCost() {
      // When no service is selected, nothing happens beyond the field error set by
      // validateServiceType.
      if (this.validateServiceType()) {
         AutoCompleteTextView dropdown = (AutoCompleteTextView)this.getCachedView(ViewIds.sp_service_type);
         int serviceType = ValidationKt.selectedPosition(dropdown);
         // Services other than the first two are charged their base fee alone.
         long fee = this.baseFeeFor(serviceType);
         long totalFee = fee;
         if (this.isSpecialService(serviceType)) {
            // For example, position 0 with default pickers gives 12169 + 11636 = 23805.
            fee += this.extraFeeForCounts(((MyNumberPicker)this.getCachedView(ViewIds.np_person_count)).getValue(), ((MyNumberPicker)this.getCachedView(ViewIds.np_annex_count)).getValue(), ((MyNumberPicker)this.getCachedView(ViewIds.np_extra_desc_count)).getValue());
            totalFee = fee;
         }

         TextInputLayout serviceLayout = (TextInputLayout)this.getCachedView(ViewIds.input_service_type);
         // The dialog title is the selected entry's text.
         String title = ValidationKt.getNormalizedText(serviceLayout);
         StringBuilder builder = new StringBuilder();
         String message = TextExtensionsKt.formatPriceLong(totalFee);
         builder.append(message);
         // Two line breaks leave a blank line between the price and the info text.
         StringsKt.appendln(builder);
         StringsKt.appendln(builder);
         builder.append(this.getString(R.string.dialog_info_judicial_electronic_services_cost));
         message = builder.toString();
         ResultDialogFragment dialog = ResultDialogFragment.Companion.newInstance(title, message);
         dialog.show(this.getParentFragmentManager(), "dialog");
      }
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Drops views of the destroyed hierarchy so a recreated view gets fresh lookups.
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
    * null while no view exists, and ids that were not found are searched again on the next call.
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
   public void onViewCreated(final View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      AutoCompleteTextView dropdown = (AutoCompleteTextView)this.getCachedView(ViewIds.sp_service_type);
      // The dropdown is filled and its selection handling wired before the button can be pressed.
      this.setupServiceDropdown(dropdown, R.array.content_judicial_e_services);
      ((Button)this.getCachedView(ViewIds.btn_calculate)).setOnClickListener(new View.OnClickListener() {
         public final void onClick(View clicked) {
            // There is no check here because showCost validates the selection itself.
            JudicialEServicesFragment.submitCost(JudicialEServicesFragment.this);
         }
      });
   }
}
