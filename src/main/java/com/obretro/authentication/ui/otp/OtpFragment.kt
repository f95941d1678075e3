/*
 * Runs the one-time-code screen: a countdown keeps the resend button disabled, the validate button
 * submits a five-character code, and the edit-phone button clears the OTP flag and goes back to
 * registration. remainingMillis is shared by the timer ticks, the saved-state bundle and
 * onDestroyView, which writes it to OtpPreferences. Each network call runs in lifecycleScope,
 * disables input and loops a loading animation. It then plays a one-shot success or failure
 * animation whose end callback either restores the looping code animation or leaves the flow.
 * CancellationException is rethrown so a cancelled coroutine is not reported as a server error.
 */
package com.obretro.authentication.ui.otp

import android.animation.Animator
import android.os.Bundle
import android.os.CountDownTimer
import android.text.format.DateUtils
import android.view.View
import android.view.animation.Animation
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.blackOak.ixvozo.R
import app.otp.OtpPreferences
import app.repository.AccountRepository
import app.util.AppIntents
import app.util.UserPreferences
import app.util.getNormalizedText
import app.util.showSnackbar
import app.util.toEnglishDigits
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.textfield.TextInputLayout
import java.io.IOException
import java.net.HttpURLConnection
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

class OtpFragment : Fragment(R.layout.fragment_otp) {
    private val viewModelProvider: OtpFragmentArgs by navArgs()
    private lateinit var timer: CountDownTimer
    /**
     * Two minutes in milliseconds; onViewCreated replaces it before the first countdown starts.
     */
    private var remainingMillis: Long = 120000L

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Takes the starting time from the navigation args on first creation, and otherwise resumes
        // from the remaining time kept by this fragment or its saved state.
        remainingMillis = savedInstanceState?.getLong("remaining_millis", getViewModel().remainingTime)
            ?: if (::timer.isInitialized) remainingMillis else getViewModel().remainingTime
        // startCountDown cancels any timer left from an earlier view before building a new one.
        startCountDown(remainingMillis)
        requireView().findViewById<TextView>(R.id.txt_otp_sent).text =
            resources.getString(R.string.dialog_message_info_otp_sent, getViewModel().phone)

