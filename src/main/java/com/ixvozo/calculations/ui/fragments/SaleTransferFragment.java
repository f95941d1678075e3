/*
 * Computes a fee for a property sale from a single amount and shows it in a result dialog.
 * onViewCreated adds a thousand-separator watcher to the amount input and sends calculate taps
 * through validateForm and then showSaleDialog. showSaleDialog parses the amount and passes it to
 * calculateSaleFee. Views are cached by id and the cache is cleared in onDestroyView.
 */
package com.ixvozo.calculations.ui.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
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

public final class SaleTransferFragment extends Fragment {

    private HashMap viewCache;

    public SaleTransferFragment() {
        super(R.layout.fragment_sale_transfer);
    }

    public void clearViewCache() {
        if(this.viewCache!=null) {
            this.viewCache.clear();
        }
    }

    private final boolean validateForm() {
        LinearLayout formLayout = (LinearLayout)this.findCachedView(ViewIds.layout_form);
        int index = 0;

        // Clears errors on every TextInputLayout that is a direct child of the form, so a field
        // nested deeper keeps its old error.
        for(int childCount = formLayout.getChildCount(); index < childCount; ++index) {
            View child = formLayout.getChildAt(index);
            if(child instanceof TextInputLayout) {
                ((TextInputLayout)child).setError(null);
            }
        }


        String message = getString(R.string.dialog_message_error_empty_input);
        // Only the amount field is required; it is marked with the shared empty-input message when
        // it is blank.
        if(StringsKt.isBlank(ValidationKt.getNormalizedText((TextInputLayout)this.findCachedView(ViewIds.input_amount)))) {
            ((TextInputLayout)this.findCachedView(ViewIds.input_amount)).setError(message);
            return false;
        } else {
            return true;
        }
    }

    private final void showSaleDialog() {
        // Relies on validateForm having rejected blank text before this runs, since Long.parseLong
        // cannot parse an empty string.
        long amount = Long.parseLong(ValidationKt.getNormalizedText((TextInputLayout)this.findCachedView(ViewIds.input_amount)));
        long fee = calculateSaleFee(amount);
        String title = getString(R.string.fragment_title_estate_transfer);
        Object[] formatArgs = new Object[]{fee, getString(R.string.label_text_currency_unit)};
        String message = String.format("%,d %s", Arrays.copyOf(formatArgs, formatArgs.length));
        ResultDialogFragment.Companion.newInstance(title, message).show(getParentFragmentManager(), "dialog");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    // Looks views up once and keeps them until the view is destroyed.
    public View findCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<Integer, View>();
        }

        View view = (View)this.viewCache.get(viewId);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }

        return view;
    }

    // 0.5% up to 500,000,000, 0.25% above it, plus 9% of that (truncated) on top.
    public final long calculateSaleFee(long amount) {
        // Float arithmetic is used. Example: an amount of 600,000,000 gives 500,000,000 × 0.5% =
        // 2,500,000 for the first band.
        float fee = (float)Math.min(amount, 500000000L) * 0.005F;
        if (amount > 500000000L) {
            // Only the part above 500,000,000 takes 0.25%; in the same example, 100,000,000 adds
            // 250,000, for a total of 2,750,000.
            fee += (float)(amount - 500000000L) * 0.0025F;
        }

        // The 9% part is cut to a whole number before it is added, and the sum is cut again. In
        // the example, 247,500 is added for a result of 2,997,500.
        return (long)((long)(fee * 0.09D) + fee);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EditText amountEditText = ((TextInputLayout)this.findCachedView(ViewIds.input_amount)).getEditText();
        // The watcher is attached only when the layout has an edit text.
        if (amountEditText != null) {
            amountEditText.addTextChangedListener(new ThousandSeparatorWatcher(amountEditText));
        }

        ((Button)this.findCachedView(ViewIds.btn_calculate)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                if(SaleTransferFragment.this.validateForm()) {
                    SaleTransferFragment.this.showSaleDialog();
                }

            }
        });
    }
}
