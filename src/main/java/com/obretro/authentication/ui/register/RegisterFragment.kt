/*
 * Takes a phone number, validates it and sends a registration request, then on success saves the
 * number for OTP and opens the verification screen. A register tap reads the field, normalizes it
 * and converts its digits before validating. sendRequest disables the form and plays a looping
 * loading animation while the repository call runs on the IO dispatcher. A 200 status plays a done
 * animation and navigates after two seconds. Any other status, or any exception other than
 * cancellation, re-enables the form and plays a fail animation that gives way to a looping profile
 * animation.
 */
package com.obretro.authentication.ui.register

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.otp.OtpPreferences
import app.repository.AccountRepository
import app.util.AppIntents
import app.util.getNormalizedText
import app.util.isValidMobilePhone
import app.util.normalizePhoneNumber
import app.util.showSnackbar
import app.util.toEnglishDigits
import com.blackOak.ixvozo.R
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RegisterFragment : Fragment(R.layout.fragment_register) {

    private val args: RegisterFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<Button>(R.id.btn_register).setOnClickListener {
            // Digits are converted after text normalization, so the validator sees the converted
            // form; an invalid number sends no request.
            val phone = requireView().findViewById<TextInputLayout>(R.id.input_phone).getNormalizedText().toEnglishDigits()
            if (phone.isPhoneValid()) {
                sendRequest(phone)
            }

        }

        // With showMessage set, the login error snackbar appears once, when the view is created.
        if (args.showMessage) {
            showMessageRes(R.string.dialog_message_error_login)
        }
        requireView().findViewById<TextView>(R.id.tv_terms).setOnClickListener {
            // runCatching swallows any exception from startActivity, such as no app being able to
            // open the intent, so a tap never crashes the screen.
            runCatching {
                startActivity(AppIntents.instance.createWebsiteIntent())
            }
        }
    }

    private fun CharSequence.isPhoneValid(): Boolean {
        // Clearing the error first keeps a stale message from staying on a number that is now
        // valid.
        requireView().findViewById<TextInputLayout>(R.id.input_phone).error = null
        if (!toString().isValidMobilePhone()) {
            requireView().findViewById<TextInputLayout>(R.id.input_phone).error = getString(R.string.dialog_message_error_invalid_input_format)
            return false
        }
        return true
    }

    private fun sendRequest(phone: String) {
        lifecycleScope.launch {

            // Disabling the form during the request keeps a second tap from starting a parallel
            // registration.
            setFormEnabled(false)
            playAnimation(R.raw.loading, playRepeat = true)
            // The request, OTP preferences and the verify screen all get the normalized number, so
            // otpCheck, resend and the saved user name match the phone that was registered.
            val normalizedPhone = phone.normalizePhoneNumber()
            try {
                val response =
                    withContext(Dispatchers.IO) {
                        AccountRepository().register(normalizedPhone, 0, "myket")
                    }
                showSnackbar(response.message)
                when (response.statusCode) {
                    200 -> {
                        playAnimation(R.raw.checked_done, playRepeat = false)
                        OtpPreferences.setOtpPhone(normalizedPhone)
                        OtpPreferences.setOtpActive(true)
                        // Handler() binds to the current thread's looper, the main thread here.
                        // The 2000 ms delay lets the done animation play before the OTP screen
                        // opens with 120000L and the normalized number.
                        Handler().postDelayed({
                            findNavController().navigate(RegisterFragmentDirections.actionRegisterToOtp(
                                120000L, normalizedPhone
                            ))
                        }, 2000)
                    }

                    // Throwing here sends status 110 and any other non-200 status through the
                    // same failure handling as a network error.
                    else -> {
                        throw IllegalStateException("Failed")
                    }
                }
            } catch (ex: CancellationException) {
                throw ex
            } catch (ex: Exception) {
                setFormEnabled(true)
                playAnimation(R.raw.fail, playRepeat = false)
                // After 2000 ms the one-shot fail animation is replaced by the looping profile
                // animation.
                Handler().postDelayed({
                    playAnimation(R.raw.profile, playRepeat = true)
                }, 2000)
            }
        }
    }

    /**
     * The button, the phone field and the terms link are always toggled together, so the terms
     * link can't be opened mid-request either.
     */
    private fun setFormEnabled(enabled: Boolean) {
        requireView().findViewById<Button>(R.id.btn_register).isEnabled = enabled
        requireView().findViewById<TextInputLayout>(R.id.input_phone).isEnabled = enabled
        requireView().findViewById<TextView>(R.id.tv_terms).isEnabled = enabled
    }

    private fun playAnimation(res: Int, playRepeat: Boolean) {
        requireView().findViewById<LottieAnimationView>(R.id.animation_view).apply {
            setAnimation(res)
            // INFINITE loops the animation until another one is set; 0 plays it once.
            repeatCount = if (playRepeat) LottieDrawable.INFINITE else 0
            playAnimation()
        }
    }

    private fun showMessageRes(@StringRes message: Int) {
        showSnackbar(getString(message))
    }

    private fun showSnackbar(message: String) {
        requireView().showSnackbar(message)
    }
}
