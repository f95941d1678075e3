/*
 * Adds text helpers for TextInputLayout and AutoCompleteTextView, plus string checks for e-mail
 * and phone input. Reading text through the extension property normalizes digit input, and the
 * named getters and setters all route through that property. The JvmName annotations give Java
 * callers distinct names.
 */
@file:JvmName("ValidationKt")

package app.util

import android.text.TextUtils
import android.util.Patterns
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import com.google.android.material.textfield.TextInputLayout
import java.text.DecimalFormatSymbols
import java.util.regex.Pattern

var TextInputLayout.text: String
    @JvmName("getTextProp") get() {
        val editText = this.editText ?: error("TextInputLayout has no EditText")
        val text = editText.text.toString()
        // Drops ASCII and Arabic thousands separators and the locale's own. Text that is then all
        // digits goes through toEnglishDigits, e.g. "1,250" becomes "1250"; any other text is
        // returned unchanged.
        val separators = "[,٬${DecimalFormatSymbols.getInstance().groupingSeparator}]".toRegex()
        return if (TextUtils.isDigitsOnly(separators.replace(text, ""))) {
            separators.replace(text, "").toEnglishDigits()
        } else text
    }
    @JvmName("setTextProp") set(value) {
        val editText = this.editText ?: error("TextInputLayout has no EditText")
        editText.setText(value)
    }

val AutoCompleteTextView.selectedPosition: Int
    /**
     * Gives the index of the current text in the adapter. ArrayAdapter.getPosition reports -1 when
     * the text is absent, and a missing adapter also yields INVALID_POSITION.
     */
    @JvmName("selectedPosition") get() {
    return when (adapter) {
        null -> AdapterView.INVALID_POSITION
        else -> (adapter as ArrayAdapter<String>).getPosition(text.toString())
    }
}

fun TextInputLayout.getNormalizedText(): String = text

val TextInputLayout.normalizedText: String
    @JvmName("normalizedTextProp") get() = text

@JvmName("setTextExt")
fun TextInputLayout.setText(value: String) {
    text = value
}

fun setText(textInputLayout: TextInputLayout, value: String) {
    textInputLayout.text = value
}

fun getUserName(): String = UserPreferences.getUserName()

fun getUserId(): String = UserPreferences.getUserName()

fun String.isValidEmailAddress(): Boolean {
    return Patterns.EMAIL_ADDRESS.matcher(this).matches()
}

fun String.isValidMobilePhone(): Boolean {
    // Accepts an optional +98, 0 or 98 prefix, then 9 and nine more digits, e.g. "09121234567".
    return Pattern.compile("(\\+98|0|98)?9\\d{9}").matcher(this).matches()
}

fun String.isValidPhone(): Boolean {
    // Only the length is checked: eight or more characters pass.
    return this.length > 7
}

fun String.normalizePhoneNumber(): String {
    if (!isValidMobilePhone())
        throw IllegalStateException("Phone number is not valid")
    // Rewrites the prefix and the leading 9 as "09", e.g. "989121234567" and "9121234567" both
    // become "09121234567".
    return "(\\+98|0|98)?9".toRegex().replaceFirst(this, "09")
}
