package com.ixvozo.shop.ui.fragments

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.fragment.app.Fragment
import app.ui.dialogs.PremiumTypeDialogFragment
import com.blackOak.ixvozo.R

/**
 * The shop (destination fragment_premium, deep link shop://premium): shows the offer; "buy" opens
 * the plan chooser, whose choice the activity (its PremiumTypeDialogListener) buys.
 */
class ShopFragment : Fragment(R.layout.fragment_premium) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Button>(R.id.btn_premium).setOnClickListener {
            PremiumTypeDialogFragment().show(childFragmentManager, "premium_type")
        }
    }

    companion object {
        const val SKU_ONE_YEAR = "premium_one_year"
        const val SKU_UNLIMITED = "premium_unlimited"
    }
}
