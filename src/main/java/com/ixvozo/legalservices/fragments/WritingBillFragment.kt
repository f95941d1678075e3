/*
 * Collects a petition form about an applicant and a defendant, checks it, and submits it. When the
 * view is created, the send button is wired up and a cost dialog is shown. Pressing send runs
 * isFormValid, which stops at the first empty or malformed field. Only a form that passes reaches
 * sendForm, which disables the inputs, reads the same fields into a WritingBillRequest builder,
 * pairs the result with the stored user name in a FormRequest and submits it off the main thread.
 * Success shows a message and navigates up; failure shows an error and re-enables the inputs so
 * the user can retry. Views are looked up by id on every use, and no view references are kept in
 * fields.
 */
package com.ixvozo.legalservices.fragments

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.data.model.FormRequest
import app.data.model.WritingBillRequest
import com.blackOak.ixvozo.R.layout as LayoutIds
import com.blackOak.ixvozo.R.string as StringIds
import app.ids2.ViewIds
import app.repository.FormRepository
import app.util.UserPreferences
import app.util.getNormalizedText
import app.util.isValidEmailAddress
import app.util.isValidPhone
import app.util.showSnackbar
import app.util.toEnglishDigits
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The layout id is passed to the Fragment constructor, so the superclass inflates it and
 * requireView works from onViewCreated onward.
 */
