/*
 * Hosts a tabbed pager. When the view is created, it gives the view pager a MahrPagerAdapter and
 * links the tab layout to that pager, so tabs and pages move together. Views come from an id-keyed
 * cache that is filled on first lookup and cleared in onDestroyView.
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
import app.ui.adapter.MahrPagerAdapter;

import com.google.android.material.tabs.TabLayout;

import java.util.HashMap;

public final class MahrFragment extends Fragment {
   private HashMap viewCache;

   public MahrFragment() {
      super(R.layout.fragment_mahr);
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
    * Finds a view under the fragment's root on first request and reuses it afterwards. Returns
    * null while the fragment has no view.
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
      // Pages are placed in this fragment's child fragment manager.
      FragmentManager fragmentManager = this.getChildFragmentManager();
      // requireContext throws if the fragment is detached; onViewCreated runs while it is
      // attached.
      Context context = this.requireContext();
      pager.setAdapter(new MahrPagerAdapter(fragmentManager, context));
      TabLayout tabLayout = (TabLayout)this.getCachedView(ViewIds.tab_layout);
      ViewPager tabPager = (ViewPager)this.getCachedView(ViewIds.view_pager);
      // Runs after the adapter is set, so the tabs are built from the adapter's pages.
      tabLayout.setupWithViewPager(tabPager);
   }
}
