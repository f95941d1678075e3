// Stand-in for the billing glue over the store helper: it reports the stand-in store's inventory.
package app.core.billing.util

import android.app.Activity
import app.repository.BillingRepository
import com.ixvozo.shop.ui.fragments.PurchaseStatus
import com.ixvozo.shop.ui.fragments.ResultCallback

object BillingUtils {
    const val SKU_PREMIUM = "premium"

    fun startSetup(helper: BillingHelper, activity: Activity, callback: ResultCallback) {
        val owned = BillingHelper.ownedSkus.toMutableList()
        val status = if (owned.isNotEmpty()) PurchaseStatus.IS_PREMIUM_NOW else PurchaseStatus.IS_NOT_PREMIUM_NOW
        callback.onResult(SKU_PREMIUM, status, owned)
    }

    /** The stand-in store takes no payment: a purchase succeeds only for a SKU a test marked as owned. */
    fun launchPurchaseFlow(helper: BillingHelper, activity: Activity, sku: String, callback: ResultCallback) {
        val status = if (sku in BillingHelper.ownedSkus) PurchaseStatus.PURCHASE_SUCCESSFUL else PurchaseStatus.PURCHASE_NOT_SUCCESSFUL
        callback.onResult(sku, status, BillingHelper.ownedSkus.toMutableList())
    }

    // The purchases the app's server knows for a user.
    suspend fun queryPurchases(userName: String): List<*> = BillingRepository().queryInAppBilling(userName)
}
