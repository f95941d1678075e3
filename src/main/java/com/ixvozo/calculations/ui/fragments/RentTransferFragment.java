/*
 * Computes a transfer fee for a rented property from a rent amount and a mortgage amount, then
 * shows it in a result dialog. onViewCreated adds thousand-separator watchers to both inputs and
 * sends calculate taps to showTransferDialog. That method reads the normalized text of each field
 * and passes the two values to calculateCombinedFee. Views are cached by id and the cache is
 * cleared in onDestroyView.
 */
package com.ixvozo.calculations.ui.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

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

public final class RentTransferFragment extends Fragment {

    private HashMap viewCache;

    public RentTransferFragment() {
        super(R.layout.fragment_rent_transfer);
    }

    public void clearViewCache() {
        if(this.viewCache!=null) {
            this.viewCache.clear();
        }
    }

    private final void showTransferDialog() {
        String rentStr = ValidationKt.getNormalizedText((TextInputLayout)findCachedView(ViewIds.input_rent));
        // Blank input counts as 0, so either field may be left empty and no validation step runs
        // before calculating.
        long rent = StringsKt.isBlank(rentStr)?0L:Long.parseLong(rentStr);
        String mortgageStr = ValidationKt.getNormalizedText((TextInputLayout)findCachedView(ViewIds.input_mortgage));
        long mortgage = StringsKt.isBlank(mortgageStr)?0L:Long.parseLong(mortgageStr);
        // Arguments go in the order the signature expects, mortgage first and then rent.
        long fee = calculateCombinedFee(mortgage, rent);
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

    /**
     * Adds 3% of the mortgage to the rent, takes 25% of that, and adds 9% of the result; the cast
     * to long drops the fraction. Example: mortgage 100,000,000 and rent 1,000,000 give 3,000,000,
     * then 4,000,000, then 1,000,000, then 1,090,000.
     */
    public final long calculateCombinedFee(long mortgage, long rent) {
        double mortgageFee = (double)mortgage * 0.03D;
        double combined = (double)rent + mortgageFee;
        double baseFee = combined * 0.25D;
        return (long)(baseFee + baseFee * 0.09D);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EditText rentEditText = ((TextInputLayout)this.findCachedView(ViewIds.input_rent)).getEditText();
        // getEditText can return null, so the watcher is attached only when an edit text is
        // present; the same check applies to the mortgage field.
        if (rentEditText != null) {
            rentEditText.addTextChangedListener(new ThousandSeparatorWatcher(rentEditText));
        }

        EditText mortgageEditText = ((TextInputLayout)this.findCachedView(ViewIds.input_mortgage)).getEditText();
        if (mortgageEditText != null) {
            mortgageEditText.addTextChangedListener(new ThousandSeparatorWatcher(mortgageEditText));
        }

        ((Button)this.findCachedView(ViewIds.btn_calculate)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                RentTransferFragment.this.showTransferDialog();
            }
        });
    }
}
