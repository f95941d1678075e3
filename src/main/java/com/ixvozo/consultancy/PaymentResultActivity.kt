/*
 * Shows the outcome of a payment whose status and tracking number arrive as query parameters on
 * the launching intent's data URI. Either the success layout or the error layout is shown, and
 * each has a button that finishes the activity. After that, only on the Google Play flavor, it
 * asks the billing repository for the user's in-app purchases and sets the premium flag from the
 * answer.
 */
package com.ixvozo.consultancy

import android.os.Bundle
import android.util.Log
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.repository.BillingRepository
import app.util.PremiumManager
import app.util.UserPreferences
import com.blackOak.ixvozo.R
import kotlinx.coroutines.launch

class PaymentResultActivity: AppCompatActivity() {

    private fun saveBillingStatus(status: Boolean) {
        PremiumManager.setPremium(status)
    }

    private fun checkInAppInventory() {
        if (BuildConfig.FLAVOR == BuildConfig.store_googlePlay) {
            lifecycleScope.launch {
                try {
                    val repository = BillingRepository()
                    // This runs in lifecycleScope, so the query is cancelled if the activity is
                    // destroyed first.
                    val inAppBilling = repository.queryInAppBilling(UserPreferences.getUserName())
                    Log.i("inAppBilling", "" + inAppBilling)
                    // Any non-empty result counts as premium, and an empty one clears it.
                    if (inAppBilling.isNotEmpty()) {
                        saveBillingStatus(true)
                    } else {
                        saveBillingStatus(false)
                    }
                } catch (e: Exception) {
                    // When the query fails, the status is only logged, so the premium flag keeps
                    // its previous value.
                    Log.i("inAppBilling", "error" + e.message)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // toBoolean gives true only for "true" in any letter case. A missing URI, a missing
        // parameter or any other value leads to the error screen.
        val isSuccessful = intent.data?.getQueryParameter("isSuccessful")?.toBoolean() ?: false
        val trackingNumber = intent.data?.getQueryParameter("trackingNumber") ?: ""
        if (isSuccessful) {
            setContentView(R.layout.activity_payment_result_successful)
            findViewById<TextView>(R.id.tv_success_tracking_number).text = trackingNumber
            findViewById<Button>(R.id.btn_success_continue).setOnClickListener { finish() }
        }
        else {
            setContentView(R.layout.activity_payment_result_error)
            findViewById<TextView>(R.id.tv_error_tracking_number).text = trackingNumber
            findViewById<Button>(R.id.btn_error_continue).setOnClickListener { finish() }
        }

        checkInAppInventory()
    }


}