        // The request is sent only when validateInput accepts the code; that check also sets or
        // clears the field error.
        requireView().findViewById<Button>(R.id.btn_validate).setOnClickListener {
            if (validateInput()) {
                sendRequest()
            }
        }
        requireView().findViewById<Button>(R.id.btn_resend_code).setOnClickListener {
            retryRequest(getViewModel().phone)
        }
        requireView().findViewById<Button>(R.id.btn_edit_phone).setOnClickListener {
            OtpPreferences.setOtpActive(false)
            findNavController().navigate(R.id.otp_to_register)
        }
    }

    private fun getViewModel(): OtpFragmentArgs {
        return viewModelProvider
    }

    private fun showMessage(messageResId: Int) {
        val message = getString(messageResId)
        showSnackbar(message)
    }

    private fun startCountDown(millisInFuture: Long) {
        // Cancelling first stops an older timer from still ticking and overwriting remainingMillis
        // alongside the new one.
        if (::timer.isInitialized) timer.cancel()
        timer =
            object : CountDownTimer(millisInFuture, 1000L) {
                override fun onTick(millisUntilFinished: Long) {
                    updateResendText(millisUntilFinished)
                    // Keeping this in step with the timer means onSaveInstanceState and
                    // onDestroyView store the current remainder, not the starting value.
                    remainingMillis = millisUntilFinished
                }

                override fun onFinish() {
                    setResendEnabled(true)
                }
            }
        // Resend stays disabled until onFinish enables it and restores its label.
        setResendEnabled(false)
        timer.start()
    }

    private fun updateResendText(millis: Long) {
        // formatElapsedTime takes seconds, so 95000 ms becomes 95 s and is shown as 01:35.
        val formattedTime =
            DateUtils.formatElapsedTime(millis / 1000L)
        // The lookups are null-safe, so a tick that arrives while there is no view changes
        // nothing.
        view?.findViewById<Button>(R.id.btn_resend_code)?.text =
            getString(R.string.label_text_resend_remaining_time, formattedTime)
    }

    private fun setResendEnabled(boolean: Boolean) {
        view?.findViewById<Button>(R.id.btn_resend_code)?.isEnabled = boolean
        if (boolean) {
            view?.findViewById<Button>(R.id.btn_resend_code)?.text =
                getString(R.string.button_title_resend)
        }
    }

    private fun retryRequest(phone: String) = lifecycleScope.launch {
        setInputEnabled(false)
        playLoopAnimation(R.raw.loading)
        // A non-200 status is turned into an IOException, so it takes the same failure path as a
        // network error.
        runCatching {
            val response = AccountRepository().register(
                phone,
                0,
                "myket"
            )
            if (response.statusCode == HttpURLConnection.HTTP_OK) {
                showAnimation(R.raw.checked_done) { playLoopAnimation(R.raw.otp) }
                // After a successful resend, both the stored and the running countdown restart at
                // two minutes.
                OtpPreferences.setOtpRemainingTime(120000L)
                startCountDown(120000L)
            } else {
                throw IOException()
            }
        }.onFailure {
            // Rethrowing lets the coroutine end normally when its scope is cancelled, without
            // showing the error snackbar.
            if (it is CancellationException) throw it
            showMessage(R.string.dialog_message_error_server_not_responding)
            showAnimation(R.raw.fail) { playLoopAnimation(R.raw.otp) }
        }
        // Input is re-enabled after both success and failure.
        setInputEnabled(true)
    }

    private fun sendRequest() = lifecycleScope.launch {
        setInputEnabled(false)
        playLoopAnimation(R.raw.loading)

        val input = requireView().findViewById<TextInputLayout>(R.id.input_code)
        val code = input.getNormalizedText().toEnglishDigits()
        try {
            val response = AccountRepository().checkOtp(
                code,
                getViewModel().phone,
                UserPreferences.getFcmToken()
            )
            // The server's message is shown before its status is checked. That status comes from
            // the response body, not the HTTP status.
            showSnackbar(response.body.message)
            if (response.body.statusCode == HttpURLConnection.HTTP_OK) {
                // On success, the phone is stored as the user name and the user is marked logged
                // in. The flow is left only after the success animation ends.
                UserPreferences.saveUserName(getViewModel().phone, context)
                UserPreferences.setLoggedIn(true)
                OtpPreferences.setOtpActive(false)
                showAnimation(R.raw.checked_done) { exitFlow() }
            } else {
                throw IOException()
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // Only the failure path re-enables input; on success the controls stay disabled while
            // the activity exits.
            setInputEnabled(true)
            showAnimation(R.raw.fail) { playLoopAnimation(R.raw.otp) }
        }
    }

    private fun validateInput(): Boolean {
        requireView().findViewById<TextInputLayout>(R.id.input_code).error = null
        val input = requireView().findViewById<TextInputLayout>(R.id.input_code).getNormalizedText()
        // Length is checked on the normalized text before digit conversion; for example, a
        // four-character entry shows the error and returns false.
        if (input.length != 5) {
            requireView().findViewById<TextInputLayout>(R.id.input_code).error =
                getString(R.string.dialog_message_error_invalid_input)
            return false
        }
        return true
    }

    private fun setInputEnabled(boolean: Boolean) {
        requireView().findViewById<TextInputLayout>(R.id.input_code).isEnabled = boolean
        requireView().findViewById<Button>(R.id.btn_validate).isEnabled = boolean
        requireView().findViewById<Button>(R.id.btn_edit_phone).isEnabled = boolean
    }

    private fun exitFlow() {
        startActivity(AppIntents.instance.createOpenAppIntent())
        activity?.finish()
    }

    private fun showSnackbar(message: String) {
        requireView().showSnackbar(message)
    }

    private fun showAnimation(res: Int, onEnd: () -> Unit) {
        val animationView = requireView().findViewById<LottieAnimationView>(R.id.animation_view)
        animationView.setAnimation(res)
        animationView.repeatCount = 0
        // The listener removes itself on end or cancel, so later animations on this shared view do
        // not run an old onEnd.
        animationView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator?) {

            }

            override fun onAnimationEnd(p0: Animator?) {
                p0?.removeListener(this)
                onEnd()
            }

            override fun onAnimationCancel(p0: Animator?) {
                p0?.removeListener(this)
            }

            override fun onAnimationRepeat(p0: Animator?) {

            }

        })
        animationView.playAnimation()
    }

    private fun playLoopAnimation(res: Int) {
        val animationView = requireView().findViewById<LottieAnimationView>(R.id.animation_view)
        animationView.setAnimation(res)
        // The animation repeats until another call replaces it on the same view.
        animationView.repeatCount = Animation.INFINITE
        animationView.playAnimation()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // onViewCreated reads the value back under the same key when the fragment is recreated.
        outState.putLong("remaining_millis", remainingMillis)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The remaining time is written to OtpPreferences, and the timer stops so it no longer
        // ticks after the view is gone.
        OtpPreferences.setOtpRemainingTime(remainingMillis)
        timer.cancel()
    }
}
