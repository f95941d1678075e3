// Stand-in for the store's in-app billing helper (the Myket billing client is not served here).
// It sells nothing and finds no purchase: every inventory it reports is empty, so the app stays unpaid.
// Only a test's own call may give it owned SKUs.
package app.core.billing.util

import android.app.Activity

@Suppress("UNUSED_PARAMETER")
class BillingHelper(context: Activity, base64PublicKey: String) {
    /** The stand-in holds no connection to the store, so there is nothing to release. */
    fun dispose() {
    }

    companion object {
        /** SKUs the store reports as owned; empty unless a test sets them. */
        @JvmStatic
        val ownedSkus = mutableListOf<String>()
    }
}
