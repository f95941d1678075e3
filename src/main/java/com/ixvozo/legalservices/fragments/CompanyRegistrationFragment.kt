/*
 * Shows a company registration form with a company-type dropdown, inputs for theme, phone and
 * email, and a send button. Pressing send runs validateInputs, and sendForm runs only if it
 * passes. sendForm locks the inputs and wraps the field values and the stored user name in a
 * FormRequest. It submits the request off the main thread, then either shows a confirmation and
 * navigates back, or shows an error and unlocks the form for another try. Views are looked up by
 * id on each use rather than kept in fields.
 */
package com.ixvozo.legalservices.fragments

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.util.UserPreferences
import app.util.getNormalizedText
import app.util.isValidEmailAddress
import app.util.isValidPhone
import app.util.showSnackbar
import app.util.toEnglishDigits
import app.data.model.CompanyRegistrationRequest
import app.data.model.FormRequest
import app.repository.FormRepository
import app.ids2.ContentIds
import com.blackOak.ixvozo.R.layout as LayoutIds
import com.blackOak.ixvozo.R.string as StringIds
import app.ids2.ViewIds
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CompanyRegistrationFragment :
    Fragment(LayoutIds.fragment_company_registration) {

    /**
     * Fills the company-type dropdown from a string-array resource and connects the send button to
     * validation and submission.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(
            view, savedInstanceState
        )

        val optionsCompanyType = resources.getStringArray(
            ContentIds.content_company_type
        )

        val input = requireView()
            .findViewById<TextInputLayout>(
                ViewIds.input_company_type
            )

        // The cast throws if the layout's edit text is missing or is not an AutoCompleteTextView.
        val editText =
            input.editText as AutoCompleteTextView

        val adapter = ArrayAdapter(
            requireContext(),
            LayoutIds.list_item_drop_down_text,
            android.R.id.text1,
            optionsCompanyType
        )

        editText.apply {
            // With no key listener the keyboard cannot type into the field, so its value can only
            // come from the adapter's list.
            keyListener = null
            setAdapter(adapter)
        }

        requireView()
            .findViewById<Button>(ViewIds.btn_send)
            .setOnClickListener {

                // If validation fails, nothing is sent and the button stays enabled so the user
                // can correct the field and press it again.
                if (validateInputs()) sendForm()
            }
    }

    private fun validateInputs(): Boolean {

        val container = requireView()
            .findViewById<LinearLayout>(ViewIds.layout_form)

        // Clears errors left from the previous attempt, but only on TextInputLayouts that are
        // direct children of the form layout.
        for (index in 0 until container.childCount) {

            val child = container.getChildAt(index)

            if (child is TextInputLayout)
                child.error = null
        }

        val errorEmpty = getString(
            StringIds.dialog_message_error_empty_input
        )

        val errorInvalid = getString(
            StringIds.dialog_message_error_invalid_input_format
        )

        val companyType = requireView()
            .findViewById<TextInputLayout>(
                ViewIds.input_company_type
            )

        // Fields are checked in a fixed order: type, theme, phone, then email. The method returns
        // at the first failure, so only one field shows an error at a time.
        if (companyType.getNormalizedText().isBlank()) {

            companyType.error = errorEmpty
            return false
        }

        val companyTheme = requireView()
            .findViewById<TextInputLayout>(
                ViewIds.input_company_theme
            )

        if (companyTheme.getNormalizedText().isBlank()) {

            companyTheme.error = errorEmpty
            return false
        }

        val phone = requireView()
            .findViewById<TextInputLayout>(
                ViewIds.input_phone
            )

        if (phone.getNormalizedText().isBlank()) {

            phone.error = errorEmpty
            return false
        }

        // The digits are normalised with toEnglishDigits before the format check, and sendForm
        // applies the same conversion, so what is validated matches what is sent.
        if (
            !phone.getNormalizedText()
                    .toEnglishDigits()
                    .isValidPhone()
        ) {

            phone.error = errorInvalid
            return false
        }

        val email = requireView()
            .findViewById<TextInputLayout>(
                ViewIds.input_email
            )

        // Email is optional; it is only checked when filled in
        if (email.getNormalizedText().isNotBlank()) {

            if (
                !email.getNormalizedText()
                    .isValidEmailAddress()
            ) {

                email.error = errorInvalid
                return false
            }
        }

        return true
    }

    private fun sendForm() {

        viewLifecycleOwner.lifecycleScope.launch {

            // Disabling the button before the network call stops a second tap from sending the
            // same form twice while the request is in flight.
            setInputsEnabled(false)

            val phoneInput = requireView()
                .findViewById<TextInputLayout>(
                    ViewIds.input_phone
                )

            val emailInput = requireView()
                .findViewById<TextInputLayout>(
                    ViewIds.input_email
                )

            val companyTypeInput = requireView()
                .findViewById<TextInputLayout>(
                    ViewIds.input_company_type
                )

            val companyThemeInput = requireView()
                .findViewById<TextInputLayout>(
                    ViewIds.input_company_theme
                )

            // A blank email is still passed on as whatever getNormalizedText returns, because
            // email is optional.
            val form = CompanyRegistrationRequest(
                phoneInput
                    .getNormalizedText()
                    .toEnglishDigits(),
                emailInput
                    .getNormalizedText(),
                companyTypeInput
                    .getNormalizedText(),
                companyThemeInput
                    .getNormalizedText()
            )

            val userName = UserPreferences.getUserName()

            val request = FormRequest(
                userName,
                form
            )

            try {

                // The submission runs on the IO dispatcher. Because it is launched in the view's
                // lifecycleScope, it is cancelled when the view is destroyed.
                withContext(Dispatchers.IO) {

                    FormRepository()
                        .submitFormC(request)
                }

                showMessage(
                    StringIds.dialog_message_info_request_registered
                )

                // The inputs stay disabled after success because the screen is left right away.
                findNavController().navigateUp()

            } catch (
                e: Exception
            ) {

                // Rethrowing the cancellation keeps a destroyed view from showing the server error
                // or re-enabling inputs that no longer exist.
                if (e is CancellationException) throw e

                showMessage(
                    StringIds.dialog_message_error_server_not_responding
                )

                // Unlocks the form only on failure, so the user can retry with the values still
                // filled in.
                setInputsEnabled(true)
            }
        }
    }

    /**
     * Toggles the send button and all four inputs together. A new form field must be added here as
     * well, or it stays editable while a request is running.
     */
    private fun setInputsEnabled(
        enabled: Boolean
    ) {

        requireView()
            .findViewById<Button>(
                ViewIds.btn_send
            )
            .isEnabled = enabled

        requireView()
            .findViewById<TextInputLayout>(
                ViewIds.input_company_type
            )
            .isEnabled = enabled

        requireView()
            .findViewById<TextInputLayout>(
                ViewIds.input_company_theme
            )
            .isEnabled = enabled

        requireView()
            .findViewById<TextInputLayout>(
                ViewIds.input_phone
            )
            .isEnabled = enabled

        requireView()
            .findViewById<TextInputLayout>(
                ViewIds.input_email
            )
            .isEnabled = enabled
    }

    private fun showMessage(
        stringResId: Int
    ) {

        requireView().showSnackbar(
            getString(stringResId)
        )
    }
}
