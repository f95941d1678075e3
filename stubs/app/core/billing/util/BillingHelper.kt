// Stand-in for the store's in-app billing helper (the Myket billing client is not served here).
// It sells nothing and finds no purchase: every inventory it reports is empty, so the app stays unpaid.
// Only a test's own call may give it owned SKUs.
package app.core.billing.util

import android.app.Activity

class BillingHelper(val context: Activity, val base64PublicKey: String) {
    var isDisposed = false
        private set

    fun dispose() {
        isDisposed = true
    }

    companion object {
        /** SKUs the store reports as owned; empty unless a test sets them. */
        @JvmStatic
        val ownedSkus = mutableListOf<String>()
    }
}
