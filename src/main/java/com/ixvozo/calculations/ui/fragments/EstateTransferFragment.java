/*
 * Shows the estate transfer screen as tabs over a ViewPager. After the view is created, the pager
 * gets an EstatePagerAdapter built on the child fragment manager, and the TabLayout is bound to
 * that same pager. Views come from an id-keyed cache that is filled on demand from the current
 * root view and emptied in onDestroyView.
 */
package com.ixvozo.calculations.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.blackOak.ixvozo.R;
import app.ids.ViewIds;
import app.ui.adapter.EstatePagerAdapter;

import com.google.android.material.tabs.TabLayout;

import java.util.HashMap;

public final class EstateTransferFragment extends Fragment {
    private HashMap _$_findViewCache;

    public EstateTransferFragment() {
        super(R.layout.fragment_estate_transfer);
    }

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Searches the root only on a miss, and returns null when the fragment has no view.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing here stops views of the destroyed hierarchy from being reused later.
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ViewPager viewPager = (ViewPager) _$_findCachedViewById(ViewIds.view_pager);
        // The pages go into this fragment's child manager, so their lifecycle follows this
        // fragment rather than the host.
        FragmentManager fragmentManager = getChildFragmentManager();
        Context context = requireContext();
        // The adapter is set before the tabs are bound, so setupWithViewPager can build the tabs
        // from it. The second pager lookup hits the cache and returns this same pager.
        viewPager.setAdapter(new EstatePagerAdapter(fragmentManager, context));
        ((TabLayout) _$_findCachedViewById(ViewIds.tab_layout)).setupWithViewPager((ViewPager) _$_findCachedViewById(ViewIds.view_pager));
    }
}
