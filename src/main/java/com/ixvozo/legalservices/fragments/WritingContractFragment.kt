/*
 * Collects a contract-writing request from a form of text fields and submits it to a form
 * repository. When the view is created, the screen shows an informational dialog and wires the
 * send button. Each click first runs validation, which checks the fields in a fixed order. Only if
 * every check passes does it launch a coroutine that disables the form, builds the request, wraps
 * it with the stored user name and submits it off the main thread. On success the screen shows a
 * snackbar and pops itself off the back stack; on any exception it shows an error snackbar and
 * re-enables the form for a retry.
 */
package com.ixvozo.legalservices.fragments

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.core.view.forEach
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
import app.data.model.WritingContractRequest
import app.repository.FormRepository
import com.blackOak.ixvozo.R.layout as LayoutRes
import com.blackOak.ixvozo.R.string as StringRes
import app.ids2.ViewIds
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WritingContractFragment : Fragment(LayoutRes.fragment_writing_contract) {

    /**
     * Returns true only when every check passes, marking at most one field with an error. Because
     * each check returns at its first failure, an empty name together with a bad phone marks only
     * the name field.
     */
    private fun validateInputs(): Boolean {
        val formLayout = requireView().findViewById<LinearLayout>(ViewIds.layout_form)
        // Clears errors left by the previous attempt, but only on direct children of the form
        // layout that are TextInputLayouts. Fields nested deeper keep their old error.
        formLayout.forEach { if (it is TextInputLayout) it.error = null }
        val msgEmpty = getString(StringRes.dialog_message_error_empty_input)
        val msgFormat = getString(StringRes.dialog_message_error_invalid_input_format)

        if (requireView().findViewById<TextInputLayout>(ViewIds.input_name).getNormalizedText().isBlank()) {
            (requireView().findViewById(ViewIds.input_name) as TextInputLayout).error = msgEmpty
            return false
        }
        if (requireView().findViewById<TextInputLayout>(ViewIds.input_activity_type).getNormalizedText().isBlank()) {
            (requireView().findViewById(ViewIds.input_activity_type) as TextInputLayout).error = msgEmpty
            return false
        }
        if (requireView().findViewById<TextInputLayout>(ViewIds.input_address).getNormalizedText().isBlank()) {
            (requireView().findViewById(ViewIds.input_address) as TextInputLayout).error = msgEmpty
            return false
        }
        if (requireView().findViewById<TextInputLayout>(ViewIds.input_contract_type).getNormalizedText().isBlank()) {
            (requireView().findViewById(ViewIds.input_contract_type) as TextInputLayout).error = msgEmpty
            return false
        }
        if (requireView().findViewById<TextInputLayout>(ViewIds.input_contract_subject).getNormalizedText().isBlank()) {
            (requireView().findViewById(ViewIds.input_contract_subject) as TextInputLayout).error = msgEmpty
            return false
        }
        if (requireView().findViewById<TextInputLayout>(ViewIds.input_contract_value).getNormalizedText().isBlank()) {
            (requireView().findViewById(ViewIds.input_contract_value) as TextInputLayout).error = msgEmpty
            return false
        }
        // toLongOrNull yields null for text such as "12a" and also for values beyond the Long
        // range, such as a 20-digit number. Either case is reported as a format error rather than
        // crashing later in sendForm, whose toLong call relies on this check having passed.
        if (requireView().findViewById<TextInputLayout>(ViewIds.input_contract_value).getNormalizedText().toEnglishDigits().toLongOrNull() == null) {
            (requireView().findViewById(ViewIds.input_contract_value) as TextInputLayout).error = msgFormat
            return false
        }
        if (requireView().findViewById<TextInputLayout>(ViewIds.input_phone).getNormalizedText().isBlank()) {
            (requireView().findViewById(ViewIds.input_phone) as TextInputLayout).error = msgEmpty
            return false
        }
        // The phone is converted by toEnglishDigits before isValidPhone sees it, matching the
        // value that sendForm stores.
        if (!requireView().findViewById<TextInputLayout>(ViewIds.input_phone).getNormalizedText().toEnglishDigits().isValidPhone()) {
            (requireView().findViewById(ViewIds.input_phone) as TextInputLayout).error = msgFormat
            return false
        }
        // E-mail is optional; only its format is checked when given
        if (!requireView().findViewById<TextInputLayout>(ViewIds.input_email).getNormalizedText().isBlank()) {
            if (!requireView().findViewById<TextInputLayout>(ViewIds.input_email).getNormalizedText().isValidEmailAddress()) {
                (requireView().findViewById(ViewIds.input_email) as TextInputLayout).error = msgFormat
                return false
            }
        }

        return true
    }

    /**
     * Must run only after validateInputs returns true, since building the request parses the
     * contract value with toLong, which throws on text that the validation would have rejected.
     */
    private fun sendForm() {
        // lifecycleScope cancels this coroutine when the fragment is destroyed. Its body runs on
        // the main thread except for the block passed to withContext.
        lifecycleScope.launch {
            // Disabling the button and fields before building the request prevents a second
            // submission while this one is in flight. The fields are read after this point, so
            // they are not lost.
            setInputsEnabled(false)
            val request = WritingContractRequest.WritingContractRequestBuilder()
                .setName(requireView().findViewById<TextInputLayout>(ViewIds.input_name).getNormalizedText())
                .setActivityType(requireView().findViewById<TextInputLayout>(ViewIds.input_activity_type).getNormalizedText())
                .setAddress(requireView().findViewById<TextInputLayout>(ViewIds.input_address).getNormalizedText())
                .setContractType(requireView().findViewById<TextInputLayout>(ViewIds.input_contract_type).getNormalizedText())
                .setContractSubject(requireView().findViewById<TextInputLayout>(ViewIds.input_contract_subject).getNormalizedText())
                .setContractValue(requireView().findViewById<TextInputLayout>(ViewIds.input_contract_value).getNormalizedText().toEnglishDigits().toLong())
                .setPhone(requireView().findViewById<TextInputLayout>(ViewIds.input_phone).getNormalizedText().toEnglishDigits())
                .setEmail(requireView().findViewById<TextInputLayout>(ViewIds.input_email).getNormalizedText())
                .build()
            // The built request is paired with the user name read from UserPreferences at send
            // time.
            val formRequest = FormRequest(UserPreferences.getUserName(), request)
            try {
                // The repository call runs on Dispatchers.IO so it does not block the UI thread.
                withContext(Dispatchers.IO) { FormRepository().submitFormH(formRequest) }
                // The view can be destroyed while the call is pending. Returning here avoids
                // requireView and findNavController failing on a detached fragment.
                if (view == null) return@launch
                showSnackbar(StringRes.dialog_message_info_request_registered)
                // On success the inputs are left disabled, because the screen is leaving the back
                // stack.
                findNavController().popBackStack()
            } catch (ex: Exception) {
                if (view == null) return@launch
                showSnackbar(StringRes.dialog_message_error_server_not_responding)
                setInputsEnabled(true)
            }
        }
    }

    /**
     * Toggles the send button and all eight input layouts together, so the form is never left
     * partly locked.
     */
    private fun setInputsEnabled(enabled : Boolean) {
        requireView().findViewById<Button>(ViewIds.btn_send).isEnabled = enabled
        requireView().findViewById<TextInputLayout>(ViewIds.input_name).isEnabled = enabled
        requireView().findViewById<TextInputLayout>(ViewIds.input_activity_type).isEnabled = enabled
        requireView().findViewById<TextInputLayout>(ViewIds.input_address).isEnabled = enabled
        requireView().findViewById<TextInputLayout>(ViewIds.input_contract_type).isEnabled = enabled
        requireView().findViewById<TextInputLayout>(ViewIds.input_contract_subject).isEnabled = enabled
        requireView().findViewById<TextInputLayout>(ViewIds.input_contract_value).isEnabled = enabled
        requireView().findViewById<TextInputLayout>(ViewIds.input_phone).isEnabled = enabled
        requireView().findViewById<TextInputLayout>(ViewIds.input_email).isEnabled = enabled
    }

    /**
     * Resolves the string resource and passes the text to the View extension of the same name.
     */
    private fun showSnackbar(messageResId: Int) {
        val message = getString(messageResId)
        requireView().showSnackbar(message)
    }

    /**
     * The dialog message is formatted with the screen title and the fixed value 500 as its two
     * arguments. The positive button has no listener, so it only dismisses the dialog.
     */
    private fun showCostDialog() {
        val title = getString(StringRes.fragment_title_writing_contract)
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(title)
            .setMessage(getString(StringRes.dialog_info_legal_service_cost, title, 500))
            .setPositiveButton(StringRes.button_title_continue, null)
            .show()
    }

    /**
     * onViewCreated runs each time the view is recreated, so the cost dialog reappears then too.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<Button>(ViewIds.btn_send).setOnClickListener {
            if (validateInputs()) {
                sendForm()
            }
        }
        showCostDialog()

    }

}
