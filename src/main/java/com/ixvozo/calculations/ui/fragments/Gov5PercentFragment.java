/*
 * Computes five percent of an entered amount and shows the result in a dialog. When the view is
 * created, the amount field gets a thousand-separator watcher. The calculate button is wired so
 * that validateInput runs first and showResult runs only when the check passes. Views are read
 * through an id-keyed cache that onDestroyView empties.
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

import kotlin.text.StringsKt;

import java.util.HashMap;

public final class Gov5PercentFragment extends Fragment {
    private HashMap viewCache;

    public Gov5PercentFragment() {
        super(R.layout.fragment_gov_5_percent);
    }

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    /**
     * Searches the root only on a cache miss, and returns null before the view exists or after it
     * is destroyed.
     */
    public View _$_findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        TextInputLayout textInputLayout = (TextInputLayout) _$_findCachedViewById(ViewIds.input_amount);
        EditText editText = textInputLayout.getEditText();
        // getEditText() can return null when the layout holds no EditText, so the watcher is
        // attached only when one is present.
        if (editText != null) {
            editText.addTextChangedListener(new ThousandSeparatorWatcher(editText));
        }
        ((Button) _$_findCachedViewById(ViewIds.btn_calculate)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (validateInput()) {
                    showResult();
                }
            }
        });
    }

    /**
     * Dividing by 20 gives five percent, but integer division drops the remainder: 1,234,567 gives
     * 61,728, not 61,728.35. Negative amounts round toward zero.
     */
    private final long fivePercentOf(long amount) {
        return amount / ((long) 20);
    }

    private final void showResult() {
        TextInputLayout textInputLayout = (TextInputLayout) _$_findCachedViewById(ViewIds.input_amount);
        // The text from getNormalizedText is parsed as a long, and parseLong throws
        // NumberFormatException for anything that is not a whole number within long range.
        long fivePercentOf = fivePercentOf(Long.parseLong(ValidationKt.getNormalizedText(textInputLayout)));
        String title = getString(R.string.fragment_title_gov_5_percent);
        // The %,d format adds the default locale's grouping separators, so 61728 prints as 61,728
        // in an English locale, followed by the currency unit.
        String message = String.format("%,d %s", fivePercentOf, getString(R.string.label_text_currency_unit));
        // The dialog is shown through the parent fragment manager under the tag "dialog".
        ResultDialogFragment.Companion.newInstance(title, message).show(getParentFragmentManager(), "dialog");
    }

    /**
     * Clears earlier errors on each TextInputLayout directly inside the form, then flags the
     * amount field if its normalized text is blank. Returns true only when the amount text is not
     * blank.
     */
    private final boolean validateInput() {
        LinearLayout linearLayout = (LinearLayout) _$_findCachedViewById(ViewIds.layout_form);
        int childCount = linearLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = linearLayout.getChildAt(i);
            if (childAt instanceof TextInputLayout) {
                ((TextInputLayout) childAt).setError(null);
            }
        }
        String errorMessage = getString(R.string.dialog_message_error_empty_input);
        TextInputLayout textInputLayout = (TextInputLayout) _$_findCachedViewById(ViewIds.input_amount);
        String normalizedText = ValidationKt.getNormalizedText(textInputLayout);
        TextInputLayout textInputLayout2 = (TextInputLayout) _$_findCachedViewById(ViewIds.input_amount);
        // isBlank treats empty text and whitespace-only text alike, so both fail the check.
        if (!StringsKt.isBlank(normalizedText)) {
            return true;
        }
        textInputLayout2.setError(errorMessage);
        return false;
    }
}
