/*
 * Collects a phone counseling request from a form, checks it, sends it to get a bill and opens the
 * bill screen. onViewCreated sets the time slider to its start value and wires the send button,
 * which runs validateForm and calls sendForm only when validation passes. sendForm disables the
 * form through setFormEnabled and fetches the bill off the main thread via FormRepository. It then
 * either navigates with the result or shows a snackbar and re-enables the form. Every read goes
 * straight to the views by id, and the fragment keeps no fields of its own.
 */
package com.ixvozo.consultancy.fragments

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.view.forEach
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.blackOak.ixvozo.R
import com.ixvozo.consultancy.models.PhoneCounselingBill
import com.google.android.material.slider.Slider
import com.google.android.material.textfield.TextInputLayout
import app.data.model.FormRequest
import app.data.model.PhoneCounselingRequest
import app.repository.FormRepository
import app.util.UserPreferences
import app.util.getNormalizedText
import app.util.isValidEmailAddress
import app.util.isValidPhone
import app.util.showSnackbar
import app.util.toEnglishDigits
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PhoneCounselingFragment : Fragment(R.layout.fragment_phone_counseling) {
    /**
     * Checks fields in order and stops at the first failure, so only that field gets an error
     * message; returns true when every check it reaches passes. A filled e-mail must be
     * well-formed, and then the phone is not checked; a blank e-mail makes the phone required and
     * valid instead.
     */
    private fun validateForm(): Boolean {
        // Clear previous errors
        requireView().findViewById<LinearLayout>(R.id.layout_form)
            .forEach {
                // Only TextInputLayout children directly inside layout_form are cleared; other
                // views are skipped.
                if (it is TextInputLayout)
                    it.error = null
            }

        val errorEmptyMessage = getString(R.string.dialog_message_error_empty_input)
        val errorInvalidFormatMessage = getString(R.string.dialog_message_error_invalid_input_format)

        // Name
        if (requireView().findViewById<TextInputLayout>(R.id.input_name)
                .getNormalizedText().isBlank()
        ) {
            requireView().findViewById<TextInputLayout>(R.id.input_name).error =
                errorEmptyMessage
            return false
        }
        // E-mail or phone number
        if (!requireView().findViewById<TextInputLayout>(R.id.input_email)
                .getNormalizedText().isBlank()
        ) {
            if (!requireView().findViewById<TextInputLayout>(R.id.input_email)
                    .getNormalizedText().isValidEmailAddress()
            ) {
                requireView().findViewById<TextInputLayout>(R.id.input_email).error =
                    errorInvalidFormatMessage
                return false
            }
        } else {
            if (requireView().findViewById<TextInputLayout>(R.id.input_phone)
                    .getNormalizedText().isBlank()
            ) {
                requireView().findViewById<TextInputLayout>(R.id.input_phone).error =
                    errorEmptyMessage
                return false
            }
            // Digits go through toEnglishDigits before the check, matching how sendForm sends the
            // phone, so a number typed with other digit forms can still pass.
            if (!requireView().findViewById<TextInputLayout>(R.id.input_phone)
                    .getNormalizedText().toEnglishDigits().isValidPhone()
            ) {
                requireView().findViewById<TextInputLayout>(R.id.input_phone).error =
                    errorInvalidFormatMessage
                return false
            }
            // Subject
            if (requireView().findViewById<TextInputLayout>(R.id.input_subject)
                    .getNormalizedText()
                    .isBlank()
            ) {
                requireView().findViewById<TextInputLayout>(R.id.input_subject).error =
                    errorEmptyMessage
                return false
            }
        }
        return true
    }

    private fun sendForm() {
        // The coroutine is tied to the view lifecycle, so it is cancelled when the view is
        // destroyed rather than touching views that no longer exist.
        viewLifecycleOwner.lifecycleScope.launch {
            // Disabling first keeps further taps on send from starting a second request while this
            // one runs.
            setFormEnabled(false)

            val consultancyRequest = PhoneCounselingRequest.PhoneCounselingRequestBuilder().apply {
                setName(requireView().findViewById<TextInputLayout>(R.id.input_name)
                    .getNormalizedText())
                setEmail(requireView().findViewById<TextInputLayout>(R.id.input_email)
                    .getNormalizedText())
                setPhone(requireView().findViewById<TextInputLayout>(R.id.input_phone)
                    .getNormalizedText().toEnglishDigits())
                setSubject(requireView().findViewById<TextInputLayout>(R.id.input_subject)
                    .getNormalizedText())
                // The slider's float value is truncated, for example 12.7 becomes 12.
                setTime(requireView().findViewById<Slider>(R.id.np_time).value.toInt())
            }.build()
            val formRequest = FormRequest(
                UserPreferences.getUserName(),
                consultancyRequest
            )

            try {
                // The repository call runs on the IO dispatcher; the coroutine resumes on the main
                // thread for building the bill, navigating and updating views.
                val billDto = withContext(Dispatchers.IO) {
                    FormRepository().getPhoneCounselingBill(formRequest)
                }
                val bill = PhoneCounselingBill(billDto, consultancyRequest)
                // On success the form is left disabled, since the user leaves this screen.
                findNavController().navigate(
                    PhoneCounselingFragmentDirections.toBill(bill)
                )
            } catch (e: CancellationException) {
                // Rethrown so that cancellation from a destroyed view is not reported as a server
                // error by the catch below.
                throw e
            } catch (e: Exception) {
                // Any other exception from the request, the bill or navigation lands here and
                // re-enables the form so the user can retry.
                showMessage(R.string.dialog_message_error_server_not_responding)
                setFormEnabled(true)
            }
        }
    }

    /**
     * Covers the send button, all four text inputs and the slider, so nothing can be edited while
     * a request is in flight.
     */
    private fun setFormEnabled(isEnabled: Boolean) {
        requireView().findViewById<Button>(R.id.btn_send).isEnabled = isEnabled
        requireView().findViewById<TextInputLayout>(R.id.input_name).isEnabled = isEnabled
        requireView().findViewById<TextInputLayout>(R.id.input_email).isEnabled = isEnabled
        requireView().findViewById<TextInputLayout>(R.id.input_phone).isEnabled = isEnabled
        requireView().findViewById<TextInputLayout>(R.id.input_subject).isEnabled = isEnabled
        requireView().findViewById<Slider>(R.id.np_time).isEnabled = isEnabled
    }

    private fun setupTimeSlider() {
        // Keeps the label in step with the slider, showing the value as a whole number.
        requireView().findViewById<Slider>(R.id.np_time).addOnChangeListener { _, value, _ ->
            requireView().findViewById<TextView>(R.id.tv_consultancy_time).text =
                getString(R.string.label_time_unit, value.toInt())
        }
        // The label is also set directly below so it shows 10 even when assigning the value fires
        // no change listener.
        requireView().findViewById<Slider>(R.id.np_time).value = 10f
        requireView().findViewById<TextView>(R.id.tv_consultancy_time).text =
            getString(R.string.label_time_unit, 10)
    }

    private fun showMessage(@StringRes messageResId: Int) {
        val message = getString(messageResId)
        requireView().showSnackbar(message)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTimeSlider()
        // sendForm runs only after validateForm passes, so the request is never built from input
        // that failed a check.
        requireView().findViewById<Button>(R.id.btn_send).setOnClickListener {
            if (validateForm())
                sendForm()
        }
    }
}
