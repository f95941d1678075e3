/*
 * Shows insurance content as tabs. Once the view exists, the ViewPager gets an
 * InsurancePagerAdapter, and the TabLayout is linked to that pager. Views come from an id-keyed
 * cache that fills on first lookup and is emptied in onDestroyView.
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
import app.ui.adapter.InsurancePagerAdapter;

import com.google.android.material.tabs.TabLayout;

import java.util.HashMap;

public final class InsuranceFragment extends Fragment {
   /**
    * Maps a view id to its View. It is created lazily and cleared when the view hierarchy goes
    * away.
    */
   private HashMap findViewCache;

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Clearing stops a recreated view from reusing widgets of the destroyed hierarchy.
      this.clearCachedViews();
   }

   public void clearCachedViews() {
      if (this.findViewCache != null) {
         this.findViewCache.clear();
      }

   }

   // Looks a view up once and keeps it until the view hierarchy is destroyed
   public View findCachedViewById(int id) {
      if (this.findViewCache == null) {
         this.findViewCache = new HashMap();
      }

      View view = (View)this.findViewCache.get(id);
      if (view == null) {
         view = this.getView();
         // Returns null without caching when no view exists yet or any more.
         if (view == null) {
            return null;
         }

         view = view.findViewById(id);
         this.findViewCache.put(id, view);
      }

      return view;
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      ViewPager viewPager = (ViewPager)this.findCachedViewById(ViewIds.view_pager);
      // The child fragment manager ties the page fragments to this fragment's lifecycle rather
      // than the activity's.
      FragmentManager fragmentManager = this.getChildFragmentManager();
      Context context = this.requireContext();
      viewPager.setAdapter(new InsurancePagerAdapter(fragmentManager, context));
      ((TabLayout)this.findCachedViewById(ViewIds.tab_layout)).setupWithViewPager((ViewPager)this.findCachedViewById(ViewIds.view_pager));
   }

   public InsuranceFragment() {
      // Passing the layout id lets Fragment's default onCreateView inflate fragment_insurance.
      super(R.layout.fragment_insurance);
   }
}
