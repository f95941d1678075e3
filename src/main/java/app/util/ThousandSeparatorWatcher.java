/*
 * Formats an EditText's content with thousands separators as the user types. After each non-blank
 * edit it strips existing separators, reparses the digits, writes the grouped form back and puts
 * the caret at the end. The listener detaches itself while writing, so its own setText does not
 * fire it again.
 */
package app.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.math.BigInteger;
import java.text.DecimalFormat;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class ThousandSeparatorWatcher implements TextWatcher {

    private final EditText editText;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (!StringsKt.isBlank(s)) {
            // Without removing itself first, setText would call afterTextChanged again and
            // recurse.
            editText.removeTextChangedListener(this);
            String original = s.toString();
            DecimalFormat formatter = new DecimalFormat("#,###");
            // The ASCII comma, U+066C and the locale's grouping separator are stripped before
            // reparsing.
            String cleanString = new Regex("[,\u066c]").replace(original, "").replace(
                    String.valueOf(formatter.getDecimalFormatSymbols().getGroupingSeparator()), "");
            // BigInteger accepts digit strings of any length without overflow; any character other
            // than digits and a leading sign makes it throw NumberFormatException.
            String formatted = formatter.format(new BigInteger(cleanString));
            editText.setText(formatted);
            // The caret goes to the end, since the added separators move character positions.
            editText.setSelection(formatted.length());
            editText.addTextChangedListener(this);
        }
    }

    public ThousandSeparatorWatcher(EditText editText) {
        this.editText = editText;
    }
}
