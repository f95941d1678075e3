/*
 * Collects a protest request form with applicant and defendant fields, checks it and submits it
 * for the current user. When the view is created, a cost dialog is shown and the send button is
 * wired so that validateInputs runs first and sendForm runs only when every check passes. sendForm
 * disables the inputs and builds a ProtestRequestData from the same normalized field texts that
 * were validated. It wraps that data with the stored user name in a FormRequest and submits it on
 * the IO dispatcher. Success shows a snackbar and navigates up, while any other failure shows an
 * error snackbar and re-enables the inputs. The twelve input ids are listed separately in
 * validateInputs, sendForm and setInputsEnabled, so adding a field means editing all three.
 */
package com.ixvozo.legalservices.fragments

import android.os.Bundle
import android.view.View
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
import app.data.model.FormRequest
import app.data.model.ProtestRequestData
import app.repository.FormRepository
import com.blackOak.ixvozo.R.layout as LayoutRes
import com.blackOak.ixvozo.R.string as StringRes
import app.ids2.ViewIds
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.launch
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Passing the layout to the Fragment constructor lets the base class inflate it, so no
 * onCreateView override is needed. All view lookups go through requireView, so they are only valid
 * between onViewCreated and the destruction of the view.
 */
class WritingProtestFragment : Fragment(LayoutRes.fragment_writing_protest) {
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Register listeners.
        view.findViewById<Button>(ViewIds.btn_send).setOnClickListener {
            // Validation must pass before any request is built. On failure, validateInputs has
            // already set the error on the offending field, so nothing else happens here.
            if (validateInputs()) {
                sendForm()
            }
        }

