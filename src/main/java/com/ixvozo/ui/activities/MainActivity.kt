/*
 * Hosts the app's main screen. It applies the stored night mode, then sends the user to the intro
 * or login screen and closes itself when either step is still needed. Otherwise it starts crash
 * reporting and push topics, links the drawer and toolbar to the navigation controller, and may
 * show a rating or update dialog driven by a launch counter. Billing outcomes from setup and from
 * the plan chooser reach onResult and end in setPremiumFromResult, which writes the premium flag
 * to PremiumManager. The mHelper field is reassigned on setup and on each purchase, and disposed
 * after a result and on destroy.
 */
package com.ixvozo.ui.activities

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.GravityCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import com.blackOak.ixvozo.R
import com.crashlytics.android.Crashlytics
import com.ixvozo.shop.ui.fragments.PurchaseStatus
import com.ixvozo.shop.ui.fragments.ResultCallback
import com.ixvozo.shop.ui.fragments.ShopFragment
import com.ixvozo.ui.dialogs.RatingDialog
import com.ixvozo.ui.dialogs.UpdateDialog
import com.google.firebase.messaging.FirebaseMessaging
import app.core.billing.util.BillingHelper
import app.core.billing.util.BillingUtils
import app.ui.dialogs.PremiumTypeDialogFragment
import app.util.PremiumManager
import app.util.UserPreferences
import app.util.isDarkModeEnabled
import app.intro.prefs.IntroPrefs
import com.orhanobut.hawk.Hawk
import io.fabric.sdk.android.Fabric
import kotlinx.android.synthetic.main.activity_main.*
import kotlinx.coroutines.launch

