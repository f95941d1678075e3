/*
 * Shows the home menu and routes taps on its ten menu items. onViewCreated registers the fragment
 * as click listener on each item. The search-lawyer item opens a string-resource address in a
 * custom tab through CustomTabLauncher. Every other item picks a navigation action by view id,
 * which runs through a Handler after 150 ms, with any exception swallowed. Views come from an
 * id-keyed cache that onDestroyView empties.
 */
package com.ixvozo.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import app.resources.ViewIds;
import app.util.CustomTabLauncher;

import java.util.HashMap;

public final class HomeFragment extends Fragment
implements View.OnClickListener {
    /**
     * Maps view ids to looked-up views. It is created on first use and emptied in onDestroyView so
     * that stale views are not reused.
     */
    private HashMap viewCache;

    public HomeFragment() {
        super(com.blackOak.ixvozo.R.layout.fragment_home);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearFindViewByIdCache();
    }

    public void clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    // Looks up a view of the fragment's layout once and keeps it until the view is destroyed.
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = (View)this.viewCache.get(id);
        if (view == null) {
            View rootView = this.getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onClick(final View view) {
        // A null view has no id to route on, so the tap is ignored.
        if (view == null) {
            return;
        }
        // Checked before the switch because this item opens an address outside the navigation
        // graph instead of taking an action.
        if (view.getId() == com.blackOak.ixvozo.R.id.menu_item_search_lawyer) {
            String string2 = this.getString(com.blackOak.ixvozo.R.string.link_address_search_lawyer);
            // requireContext throws IllegalStateException when the fragment is not attached to a
            // context.
            Context context = this.requireContext();
            CustomTabLauncher.openUrlInCustomTab(string2, context);
            return;
        }
        // Final so that the Runnable below can capture it. Each branch of the switch assigns it
        // once.
        final int actionId;
        // Maps the tapped item's id to its action. For example, menu_item_rules gives
        // home_to_rules.
        switch (view.getId()) {
            case com.blackOak.ixvozo.R.id.menu_item_addresses:
                actionId = com.blackOak.ixvozo.R.id.home_to_addresses;
                break;
            case com.blackOak.ixvozo.R.id.menu_item_articles:
                actionId = com.blackOak.ixvozo.R.id.home_to_articles;
                break;
            case com.blackOak.ixvozo.R.id.menu_item_calculations:
                actionId = com.blackOak.ixvozo.R.id.home_to_calculations;
                break;
            case com.blackOak.ixvozo.R.id.menu_item_legal_services:
                actionId = com.blackOak.ixvozo.R.id.home_to_legal_services;
                break;
            case com.blackOak.ixvozo.R.id.menu_item_questions:
                actionId = com.blackOak.ixvozo.R.id.home_to_questions;
                break;
            case com.blackOak.ixvozo.R.id.menu_item_request_attorney:
                actionId = com.blackOak.ixvozo.R.id.home_to_request_attorney;
                break;
            case com.blackOak.ixvozo.R.id.menu_item_rules:
                actionId = com.blackOak.ixvozo.R.id.home_to_rules;
                break;
            case com.blackOak.ixvozo.R.id.menu_item_theories:
                actionId = com.blackOak.ixvozo.R.id.home_to_theories;
                break;
            // menu_item_consultancy has no case of its own, so it lands here, as does any other
            // id.
            default:
                actionId = com.blackOak.ixvozo.R.id.home_to_consultancy;
                break;
        }
        // Navigation starts 150 ms after the tap. The controller is found from the clicked view,
        // and any exception, such as one from an action that is not valid for the current
        // destination, is dropped, so the tap then does nothing.
        new Handler().postDelayed(new Runnable(){

            public final void run() {
                try {
                    Navigation.findNavController(view).navigate(actionId);
                }
                catch (Exception exception) {
                }
            }
        }, 150L);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ((ConstraintLayout)this.findCachedViewById(ViewIds.menu_item_request_attorney)).setOnClickListener(this);
        ((ConstraintLayout)this.findCachedViewById(ViewIds.menu_item_calculations)).setOnClickListener(this);
        ((ConstraintLayout)this.findCachedViewById(ViewIds.menu_item_consultancy)).setOnClickListener(this);
        ((ConstraintLayout)this.findCachedViewById(ViewIds.menu_item_rules)).setOnClickListener(this);
        ((ConstraintLayout)this.findCachedViewById(ViewIds.menu_item_legal_services)).setOnClickListener(this);
        ((ConstraintLayout)this.findCachedViewById(ViewIds.menu_item_theories)).setOnClickListener(this);
        ((ConstraintLayout)this.findCachedViewById(ViewIds.menu_item_addresses)).setOnClickListener(this);
        ((ConstraintLayout)this.findCachedViewById(ViewIds.menu_item_articles)).setOnClickListener(this);
        ((ConstraintLayout)this.findCachedViewById(ViewIds.menu_item_questions)).setOnClickListener(this);
        ((ConstraintLayout)this.findCachedViewById(ViewIds.menu_item_search_lawyer)).setOnClickListener(this);
    }

}
