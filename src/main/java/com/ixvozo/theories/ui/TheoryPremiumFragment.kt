package com.ixvozo.theories.ui

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.blackOak.ixvozo.R

/**
 * Shown when the free uses of theories are spent; its single button opens the shop in its place.
 */
class TheoryPremiumFragment : Fragment(R.layout.fragment_theory_premium) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Button>(R.id.btn_premium).setOnClickListener {
            val options = NavOptions.Builder().setPopUpTo(R.id.fragment_theory_premium, true).build()
            findNavController().navigate(Uri.parse("shop://premium"), options)
        }
    }
}
