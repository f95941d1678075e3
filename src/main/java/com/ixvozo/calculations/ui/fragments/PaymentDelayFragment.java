/*
 * Shows a two-part pager by giving the view pager a YearlyMonthlyPagerAdapter built on the child
 * fragment manager. It then ties the tab layout to the same pager so tab taps and swipes stay in
 * step. View lookups go through a cache that lives only as long as the fragment's view.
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
import app.ui.adapter.YearlyMonthlyPagerAdapter;

import com.google.android.material.tabs.TabLayout;

import java.util.HashMap;

public final class PaymentDelayFragment extends Fragment {
   private HashMap viewCache;

   public PaymentDelayFragment() {
      super(R.layout.fragment_payment_delay);
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      this.clearViewCache();
   }

   public void clearViewCache() {
      HashMap cache = this.viewCache;
      if (cache != null) {
         cache.clear();
      }

   }

   /**
    * Caches each found view by id and returns null before the view exists or after it is
    * destroyed.
    */
   public View getCachedView(int id) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View view = (View)this.viewCache.get(id);
      if (view == null) {
         View root = this.getView();
         if (root == null) {
            return null;
         }

         view = root.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      ViewPager pager = (ViewPager)this.getCachedView(ViewIds.view_pager);
      // The child fragment manager ties the pages' lifecycles to this fragment instead of the
      // activity.
      FragmentManager fragmentManager = this.getChildFragmentManager();
      Context context = this.requireContext();
      pager.setAdapter(new YearlyMonthlyPagerAdapter(fragmentManager, context));
      TabLayout tabLayout = (TabLayout)this.getCachedView(ViewIds.tab_layout);
      ViewPager tabPager = (ViewPager)this.getCachedView(ViewIds.view_pager);
      // Linking happens after setAdapter so the tab layout can read the pages from the adapter.
      tabLayout.setupWithViewPager(tabPager);
   }
}
