/*
 * Shows a form for requesting in-person counseling and sends it to the server. When the view is
 * created, a cost dialog opens and the send button is wired up. A tap on send runs validation
 * first and submits only if it passes. While the request is running, the form is disabled. On
 * success a snackbar is shown and the screen navigates up; on failure the form is re-enabled.
 */
package com.ixvozo.consultancy.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.util.UserPreferences
import app.util.getNormalizedText
import app.util.isValidEmailAddress
import app.util.isValidPhone
import app.util.showSnackbar
import app.util.toEnglishDigits
import app.data.model.FormRequest
import app.data.model.InPersonCounselingRequest
import app.repository.FormRepository
import com.blackOak.ixvozo.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputLayout
import kotlinx.android.synthetic.main.fragment_in_person_counseling.*
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class InPersonCounselingFragment : Fragment(R.layout.fragment_in_person_counseling) {
    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Clears old errors on every TextInputLayout child of layout_form, then checks the fields in
     * order: name, phone, then email or subject. It stops at the first failure and marks only that
     * field. For example, with a blank name and a malformed phone, only the name gets an error.
     */
    private fun validateForm(): Boolean {
        val childCount = layout_form.childCount
        for (i in 0..(childCount - 1)) {
            if (layout_form.getChildAt(i) is TextInputLayout) {
                val textInputLayout = layout_form.getChildAt(i) as TextInputLayout
                textInputLayout.error = null
            }

        }

        val messageEmptyInput = getString(R.string.dialog_message_error_empty_input)
        val messageInvalidFormat = getString(R.string.dialog_message_error_invalid_input_format)

        if (input_name.getNormalizedText().isBlank()) {
            input_name.error = messageEmptyInput
            return false
        }

        if (input_phone.getNormalizedText().isBlank()) {
            input_phone.error = messageEmptyInput
            return false
        } else {
            // Digits are converted before the check, and sendForm applies the same conversion, so
            // the number that was validated is the number that gets sent.
            val phone = input_phone.getNormalizedText().toEnglishDigits()
            if (!phone.isValidPhone()) {
                input_phone.error = messageInvalidFormat
                return false
            }
        }

        // The subject is only required when no email address is given
        if (input_email.getNormalizedText().isNotBlank()) {
            if (!input_email.getNormalizedText().isValidEmailAddress()) {
                input_email.error = messageInvalidFormat
                return false
            }
        } else if (input_counseling_subject.getNormalizedText().isBlank()) {
            input_counseling_subject.error = messageEmptyInput
            return false
        }

        return true
    }

    private fun sendForm() {
        // The coroutine is tied to the view's lifecycle, so it is cancelled when the view is
        // destroyed. The form is disabled before the request to block repeat taps.
        viewLifecycleOwner.lifecycleScope.launch {
            setFormEnabled(false)

            val formData = InPersonCounselingRequest.InPersonCounselingRequestBuilder()
                .setName(input_name.getNormalizedText())
                .setPhone(input_phone.getNormalizedText().toEnglishDigits())
                .setEmail(input_email.getNormalizedText())
                .setCounselingSubject(input_counseling_subject.getNormalizedText())
                .build()

            val formRequest = FormRequest(
                UserPreferences.getUserName(),
                formData
            )

            try {
                // The call runs on the IO dispatcher and then resumes on the main thread, so the
                // snackbar and navigation below run on the UI thread.
                withContext(Dispatchers.IO) { FormRepository().submitForm(formRequest) }

                showSnackbar(R.string.dialog_message_info_request_registered)
                findNavController().navigateUp()

            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // On any other failure, the form is re-enabled and the entered values are kept, so
                // the user can retry.
                showSnackbar(R.string.dialog_message_error_server_not_responding)
                setFormEnabled(true)
            }
        }
    }

    private fun setFormEnabled(isEnabled: Boolean) {
        btn_send.isEnabled = isEnabled
        input_name.isEnabled = isEnabled
        input_phone.isEnabled = isEnabled
        input_email.isEnabled = isEnabled
        input_counseling_subject.isEnabled = isEnabled
    }

    private fun showSnackbar(resId: Int) {
        val message = getString(resId)
        val viewContainer = requireView()
        viewContainer.showSnackbar(message)
    }

    private fun showCostDialog() {
        val dialogBody = getString(R.string.dialog_info_in_person_counseling_cost, 150)

        // The positive button has a null listener, so a tap only dismisses the dialog.
        MaterialAlertDialogBuilder(requireActivity())
            .setTitle(R.string.fragment_title_in_person_counseling)
            .setMessage(dialogBody)
            .setPositiveButton(R.string.button_title_continue, null)
            .show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        btn_send.setOnClickListener {
            if (validateForm()) sendForm()
        }

        // savedInstanceState is not checked, so the dialog appears on every onViewCreated,
        // including when the view is recreated.
        showCostDialog()
    }
}
