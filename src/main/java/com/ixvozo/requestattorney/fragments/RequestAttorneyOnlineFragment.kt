/*
 * Collects an attorney request from five text inputs, checks them and submits them to the server.
 * A click on the send button runs validateInputs, which stops at the first failing field, and only
 * a passing result leads to sendForm. sendForm disables the inputs and builds the form. It wraps
 * the form in a FormRequest tagged with the stored user name and submits it off the main thread
 * within the view's lifecycle. Success shows a confirmation and leaves the screen through
 * navigateUp, while failure shows an error and re-enables the inputs so the user can retry.
 */
package com.ixvozo.requestattorney.fragments

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.data.model.FormRequest
import app.data.model.RequestAttorneyForm
import app.repository.FormRepository
import com.blackOak.ixvozo.R
import app.util.getNormalizedText
import app.util.isValidEmailAddress
import app.util.isValidPhone
import app.util.showSnackbar
import app.util.toEnglishDigits
import app.util.UserPreferences
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RequestAttorneyOnlineFragment : Fragment(R.layout.fragment_request_attorney_online) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<Button>(R.id.btn_send)
            .setOnClickListener {
                if (validateInputs()) {
                    sendForm()
                }
            }
    }

    /**
     * Returns false at the first failing check and marks only that field, so at most one error
     * shows at a time; for example, name "A", a blank email, a valid phone and a blank subject
     * stops at the subject with the empty-input message.
     */
    private fun validateInputs(): Boolean {
        // Clear all previous errors
        requireView().findViewById<LinearLayout>(R.id.layout_form).let { formLayout ->
            for (i in 0 until formLayout.childCount) {
                val child = formLayout.getChildAt(i)
                if (child is TextInputLayout) {
                    child.error = null
                }
            }
        }

        val emptyMessage = getString(R.string.dialog_message_error_empty_input)
        val invalidMessage = getString(R.string.dialog_message_error_invalid_input_format)

        val inputName = requireView().findViewById<TextInputLayout>(R.id.input_name)
        val nameWidget = inputName
        if (nameWidget.getNormalizedText().isBlank()) {
            nameWidget.error = emptyMessage
            return false
        }

        val inputEmail = requireView().findViewById<TextInputLayout>(R.id.input_email)
        val emailWidget = inputEmail
        // With an email given, only its format is checked; otherwise phone, subject and description are required
        if (emailWidget.getNormalizedText().isNotBlank()) {
            if (!emailWidget.getNormalizedText().isValidEmailAddress()) {
                emailWidget.error = invalidMessage
                return false
            }
        } else {
            val inputPhone = requireView().findViewById<TextInputLayout>(R.id.input_phone)
            val phoneWidget = inputPhone
            if (phoneWidget.getNormalizedText().isBlank()) {
                phoneWidget.error = emptyMessage
                return false
            }
            else if (!phoneWidget.getNormalizedText().toEnglishDigits().isValidPhone()) {
                phoneWidget.error = invalidMessage
                return false
            }

            val inputDocSubject = requireView().findViewById<TextInputLayout>(R.id.input_doc_subject)
            val docSubjectWidget = inputDocSubject
            if (docSubjectWidget.getNormalizedText().isBlank()) {
                docSubjectWidget.error = emptyMessage
                return false
            }

            val inputDesc = requireView().findViewById<TextInputLayout>(R.id.input_description)
            val descWidget = inputDesc
            if (descWidget.getNormalizedText().isBlank()) {
                descWidget.error = emptyMessage
                return false
            }
        }

        return true
    }

    private fun sendForm() {
        // Disabling the send button before launching keeps further clicks from submitting the same
        // request again while one is in flight.
        setInputsEnabled(false)

        val formBuilder = RequestAttorneyForm.RequestAttorneyFormBuilder()
        formBuilder.setName(requireView().findViewById<TextInputLayout>(R.id.input_name)
            .getNormalizedText())
        formBuilder.setSubject(requireView().findViewById<TextInputLayout>(R.id.input_doc_subject)
            .getNormalizedText())
        // All five fields are sent even when the email path let phone, subject or description stay
        // blank.
        formBuilder.setPhone(requireView().findViewById<TextInputLayout>(R.id.input_phone)
            .getNormalizedText().toEnglishDigits())
        formBuilder.setEmail(requireView().findViewById<TextInputLayout>(R.id.input_email)
            .getNormalizedText())
        formBuilder.setDescription(requireView().findViewById<TextInputLayout>(R.id.input_description)
            .getNormalizedText())

        val builtForm = formBuilder.build()
        val formRequest = FormRequest(
            UserPreferences.getUserName(),
            builtForm)
        // The coroutine is tied to the view's lifecycle, so it is cancelled when the view is
        // destroyed, and code after withContext runs back on the main thread where views can be
        // touched.
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                withContext (Dispatchers.IO) {
                    FormRepository().submitForm(
                        formRequest) }
                // Success
                showMessage(R.string.dialog_message_info_request_registered)
                findNavController().navigateUp()
            }
            catch (e: Exception) {
                // Cancellation is rethrown rather than reported, so a destroyed view gets no
                // server error message and no requireView call.
                if (e is CancellationException) throw e
                // Error
                showMessage(R.string.dialog_message_error_server_not_responding)
                setInputsEnabled(true)
            }
        }
    }

    /**
     * Toggles the button and the five fields together; sendForm relies on this to lock the whole
     * form before submitting and unlock it after a failure.
     */
    private fun setInputsEnabled(isEnabled: Boolean) {
        requireView().findViewById<Button>(R.id.btn_send).isEnabled = isEnabled

        requireView().findViewById<TextInputLayout>(R.id.input_name).isEnabled = isEnabled
        requireView().findViewById<TextInputLayout>(R.id.input_email).isEnabled = isEnabled
        requireView().findViewById<TextInputLayout>(R.id.input_phone).isEnabled = isEnabled
        requireView().findViewById<TextInputLayout>(R.id.input_doc_subject).isEnabled = isEnabled
        requireView().findViewById<TextInputLayout>(R.id.input_description).isEnabled = isEnabled
    }

    private fun showMessage(@StringRes messageResId: Int) {
        val message = getString(messageResId)

        requireView().showSnackbar(message)
    }
}
