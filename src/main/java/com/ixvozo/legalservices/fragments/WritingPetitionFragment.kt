/*
 * Collects a petition form, checks it, submits it in the background and reports the result. When
 * the view is created, a cost dialog opens and the send button is wired so that launchSendForm
 * runs only after validateInputs returns true. launchSendForm disables the form with
 * setFormEnabled and builds a FormRequest from the same fields that were validated. It submits the
 * request on the IO dispatcher, then either shows a success message and navigates up, or shows a
 * failure message and re-enables the form. Each method looks its views up again through
 * requireView, so no view reference is kept across view lifecycles.
 */
package com.ixvozo.legalservices.fragments

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.util.getNormalizedText
import app.util.getUserId
import app.util.isValidEmailAddress
import app.util.isValidPhone
import app.util.showSnackbar
import app.util.toEnglishDigits
import app.data.model.FormRequest
import app.data.model.PetitionRequestData
import app.repository.FormRepository
import com.blackOak.ixvozo.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WritingPetitionFragment : Fragment(R.layout.fragment_writing_petition) {
    
    override fun onDestroyView() {
        super.onDestroyView()
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // The checks run on the main thread before anything is sent, so a failing field only shows
        // its error and the button stays enabled.
        requireView().findViewById<Button>(R.id.btn_send).setOnClickListener {
            if (validateInputs())
                launchSendForm()
        }
        
        // The dialog opens every time onViewCreated runs, because nothing records that it was
        // already shown.
        showCostDialog()
    }
    
    /**
     * Fields are checked in layout order and the method returns at the first failure, so at most
     * one field shows an error per click. It returns true only when every required field is
     * non-blank, the phone number is valid and the email, if present, is valid.
     */
    private fun validateInputs(): Boolean {
        
        // Reset error
        requireView().findViewById<ViewGroup>(R.id.layout_form).run {
            // Only direct children of layout_form are cleared here; a TextInputLayout nested
            // deeper keeps its previous error.
            for (i in 0 until childCount)
                getChildAt(i).let {
                    if (it is TextInputLayout)
                        it.error = null
                }
        }
        
        val emptyInputError = getString(R.string.dialog_message_error_empty_input)
        val invalidInputError = getString(R.string.dialog_message_error_invalid_input_format)
        
        // Check if fields are empty
        requireView().findViewById<TextInputLayout>(R.id.input_applicant_name).let {
            // Emptiness is judged on the text after getNormalizedText, so a value that is blank
            // after normalization counts as empty.
            if (it.getNormalizedText().isBlank()) {
                it.error = emptyInputError
                return false
            }
        }
        requireView().findViewById<TextInputLayout>(R.id.input_applicant_father_name).let {
            if (it.getNormalizedText().isBlank()) {
                it.error = emptyInputError
                return false
            }
        }
        requireView().findViewById<TextInputLayout>(R.id.input_applicant_job).let {
            if (it.getNormalizedText().isBlank()) {
                it.error = emptyInputError
                return false
            }
        }
        requireView().findViewById<TextInputLayout>(R.id.input_applicant_address).let {
            if (it.getNormalizedText().isBlank()) {
                it.error = emptyInputError
                return false
            }
        }
        requireView().findViewById<TextInputLayout>(R.id.input_defendant_name).let {
            if (it.getNormalizedText().isBlank()) {
                it.error = emptyInputError
                return false
            }
        }
        requireView().findViewById<TextInputLayout>(R.id.input_defendant_father_name).let {
            if (it.getNormalizedText().isBlank()) {
                it.error = emptyInputError
                return false
            }
        }
        requireView().findViewById<TextInputLayout>(R.id.input_defendant_job).let {
            if (it.getNormalizedText().isBlank()) {
                it.error = emptyInputError
                return false
            }
        }
        requireView().findViewById<TextInputLayout>(R.id.input_defendant_address).let {
            if (it.getNormalizedText().isBlank()) {
                it.error = emptyInputError
                return false
            }
        }
        requireView().findViewById<TextInputLayout>(R.id.input_attachments).let {
            if (it.getNormalizedText().isBlank()) {
                it.error = emptyInputError
                return false
            }
        }
        requireView().findViewById<TextInputLayout>(R.id.input_petition_subject).let {
            if (it.getNormalizedText().isBlank()) {
                it.error = emptyInputError
                return false
            }
        }
        // Phone is required. Blank input gets the empty-input error; otherwise the text goes
        // through toEnglishDigits before isValidPhone, the same conversion applied when the value
        // is sent.
        requireView().findViewById<TextInputLayout>(R.id.input_phone).let {
            if (it.getNormalizedText().isBlank()) {
                it.error = emptyInputError
                return false
            }
            if (!it.getNormalizedText().toEnglishDigits().isValidPhone()) {
                it.error = invalidInputError
                return false
            }
        }
        // Email is optional: blank text passes, and only non-blank text is checked with
        // isValidEmailAddress. No digit conversion is applied to it, either here or when it is
        // sent.
        requireView().findViewById<TextInputLayout>(R.id.input_email).let {
            if (!it.getNormalizedText().isBlank())
                if (!it.getNormalizedText().isValidEmailAddress()) {
                    it.error = invalidInputError
                    return false
                }
        }
        
        return true
    }
    
    private fun launchSendForm() {
        
        // The coroutine runs in the view's lifecycleScope, so it is cancelled when the
        // view is destroyed and never touches the view after it is gone.
        viewLifecycleOwner.lifecycleScope.launch {
            
            // The form is disabled before the first suspension point, so a second click cannot
            // start a second submission while this one is in flight.
            setFormEnabled(false)
            
            // The values are read again inside the coroutine, and they match what validateInputs
            // checked because the inputs were just disabled.
            val newRequest = FormRequest(
                getUserId(),
                PetitionRequestData.PetitionRequestBuilder().run {
                    setApplicantName(requireView().findViewById<TextInputLayout>(R.id.input_applicant_name).getNormalizedText())
                    setApplicantFatherName(requireView().findViewById<TextInputLayout>(R.id.input_applicant_father_name).getNormalizedText())
                    setApplicantJob(requireView().findViewById<TextInputLayout>(R.id.input_applicant_job).getNormalizedText())
                    setApplicantAddress(requireView().findViewById<TextInputLayout>(R.id.input_applicant_address).getNormalizedText())
                    setDefendantName(requireView().findViewById<TextInputLayout>(R.id.input_defendant_name).getNormalizedText())
                    setDefendantFatherName(requireView().findViewById<TextInputLayout>(R.id.input_defendant_father_name).getNormalizedText())
                    setDefendantJob(requireView().findViewById<TextInputLayout>(R.id.input_defendant_job).getNormalizedText())
                    setDefendantAddress(requireView().findViewById<TextInputLayout>(R.id.input_defendant_address).getNormalizedText())
                    setAttachments(requireView().findViewById<TextInputLayout>(R.id.input_attachments).getNormalizedText())
                    setPetitionSubject(requireView().findViewById<TextInputLayout>(R.id.input_petition_subject).getNormalizedText())
                    // The phone number is converted the same way as in validation, so the value
                    // sent is the one that passed isValidPhone.
                    setPhone(requireView().findViewById<TextInputLayout>(R.id.input_phone).getNormalizedText().toEnglishDigits())
                    setEmail(requireView().findViewById<TextInputLayout>(R.id.input_email).getNormalizedText())
                    build()
                }
            )
            
            try {
                // The coroutine suspends until submitForm returns or throws on the IO dispatcher,
                // and the steps after it run back on the main thread.
                withContext(Dispatchers.IO) {
                    FormRepository().submitForm(newRequest)
                }
                showMessage(R.string.dialog_message_info_request_registered)
                // On success the form stays disabled, since the fragment navigates away.
                findNavController().navigateUp()
            } catch (e: CancellationException) {
                throw e
            } catch (ignore: Exception) {
                // Any other exception shows a generic server message and re-enables the form, so
                // the user can retry with the entered values still in place.
                showMessage(R.string.dialog_message_error_server_not_responding)
                setFormEnabled(true)
            }
        }
    }
    
    /**
     * The send button is toggled together with the inputs, so the disabled state also blocks new
     * submissions.
     */
    private fun setFormEnabled(state: Boolean) {
        requireView().findViewById<Button>(R.id.btn_send).isEnabled = state
        requireView().findViewById<TextInputLayout>(R.id.input_applicant_name).isEnabled = state
        requireView().findViewById<TextInputLayout>(R.id.input_applicant_father_name).isEnabled = state
        requireView().findViewById<TextInputLayout>(R.id.input_applicant_job).isEnabled = state
        requireView().findViewById<TextInputLayout>(R.id.input_applicant_address).isEnabled = state
        requireView().findViewById<TextInputLayout>(R.id.input_defendant_name).isEnabled = state
        requireView().findViewById<TextInputLayout>(R.id.input_defendant_father_name).isEnabled = state
        requireView().findViewById<TextInputLayout>(R.id.input_defendant_job).isEnabled = state
        requireView().findViewById<TextInputLayout>(R.id.input_defendant_address).isEnabled = state
        requireView().findViewById<TextInputLayout>(R.id.input_attachments).isEnabled = state
        requireView().findViewById<TextInputLayout>(R.id.input_petition_subject).isEnabled = state
        requireView().findViewById<TextInputLayout>(R.id.input_phone).isEnabled = state
        requireView().findViewById<TextInputLayout>(R.id.input_email).isEnabled = state
    }
    
    private fun showMessage(@StringRes messageResId: Int) {
        // requireView throws when there is no view; the callers here run only from the click
        // handler or the view-scoped coroutine.
        requireView().showSnackbar(this.getString(messageResId))
    }
    
    private fun showCostDialog() {
        // The title string is labelled Dialog so that, inside the builder's scope, this@Dialog
        // still refers to it for both the dialog title and the first format argument.
        getString(R.string.fragment_title_writing_petition).run Dialog@{
            MaterialAlertDialogBuilder(requireContext()).run {
                this.setTitle(this@Dialog)
                // The message comes from dialog_info_legal_service_cost, with the title as the
                // first argument and the literal 200 as the second.
                setMessage(getString(
                    R.string.dialog_info_legal_service_cost,
                    this@Dialog,
                    200
                ))
                // A null listener means the continue button only dismisses the dialog.
                setPositiveButton(R.string.button_title_continue, null)
                show()
            }
        }
    }
}
