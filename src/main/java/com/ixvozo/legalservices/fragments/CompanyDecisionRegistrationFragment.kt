/*
 * Runs a form screen where the user registers a company decision request by entering the company
 * name, company code, description, phone and optional e-mail. Tapping send runs validateForm, and
 * sendForm only runs if every check passes. sendForm disables the inputs, builds a
 * CompanyDecisionRegistrationRequest wrapped in a FormRequest with the user name, and submits it
 * through FormRepository on the IO dispatcher. On success it shows a message and navigates up. On
 * failure it shows an error and re-enables the form so the user can retry.
 */
package com.ixvozo.legalservices.fragments

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.textfield.TextInputLayout
import app.data.model.CompanyDecisionRegistrationRequest
import app.data.model.FormRequest
import com.blackOak.ixvozo.R.layout as LayoutRes
import com.blackOak.ixvozo.R.string as StringRes
import app.ids2.ViewIds
import app.repository.FormRepository
import app.util.getNormalizedText
import app.util.getUserName
import app.util.isValidEmailAddress
import app.util.isValidPhone
import app.util.showSnackbar
import app.util.toEnglishDigits
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CompanyDecisionRegistrationFragment :
    Fragment(LayoutRes.fragment_company_decision_registration) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view is looked up again inside each helper rather than cached, so every helper needs
        // the fragment's view to still exist when it runs.
        requireView().findViewById<Button>(ViewIds.btn_send).setOnClickListener {
            if (validateForm()) sendForm()
        }
    }

    // ---------------- VALIDATION ----------------

    private fun validateForm(): Boolean {
        // Clears old errors before re-checking, so a field fixed since the last tap loses its
        // message. Only direct TextInputLayout children of layout_form are visited.
        val container = requireView().findViewById<LinearLayout>(ViewIds.layout_form)
        for (i in 0 until container.childCount) {
            val child = container.getChildAt(i)
            if (child is TextInputLayout) {
                child.error = null
            }
        }

        val err = getString(StringRes.dialog_message_error_empty_input)
        val errFormat = getString(StringRes.dialog_message_error_invalid_input_format)

        // The checks run in a fixed order and return at the first failure, so at most one field
        // shows an error per tap. For example, if both name and phone are blank, only the name
        // field is marked.
        if (requireView().findViewById<TextInputLayout>(ViewIds.input_company_name).getNormalizedText().isBlank()) {
            requireView().findViewById<TextInputLayout>(ViewIds.input_company_name).error = err
            return false
        }

        if (requireView().findViewById<TextInputLayout>(ViewIds.input_company_code).getNormalizedText().isBlank()) {
            requireView().findViewById<TextInputLayout>(ViewIds.input_company_code).error = err
            return false
        }

        if (requireView().findViewById<TextInputLayout>(ViewIds.input_request_description).getNormalizedText().isBlank()) {
            requireView().findViewById<TextInputLayout>(ViewIds.input_request_description).error = err
            return false
        }

        if (requireView().findViewById<TextInputLayout>(ViewIds.input_phone).getNormalizedText().isBlank()) {
            requireView().findViewById<TextInputLayout>(ViewIds.input_phone).error = err
            return false
        }

        // Digits are converted with toEnglishDigits before isValidPhone, which is the same
        // conversion sendForm applies, so the value checked here is the value that gets sent.
        if (!requireView().findViewById<TextInputLayout>(ViewIds.input_phone).getNormalizedText().toEnglishDigits().isValidPhone()) {
            requireView().findViewById<TextInputLayout>(ViewIds.input_phone).error = errFormat
            return false
        }

        // E-mail is optional, but must be well-formed when given
        if (requireView().findViewById<TextInputLayout>(ViewIds.input_email).getNormalizedText().isNotBlank() &&
            !requireView().findViewById<TextInputLayout>(ViewIds.input_email).getNormalizedText().isValidEmailAddress()
        ) {
            requireView().findViewById<TextInputLayout>(ViewIds.input_email).error = errFormat
            return false
        }

        return true
    }

    // ---------------- SEND ----------------

    private fun sendForm() {
        // The coroutine runs in the view's lifecycle scope, so it is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // Disabling the form first keeps repeat taps from launching a second submission while
            // one is pending.
            setFormEnabled(false)

            // Arguments are positional: phone, email, name, code, description. Their order must
            // match the constructor. Email may be blank because validation allows it.
            val request = CompanyDecisionRegistrationRequest(
                requireView().findViewById<TextInputLayout>(ViewIds.input_phone).getNormalizedText().toEnglishDigits(),
                requireView().findViewById<TextInputLayout>(ViewIds.input_email).getNormalizedText(),
                requireView().findViewById<TextInputLayout>(ViewIds.input_company_name).getNormalizedText(),
                requireView().findViewById<TextInputLayout>(ViewIds.input_company_code).getNormalizedText(),
                requireView().findViewById<TextInputLayout>(ViewIds.input_request_description).getNormalizedText()
            )

            val form = FormRequest(getUserName(), request)

            try {
                // The network call runs on IO. After withContext returns, execution is back on the
                // main thread for the snackbar and navigation.
                withContext(Dispatchers.IO) {
                    FormRepository().submitForm(form)
                }
                showMessage(StringRes.dialog_message_info_request_registered)
                findNavController().navigateUp()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                showMessage(StringRes.dialog_message_error_server_not_responding)
                // The form is re-enabled only on failure. On success the screen is left, so it
                // stays disabled.
                setFormEnabled(true)
            }
        }
    }

    private fun setFormEnabled(enabled: Boolean) {
        requireView().findViewById<Button>(ViewIds.btn_send).isEnabled = enabled
        requireView().findViewById<TextInputLayout>(ViewIds.input_company_name).isEnabled = enabled
        requireView().findViewById<TextInputLayout>(ViewIds.input_company_code).isEnabled = enabled
        requireView().findViewById<TextInputLayout>(ViewIds.input_request_description).isEnabled = enabled
        requireView().findViewById<TextInputLayout>(ViewIds.input_phone).isEnabled = enabled
        requireView().findViewById<TextInputLayout>(ViewIds.input_email).isEnabled = enabled
    }

    private fun showMessage(messageResId: Int) {
        requireView().showSnackbar(getString(messageResId))
    }
}
