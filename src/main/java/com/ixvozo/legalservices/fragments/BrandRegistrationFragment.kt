/*
 * Collects a brand registration form, checks it and submits it to the form repository. The send
 * button runs validateForm and calls sendForm only when it passes. sendForm disables the inputs,
 * builds the request from the normalized field text and submits it off the main thread. It then
 * either shows success and navigates back, or shows a server error and re-enables the form. The
 * stock-brand checkbox hides the brand name field and the English-brand option, so validateForm
 * skips the brand name, which it checks only when visible.
 */
package com.ixvozo.legalservices.fragments

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.textfield.TextInputLayout
import app.util.UserPreferences
import app.util.getNormalizedText
import app.util.isValidEmailAddress
import app.util.isValidPhone
import app.util.setText
import app.util.showSnackbar
import app.util.toEnglishDigits
import app.data.model.BrandRegistrationRequest
import app.data.model.FormRequest
import app.repository.FormRepository
import com.blackOak.ixvozo.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Fragment for the brand registration form.
 */
class BrandRegistrationFragment : Fragment(R.layout.fragment_brand_registration) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set up UI event listeners
        view.findViewById<Button>(R.id.btn_send).setOnClickListener {
            if (validateForm()) sendForm()
        }
        // Checking stock brand also clears the brand text and unchecks English brand, so the
        // request carries empty brand text and a false flag instead of earlier hidden input.
        view.findViewById<CheckBox>(R.id.chk_stock_brand).setOnCheckedChangeListener { _, isChecked ->
            val brandNameInputLayout = view.findViewById<TextInputLayout>(R.id.input_brand_name)
            brandNameInputLayout.visibility = if (isChecked) View.GONE else View.VISIBLE
            val englishBrandCheckBox = view.findViewById<CheckBox>(R.id.chk_english_brand)
            englishBrandCheckBox.visibility = if (!isChecked) View.VISIBLE else View.GONE
            if (isChecked) {
                setText(brandNameInputLayout, "")
                englishBrandCheckBox.isChecked = false
            }
        }
    }

    /**
     * Validates the brand registration form fields.
     * @return true if the form is valid, false otherwise.
     */
    private fun validateForm(): Boolean {
        val layoutForm = requireView().findViewById<LinearLayout>(R.id.layout_form)
        // Clear previous errors
        for (i in 0 until layoutForm.childCount) {
            val v = layoutForm.getChildAt(i)
            if (v is TextInputLayout) v.error = null
        }
        val requiredErrorMessage = getString(R.string.dialog_message_error_empty_input)
        val badFormatErrorMessage = getString(R.string.dialog_message_error_invalid_input_format)
        val brandInputLayout = requireView().findViewById<TextInputLayout>(R.id.input_brand_name)
        // The brand name is required only while it is visible, that is, while stock brand is
        // unchecked. Validation returns at the first failing field, so at most one error shows at
        // a time.
        if (brandInputLayout.visibility == View.VISIBLE) {
            if (brandInputLayout.getNormalizedText().isBlank()) {
                brandInputLayout.error = requiredErrorMessage
                return false
            }
        }
        val phoneInputLayout = requireView().findViewById<TextInputLayout>(R.id.input_phone)
        if (phoneInputLayout.getNormalizedText().isBlank()) {
            phoneInputLayout.error = requiredErrorMessage
            return false
        }
        // Digits are converted to English before the format check, which is the same conversion
        // sendForm applies, so the value checked is the value sent.
        if (!phoneInputLayout.getNormalizedText().toEnglishDigits().isValidPhone()) {
            phoneInputLayout.error = badFormatErrorMessage
            return false
        }
        val emailInputLayout = requireView().findViewById<TextInputLayout>(R.id.input_email)
        // Email is optional and its format is checked only when something was typed.
        if (emailInputLayout.getNormalizedText().isNotBlank()) {
            if (!emailInputLayout.getNormalizedText().isValidEmailAddress()) {
                emailInputLayout.error = badFormatErrorMessage
                return false
            }
        }
        return true
    }

    /**
     * The coroutine runs in the view lifecycle scope, so it is cancelled when the view is
     * destroyed instead of calling requireView on a dead view.
     */
    private fun sendForm() = viewLifecycleOwner.lifecycleScope.launch {
        // Disabling the form first stops repeated taps from submitting the same request twice
        // while the call is in flight.
        applyFormEnabled(false)
        val phone = requireView().findViewById<TextInputLayout>(R.id.input_phone).getNormalizedText().toEnglishDigits()
        val email = requireView().findViewById<TextInputLayout>(R.id.input_email).getNormalizedText()
        val brand = requireView().findViewById<TextInputLayout>(R.id.input_brand_name).getNormalizedText()
        val englishBrand = requireView().findViewById<CheckBox>(R.id.chk_english_brand).isChecked
        val stockBrand = requireView().findViewById<CheckBox>(R.id.chk_stock_brand).isChecked
        val brandRegistrationRequest = BrandRegistrationRequest(
            phone,
            email,
            brand,
            englishBrand,
            stockBrand
        )
        val request = FormRequest(
            UserPreferences.getUserName(),
            brandRegistrationRequest
        )
        try {
            // The repository call runs on the IO dispatcher, keeping network work off the main
            // thread.
            withContext(Dispatchers.IO) {
                FormRepository().submitForm(request)
            }
            // On success the form stays disabled because the fragment navigates up, and the return
            // skips the error path below.
            return@launch showMessage(R.string.dialog_message_info_request_registered)
                .also { findNavController().navigateUp() }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that leaving the screen is not reported as a server
            // error. Any other exception falls through to the error message.
            throw e
        } catch (e: Exception) { /* Handled below */ }
        // Reached only after a failed submission, so the user can correct the fields and send
        // again.
        showMessage(R.string.dialog_message_error_server_not_responding)
        applyFormEnabled(true)
    }

    private fun applyFormEnabled(enabled: Boolean) {
        val root = requireView()
        root.findViewById<Button>(R.id.btn_send).isEnabled = enabled
        root.findViewById<TextInputLayout>(R.id.input_phone).isEnabled = enabled
        root.findViewById<TextInputLayout>(R.id.input_email).isEnabled = enabled
        root.findViewById<CheckBox>(R.id.chk_stock_brand).isEnabled = enabled
        root.findViewById<CheckBox>(R.id.chk_english_brand).isEnabled = enabled
        root.findViewById<TextInputLayout>(R.id.input_brand_name).isEnabled = enabled
    }

    /**
     * Shows the resolved string as a snackbar on the fragment's root view.
     */
    private fun showMessage(@StringRes res: Int) {
        val msg = getString(res)
        requireView().showSnackbar(msg)
    }
}
