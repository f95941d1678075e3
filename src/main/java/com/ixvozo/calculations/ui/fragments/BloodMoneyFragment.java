/*
 * Shows the blood money screen as tabbed pages. Once the view exists, it finds the ViewPager,
 * gives it a BloodMoneyPagerAdapter built on the child fragment manager, and binds the TabLayout
 * to that pager so tabs and pages stay in step.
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
import app.ui.adapter.BloodMoneyPagerAdapter;

import com.google.android.material.tabs.TabLayout;

import java.util.HashMap;

public final class BloodMoneyFragment extends Fragment {
    private HashMap viewCache;

    public BloodMoneyFragment() {
        super(R.layout.fragment_blood_money);
    }

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Empties the view cache, if one was created, so nothing from the torn-down hierarchy is
        // kept for the next view.
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ViewPager viewPager = (ViewPager) view.findViewById(ViewIds.pager);
        // The pages go into the child manager, so their lifecycle follows this fragment.
        FragmentManager fragmentManager = getChildFragmentManager();
        Context context = requireContext();
        viewPager.setAdapter(new BloodMoneyPagerAdapter(fragmentManager, context));
        ((TabLayout) view.findViewById(ViewIds.tab_layout)).setupWithViewPager(viewPager);
    }
}