class MainActivity : AppCompatActivity(), ResultCallback,
    PremiumTypeDialogFragment.PremiumTypeDialogListener {

    private lateinit var mHelper: BillingHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        // Applied before the activity is built, so the stored mode causes no rebuild.
        applyNightMode(isDarkModeEnabled(this))
        super.onCreate(savedInstanceState)

        // The intro check runs before the login check. Each redirect returns before
        // setContentView, so services, layout, dialogs and billing are never set up in an activity
        // that is finishing.
        if (!IntroPrefs.isIntroVisited()) {
            startActivity(Intent("com.ixvozo.intro.open"))
            finish()
            return
        }

        if (!UserPreferences.isLoggedIn()) {
            startActivity(Intent("com.ixvozo.authentication.open"))
            finish()
            return
        }

        initServices()
        // setupNavigation must come after this call, because it looks up my_nav_host_fragment and
        // uses the synthetic view references from this layout.
        setContentView(R.layout.activity_main)
        setupNavigation()
        showRatingDialogIfNeeded()
        showUpdateDialogIfNeeded()
        setupBilling()
    }

    private fun initServices() {
        Fabric.with(this, Crashlytics())

        FirebaseMessaging.getInstance().apply {
            subscribeToTopic("myket")
            subscribeToTopic("all")
        }
    }

    private fun setupNavigation() {
        val navController = Navigation.findNavController(this, R.id.my_nav_host_fragment)

        // Selecting a drawer menu item navigates to the destination with the matching id.
        navigation_view.setupWithNavController(navController)

        val graph = navController.graph
        // The graph's start destination is treated as top level, and there the toolbar shows the
        // drawer icon that opens drawer_layout. Because the fallback returns false, navigating up
        // with nothing to pop does nothing further.
        val appBarConfiguration =
            AppBarConfiguration.Builder(graph)
                .setOpenableLayout(drawer_layout)
                .setFallbackOnNavigateUpListener { false }
                .build()

        setSupportActionBar(toolbar)
        toolbar.setupWithNavController(
            navController,
            appBarConfiguration
        )

        navController.addOnDestinationChangedListener { _, destination, _ ->
            if (destination.id != R.id.dialog_filter_address) {
                setToolbarVisible(destination.id != R.id.fragment_map)
            }

            // View elevation exists only from API 21. Home gets a flat app bar, and every other
            // destination gets elevation_medium.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                val isHomeCurrentScreen = destination.id == R.id.fragment_home
                val defElevation = resources.getDimension(R.dimen.elevation_medium)

                app_bar.elevation = if (isHomeCurrentScreen) {
                    0f
                } else {
                    defElevation
                }
            }
        }
    }

    private fun setToolbarVisible(isVisible: Boolean) {
        toolbar.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun applyNightMode(isDarkModeEnabled: Boolean) {
        AppCompatDelegate.setDefaultNightMode(
            if (isDarkModeEnabled) {
                AppCompatDelegate.MODE_NIGHT_YES
            } else {
                AppCompatDelegate.MODE_NIGHT_NO
            }
        )
    }

    private fun showRatingDialogIfNeeded() {
        // The counter starts at 1 and goes up by one on every launch that gets past the intro and
        // login checks, so the rating dialog appears only on the fourth and seventh such launches.
        val startNum = Hawk.get("NumberOfAppStarts", 1)

        if (startNum == 4 || startNum == 7) {
            RatingDialog().show(supportFragmentManager, "rating")
        }

        Hawk.put("NumberOfAppStarts", startNum + 1)
    }

    private fun showUpdateDialogIfNeeded() {
        val newVersion = Hawk.get("NewVersion", 13)
        val currentVersion = 13

        // This reads the counter after showRatingDialogIfNeeded has already increased it. Example:
        // with NewVersion stored as 14 and the counter at 6, 13 < 14 and 6 % 3 == 0, so the dialog
        // shows. If NewVersion was never stored, the default equals currentVersion and nothing
        // shows.
        if (currentVersion < newVersion && Hawk.get("NumberOfAppStarts", 1) % 3 == 0) {
            UpdateDialog().show(supportFragmentManager, "update")
        }
    }

    override fun onResult(
        SKU_PREMIUM: String,
        premiumStatus: PurchaseStatus,
        allOwnedSkus: MutableList<String>
    ) {
        // Only the status is used, and the SKU and owned list are ignored. The helper is disposed
        // after each result.
        setPremiumFromResult(premiumStatus)
        mHelper.dispose()
    }

    // The shop's plan chooser hands the chosen plan to the activity, which buys it from the store.
    override fun onOneYearSelected() = purchase(ShopFragment.SKU_ONE_YEAR)

    override fun onUnlimitedSelected() = purchase(ShopFragment.SKU_UNLIMITED)

    private fun purchase(sku: String) {
        // Each purchase builds a new helper and stores it in mHelper, so onResult and onDestroy
        // dispose this newest one.
        mHelper = BillingHelper(this, "BILLING_PUBLIC_KEY_PLACEHOLDER")
        BillingUtils.launchPurchaseFlow(mHelper, activity = this, sku = sku, callback = this)
    }

    private fun setupBilling() {
        val billingKey =
            "BILLING_PUBLIC_KEY_PLACEHOLDER"
        mHelper = BillingHelper(this, billingKey)

        if ("myket" == "googlePlay") {
            lifecycleScope.launch {
                try {
                    val purchases = BillingUtils.queryPurchases(UserPreferences.getUserName())

                    if (purchases.isNotEmpty()) {
                        setPremiumFromResult(
                            PurchaseStatus.IS_PREMIUM_NOW
                        )
                    } else {
                        setPremiumFromResult(
                            PurchaseStatus.IS_NOT_PREMIUM_NOW
                        )
                    }
                } catch (err: Exception) {
                }
            }
        } else {
            // This activity is passed as the callback, so the setup outcome arrives through
            // onResult.
            BillingUtils.startSetup(mHelper, activity = this, callback = this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // When onCreate returns early for an intro or login redirect, mHelper is never assigned.
        // This guard avoids UninitializedPropertyAccessException in that case.
        if (::mHelper.isInitialized) {
            mHelper.dispose()
        }
    }

    override fun onBackPressed() {
        // Back closes an open drawer first and only leaves the screen when the drawer is already
        // closed.
        if (drawer_layout.isDrawerOpen(GravityCompat.START)) {
            drawer_layout.closeDrawer(GravityCompat.START)
        } else {
            super.onBackPressed()
        }
    }

    private fun setPremiumFromResult(
        purchaseStatus: PurchaseStatus
    ) {
        // PURCHASE_SUCCESSFUL and IS_PREMIUM_NOW both grant premium, and IS_NOT_PREMIUM_NOW
        // revokes it. Any other status leaves the stored flag unchanged.
        when (purchaseStatus) {
            PurchaseStatus.IS_PREMIUM_NOW, PurchaseStatus.PURCHASE_SUCCESSFUL -> {
                PremiumManager.setPremium(true)
            }
            PurchaseStatus.IS_NOT_PREMIUM_NOW -> {
                PremiumManager.setPremium(false)
            }
            else -> {
            }
        }
    }
}