        // Show service cost dialog.
        showServiceCostDialog()
    }

    /**
     * Checks fields in a fixed top-to-bottom order and returns false at the first failure, so only
     * one field carries an error at a time. For example, with both the applicant name and the
     * phone empty, only the name shows the required-field message. Returns true only when every
     * required field is non-blank after normalization, the phone is valid after digit conversion,
     * and the email is either blank or valid.
     */
    private fun validateInputs(): Boolean {
        // Clear errors.
        val formLayout =
            requireView().findViewById<LinearLayout>(
                ViewIds.layout_form
            )
        // Only direct children of layout_form that are TextInputLayouts are reset here. Fields
        // placed deeper in the hierarchy are not touched by this loop.
        for (i in 0 until formLayout.childCount) {
            val nextChild = formLayout.getChildAt(i)
            if (nextChild is TextInputLayout) {
                nextChild.error = null
            }
        }

        // Both messages are resolved once and reused for every field check below.
        val requiredFieldErrorMessageResId = StringRes.dialog_message_error_empty_input
        val validFormatErrorMessageResId = StringRes.dialog_message_error_invalid_input_format
        val requiredFieldErrorMessage = getString(requiredFieldErrorMessageResId)
        val validFormatErrorMessage = getString(validFormatErrorMessageResId)

        // Check required fields.
        requireView()
            .findViewById<TextInputLayout>(ViewIds.input_applicant_name)
            .apply {
                // isBlank treats whitespace-only text as empty, so a field holding only spaces
                // after normalization fails here too.
                if (getNormalizedText().isBlank()) {
                    error = requiredFieldErrorMessage
                    return false
                }
            }

        requireView()
            .findViewById<TextInputLayout>(ViewIds.input_applicant_father_name)
            .apply {
                if (getNormalizedText().isBlank()) {
                    error = requiredFieldErrorMessage
                    return false
                }
            }

        requireView()
            .findViewById<TextInputLayout>(ViewIds.input_applicant_job)
            .apply {
                if (getNormalizedText().isBlank()) {
                    error = requiredFieldErrorMessage
                    return false
                }
            }

        requireView()
            .findViewById<TextInputLayout>(ViewIds.input_applicant_address)
            .apply {
                if (getNormalizedText().isBlank()) {
                    error = requiredFieldErrorMessage
                    return false
                }
            }

        requireView()
            .findViewById<TextInputLayout>(ViewIds.input_defendant_name)
            .apply {
                if (getNormalizedText().isBlank()) {
                    error = requiredFieldErrorMessage
                    return false
                }
            }

        requireView()
            .findViewById<TextInputLayout>(ViewIds.input_defendant_father_name)
            .apply {
                if (getNormalizedText().isBlank()) {
                    error = requiredFieldErrorMessage
                    return false
                }
            }

        requireView()
            .findViewById<TextInputLayout>(ViewIds.input_defendant_job)
            .apply {
                if (getNormalizedText().isBlank()) {
                    error = requiredFieldErrorMessage
                    return false
                }
            }

        requireView()
            .findViewById<TextInputLayout>(ViewIds.input_defendant_address)
            .apply {
                if (getNormalizedText().isBlank()) {
                    error = requiredFieldErrorMessage
                    return false
                }
            }

        requireView()
            .findViewById<TextInputLayout>(ViewIds.input_attachments)
            .apply {
                if (getNormalizedText().isBlank()) {
                    error = requiredFieldErrorMessage
                    return false
                }
            }

        requireView()
            .findViewById<TextInputLayout>(ViewIds.input_petition_subject)
            .apply {
                if (getNormalizedText().isBlank()) {
                    error = requiredFieldErrorMessage
                    return false
                }
            }

        requireView()
            .findViewById<TextInputLayout>(ViewIds.input_phone)
            .apply {
                // The blank case is tested first, so an empty phone reports the required-field
                // message rather than the format message. Only non-blank text reaches the format
                // check.
                when {
                    getNormalizedText().isBlank() -> {
                        error = requiredFieldErrorMessage
                        return false
                    }

                    // The text is converted with toEnglishDigits before isValidPhone, and sendForm
                    // applies the same conversion, so the checked string and the sent string
                    // agree.
                    !getNormalizedText().toEnglishDigits().isValidPhone() -> {
                        error = validFormatErrorMessage
                        return false
                    }
                }
            }

        requireView()
            .findViewById<TextInputLayout>(ViewIds.input_email)
            .apply {
                // Unlike the phone, a blank email falls through the when without returning, so
                // validation continues to the final true.
                when {
                    getNormalizedText().isBlank() -> {
                        // It's okay, the email field is optional.
                    }

                    // A non-blank email must pass isValidEmailAddress. It is checked as normalized
                    // text without the digit conversion that the phone gets.
                    !getNormalizedText().isValidEmailAddress() -> {
                        error = validFormatErrorMessage
                        return false
                    }
                }
            }

        // Reached only when no check above returned false.
        return true
    }

    private fun sendForm() {
        // The coroutine belongs to the view's lifecycleScope. Inputs and the send button are
        // disabled before any value is read, so nothing can change or be sent twice while the
        // request is pending.
        viewLifecycleOwner.lifecycleScope.launch {
            // Freeze inputs.
            setInputsEnabled(false)

            // Each value is read again through getNormalizedText, the same normalization
            // validateInputs checked, so what is sent matches what passed validation. The phone is
            // sent after the same toEnglishDigits conversion used to check it.
            val protestRequest =
                ProtestRequestData.ProtestRequestBuilder()
                    .apply {
                        setApplicantName(
                            requireView().findViewById<TextInputLayout>(
                                ViewIds.input_applicant_name
                            ).getNormalizedText()
                        )
                        setApplicantFatherName(
                            requireView().findViewById<TextInputLayout>(
                                ViewIds.input_applicant_father_name
                            ).getNormalizedText()
                        )
                        setApplicantJob(
                            requireView().findViewById<TextInputLayout>(
                                ViewIds.input_applicant_job
                            ).getNormalizedText()
                        )
                        setApplicantAddress(
                            requireView().findViewById<TextInputLayout>(
                                ViewIds.input_applicant_address
                            ).getNormalizedText()
                        )
                        setDefendantName(
                            requireView().findViewById<TextInputLayout>(
                                ViewIds.input_defendant_name
                            ).getNormalizedText()
                        )
                        setDefendantFatherName(
                            requireView().findViewById<TextInputLayout>(
                                ViewIds.input_defendant_father_name
                            ).getNormalizedText()
                        )
                        setDefendantJob(
                            requireView().findViewById<TextInputLayout>(
                                ViewIds.input_defendant_job
                            ).getNormalizedText()
                        )
                        setDefendantAddress(
                            requireView().findViewById<TextInputLayout>(
                                ViewIds.input_defendant_address
                            ).getNormalizedText()
                        )
                        setAttachments(
                            requireView().findViewById<TextInputLayout>(
                                ViewIds.input_attachments
                            ).getNormalizedText()
                        )
                        setPetitionSubject(
                            requireView().findViewById<TextInputLayout>(
                                ViewIds.input_petition_subject
                            ).getNormalizedText()
                        )
                        setPhone(
                            requireView().findViewById<TextInputLayout>(
                                ViewIds.input_phone
                            ).getNormalizedText().toEnglishDigits()
                        )
                        setEmail(
                            requireView().findViewById<TextInputLayout>(
                                ViewIds.input_email
                            ).getNormalizedText()
                        )
                    }.build()
            // The request is attributed to the name held by UserPreferences at send time, not to
            // any name entered in the form.
            val formRequest =
                FormRequest(
                    UserPreferences.getUserName(),
                    protestRequest
                )

            try {
                // submitForm runs on the IO dispatcher while this coroutine suspends, so the main
                // thread stays free. The code after it resumes on the main dispatcher of
                // lifecycleScope, where views can be touched.
                withContext(Dispatchers.IO) {
                    FormRepository().submitForm(formRequest)
                }
                // Inputs are not re-enabled on success, because the fragment navigates away right
                // after the snackbar is shown.
                showMessage(StringRes.dialog_message_info_request_registered)

                // leave the page if form sent
                findNavController()
                    .navigateUp()
            } catch (ex: CancellationException) {
                // Cancellation, such as the view lifecycle ending while the request is pending, is
                // rethrown. That way it is not reported as a server error, and the later
                // requireView calls are not reached on a destroyed view.
                throw ex
            } catch (ex: Exception) {
                // Every other exception, whatever its cause, is shown as the same
                // server-not-responding message.
                showMessage(StringRes.dialog_message_error_server_not_responding)

                // Unfreeze inputs.
                setInputsEnabled(true)
            }
        }
    }

    /**
     * Toggles the send button and the twelve input layouts by id. This list must match the fields
     * read in validateInputs and sendForm, or a new field would stay editable while a request is
     * pending.
     */
    private fun setInputsEnabled(isEnabled: Boolean) {
        requireView().findViewById<Button>(ViewIds.btn_send).isEnabled = isEnabled
        requireView().findViewById<TextInputLayout>(ViewIds.input_applicant_name).isEnabled = isEnabled
        requireView().findViewById<TextInputLayout>(ViewIds.input_applicant_father_name).isEnabled = isEnabled
        requireView().findViewById<TextInputLayout>(ViewIds.input_applicant_job).isEnabled = isEnabled
        requireView().findViewById<TextInputLayout>(ViewIds.input_applicant_address).isEnabled = isEnabled
        requireView().findViewById<TextInputLayout>(ViewIds.input_defendant_name).isEnabled = isEnabled
        requireView().findViewById<TextInputLayout>(ViewIds.input_defendant_father_name).isEnabled = isEnabled
        requireView().findViewById<TextInputLayout>(ViewIds.input_defendant_job).isEnabled = isEnabled
        requireView().findViewById<TextInputLayout>(ViewIds.input_defendant_address).isEnabled = isEnabled
        requireView().findViewById<TextInputLayout>(ViewIds.input_attachments).isEnabled = isEnabled
        requireView().findViewById<TextInputLayout>(ViewIds.input_petition_subject).isEnabled = isEnabled
        requireView().findViewById<TextInputLayout>(ViewIds.input_phone).isEnabled = isEnabled
        requireView().findViewById<TextInputLayout>(ViewIds.input_email).isEnabled = isEnabled
    }

    /**
     * The snackbar is attached to the root view of the fragment, so this must run while that view
     * exists.
     */
    private fun showMessage(messageResId: Int) {
        requireView().showSnackbar(
            getString(messageResId)
        )
    }

    /**
     * Runs on every onViewCreated, so the dialog appears again each time the view is recreated,
     * for example after returning to this fragment or after a configuration change.
     */
    private fun showServiceCostDialog() {
        val title = getString(StringRes.fragment_title_writing_protest)
        // The screen title is used both as the dialog title and as the first format argument of
        // the cost string, with the literal 200 as its second argument.
        val message =
            getString(
                StringRes.dialog_info_legal_service_cost,
                title,
                200
            )

        // A null listener on the positive button means tapping it only dismisses the dialog. The
        // form underneath is already set up and does not wait on this dialog.
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(StringRes.button_title_continue, null)
            .show()
    }
}