class WritingBillFragment : Fragment(LayoutIds.fragment_writing_bill) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Validation runs on every press. The button stays enabled until sendForm turns it off, so
        // nothing is submitted unless all the checks below pass.
        requireView().findViewById<Button>(ViewIds.btn_send).setOnClickListener {
            if (isFormValid()) sendForm()
        }
        // The dialog opens each time onViewCreated runs, so it appears again whenever the
        // fragment's view is recreated, not only on first entry.
        showServiceCostDialog()
    }

    /**
     * Checks the fields in a fixed order and returns false at the first failure, so at most one
     * field shows an error after a press. For example, if both the applicant name and the phone
     * are empty, only the applicant name is marked. Returns true only when every check passes.
     */
    private fun isFormValid(): Boolean {
        val view = requireView()
        val inputLayouts: LinearLayout = view.findViewById(ViewIds.layout_form)
        // Clears earlier errors first, so a field fixed since the last press loses its message.
        // Only direct children of layout_form that are TextInputLayouts are cleared here.
        for (i in 0 until inputLayouts.childCount) {
            val layout = inputLayouts.getChildAt(i)
            if (layout is TextInputLayout) layout.error = null
        }
        // Both messages are resolved once and reused by every check below: one for empty fields
        // and one for wrongly formatted fields.
        val requiredField = getString(StringIds.dialog_message_error_empty_input)
        val invalidField = getString(StringIds.dialog_message_error_invalid_input_format)
        if (view.findViewById<TextInputLayout>(ViewIds.input_applicant_name).getNormalizedText()
                .isBlank()
        ) {
            view.findViewById<TextInputLayout>(ViewIds.input_applicant_name).error =
                requiredField
            return false
        }
        if (view.findViewById<TextInputLayout>(ViewIds.input_applicant_father_name)
                .getNormalizedText().isBlank()
        ) {
            view.findViewById<TextInputLayout>(ViewIds.input_applicant_father_name).error =
                requiredField
            return false
        }
        if (view.findViewById<TextInputLayout>(ViewIds.input_applicant_job).getNormalizedText()
                .isBlank()
        ) {
            view.findViewById<TextInputLayout>(ViewIds.input_applicant_job).error = requiredField
            return false
        }
        if (view.findViewById<TextInputLayout>(ViewIds.input_applicant_address).getNormalizedText()
                .isBlank()
        ) {
            view.findViewById<TextInputLayout>(ViewIds.input_applicant_address).error =
                requiredField
            return false
        }
        if (view.findViewById<TextInputLayout>(ViewIds.input_defendant_name).getNormalizedText()
                .isBlank()
        ) {
            view.findViewById<TextInputLayout>(ViewIds.input_defendant_name).error = requiredField
            return false
        }
        if (view.findViewById<TextInputLayout>(ViewIds.input_defendant_father_name)
                .getNormalizedText().isBlank()
        ) {
            view.findViewById<TextInputLayout>(ViewIds.input_defendant_father_name).error =
                requiredField
            return false
        }
        if (view.findViewById<TextInputLayout>(ViewIds.input_defendant_job).getNormalizedText()
                .isBlank()
        ) {
            view.findViewById<TextInputLayout>(ViewIds.input_defendant_job).error = requiredField
            return false
        }
        if (view.findViewById<TextInputLayout>(ViewIds.input_defendant_address).getNormalizedText()
                .isBlank()
        ) {
            view.findViewById<TextInputLayout>(ViewIds.input_defendant_address).error =
                requiredField
            return false
        }

        if (view.findViewById<TextInputLayout>(ViewIds.input_attachments).getNormalizedText()
                .isBlank()
        ) {
            view.findViewById<TextInputLayout>(ViewIds.input_attachments).error = requiredField
            return false
        }
        if (view.findViewById<TextInputLayout>(ViewIds.input_subject).getNormalizedText()
                .isBlank()
        ) {
            view.findViewById<TextInputLayout>(ViewIds.input_subject).error = requiredField
            return false
        }

        // The document number has two checks: an empty value gets the required-field message,
        // while non-empty text that is not a Long gets the invalid-format message.
        if (view.findViewById<TextInputLayout>(ViewIds.input_doc_number).getNormalizedText()
                .isBlank()
        ) {
            view.findViewById<TextInputLayout>(ViewIds.input_doc_number).error = requiredField
            return false
        }
        // toLongOrNull returns null for text such as "12a" or a value beyond the Long range, so
        // these are rejected here; a leading sign, as in "-5", still parses.
        if (view.findViewById<TextInputLayout>(ViewIds.input_doc_number).getNormalizedText()
                .toLongOrNull() == null
        ) {
            view.findViewById<TextInputLayout>(ViewIds.input_doc_number).error = invalidField
            return false
        }
        if (view.findViewById<TextInputLayout>(ViewIds.input_court_branch).getNormalizedText()
                .isBlank()
        ) {
            view.findViewById<TextInputLayout>(ViewIds.input_court_branch).error = requiredField
            return false
        }
        if (view.findViewById<TextInputLayout>(ViewIds.input_phone).getNormalizedText().isBlank()) {
            view.findViewById<TextInputLayout>(ViewIds.input_phone).error = requiredField
            return false
        }
        // Digits are converted with toEnglishDigits before isValidPhone, and sendForm applies the
        // same conversion, so the value that was validated is the value that is sent.
        val pn = view.findViewById<TextInputLayout>(ViewIds.input_phone).getNormalizedText()
        if (!pn.toEnglishDigits().isValidPhone()) {
            view.findViewById<TextInputLayout>(ViewIds.input_phone).error = invalidField
            return false
        }
        // E-mail is optional; it is only checked when filled in
        if (!view.findViewById<TextInputLayout>(ViewIds.input_email).getNormalizedText()
                .isBlank()
        ) {
            // Runs only for a non-blank e-mail; a blank one passes and is still passed to setEmail
            // in sendForm as it stands.
            if (!view.findViewById<TextInputLayout>(ViewIds.input_email).getNormalizedText()
                    .isValidEmailAddress()
            ) {
                view.findViewById<TextInputLayout>(ViewIds.input_email).error = invalidField
                return false
            }
        }
        return true
    }

    /**
     * Launched in viewLifecycleOwner.lifecycleScope, so the coroutine is cancelled when the
     * fragment's view is destroyed, which includes while the submission is still running.
     */
    private fun sendForm() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Inputs and the send button are disabled before the fields are read, so a second
            // press cannot launch another submission while this one is pending.
            setInputsEnabled(false)
            val form = WritingBillRequest.WritingBillRequestBuilder().apply {
                val view = requireView()
                setApplicantName(view.findViewById<TextInputLayout>(ViewIds.input_applicant_name).getNormalizedText())
                setApplicantFatherName(view.findViewById<TextInputLayout>(ViewIds.input_applicant_father_name).getNormalizedText())
                setApplicantJob(view.findViewById<TextInputLayout>(ViewIds.input_applicant_job).getNormalizedText())
                setApplicantAddress(view.findViewById<TextInputLayout>(ViewIds.input_applicant_address).getNormalizedText())
                setDefendantName(view.findViewById<TextInputLayout>(ViewIds.input_defendant_name).getNormalizedText())
                setDefendantFatherName(view.findViewById<TextInputLayout>(ViewIds.input_defendant_father_name).getNormalizedText())
                setDefendantJob(view.findViewById<TextInputLayout>(ViewIds.input_defendant_job).getNormalizedText())
                setDefendantAddress(view.findViewById<TextInputLayout>(ViewIds.input_defendant_address).getNormalizedText())
                setAttachments(view.findViewById<TextInputLayout>(ViewIds.input_attachments).getNormalizedText())
                setPetitionSubject(view.findViewById<TextInputLayout>(ViewIds.input_subject).getNormalizedText())
                // toLong relies on isFormValid having accepted this same text just before, in the
                // click handler that led here; unvalidated text could throw.
                setDocNumber(
                    view.findViewById<TextInputLayout>(ViewIds.input_doc_number)
                        .getNormalizedText().toLong()
                )
                setCourtBranch(view.findViewById<TextInputLayout>(ViewIds.input_court_branch).getNormalizedText())
                setPhone(view.findViewById<TextInputLayout>(ViewIds.input_phone).getNormalizedText().toEnglishDigits())
                setEmail(view.findViewById<TextInputLayout>(ViewIds.input_email).getNormalizedText())
            }.build()
            // The built form is wrapped together with the name returned by
            // UserPreferences.getUserName.
            val request = FormRequest(
                UserPreferences.getUserName(), form
            )
            // Any exception from the submission other than cancellation is reported as the server
            // not responding, whatever its cause.
            try {
                // Only the repository call runs on Dispatchers.IO; the code after it resumes on
                // the scope's dispatcher, where the snackbar and navigation calls are made.
                withContext(Dispatchers.IO) {
                    FormRepository().submitFormG(request)
                }
                // On success the inputs stay disabled, because navigateUp leaves this screen.
                showMessage(StringIds.dialog_message_info_request_registered)
                findNavController().navigateUp()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                val errorMessage = StringIds.dialog_message_error_server_not_responding
                showMessage(errorMessage)
                // Re-enabling the inputs after a failure lets the user correct the form or press
                // send again.
                setInputsEnabled(true)
            }
        }
    }

    /**
     * Toggles the send button and all fourteen input layouts together. A new form field needs
     * adding here as well as in isFormValid and sendForm, or it would stay editable during
     * submission.
     */
    private fun setInputsEnabled(enabled: Boolean) {
        val view = requireView()
        view.findViewById<Button>(ViewIds.btn_send).isEnabled = enabled
        view.findViewById<TextInputLayout>(ViewIds.input_applicant_name).isEnabled = enabled
        view.findViewById<TextInputLayout>(ViewIds.input_applicant_father_name).isEnabled =
            enabled
        view.findViewById<TextInputLayout>(ViewIds.input_applicant_job).isEnabled = enabled
        view.findViewById<TextInputLayout>(ViewIds.input_applicant_address).isEnabled =
            enabled
        view.findViewById<TextInputLayout>(ViewIds.input_defendant_name).isEnabled = enabled
        view.findViewById<TextInputLayout>(ViewIds.input_defendant_father_name).isEnabled =
            enabled
        view.findViewById<TextInputLayout>(ViewIds.input_defendant_job).isEnabled = enabled
        view.findViewById<TextInputLayout>(ViewIds.input_defendant_address).isEnabled =
            enabled
        view.findViewById<TextInputLayout>(ViewIds.input_attachments).isEnabled = enabled
        view.findViewById<TextInputLayout>(ViewIds.input_subject).isEnabled = enabled
        view.findViewById<TextInputLayout>(ViewIds.input_doc_number).isEnabled = enabled
        view.findViewById<TextInputLayout>(ViewIds.input_court_branch).isEnabled = enabled
        view.findViewById<TextInputLayout>(ViewIds.input_phone).isEnabled = enabled
        view.findViewById<TextInputLayout>(ViewIds.input_email).isEnabled = enabled
    }

    /**
     * Takes a string resource id, resolves it, and shows the text in a snackbar on the fragment's
     * root view. This needs the view to exist, which holds inside the view-scoped coroutine.
     */
    private fun showMessage(
        message: Int
    ) {
        val text = getString(message)
        requireView().showSnackbar(text)
    }

    /**
     * The message resource is formatted with the screen title and the fixed value 200 as
     * arguments. The positive button has a null listener, so pressing it only dismisses the dialog
     * and nothing else happens.
     */
    private fun showServiceCostDialog() {
        val title = getString(StringIds.fragment_title_writing_bill)
        val message = getString(
            StringIds.dialog_info_legal_service_cost,
            title,
            200
        )
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(StringIds.button_title_continue, null)
            .show()
    }
}
