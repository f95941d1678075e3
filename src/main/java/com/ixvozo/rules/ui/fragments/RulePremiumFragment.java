/*
 * Shows the premium offer screen, whose button takes this screen off the navigation back stack and
 * then navigates by a deep-link URI. Views are looked up through an id-keyed cache that is cleared
 * when the view is destroyed.
 */
package com.ixvozo.rules.ui.fragments;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;

import app.resources2.IdRes;
import com.blackOak.ixvozo.R;

import java.util.HashMap;

public final class RulePremiumFragment extends Fragment {
   private HashMap viewCache;

   public RulePremiumFragment() {
      super(R.layout.fragment_rule_premium);
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Clearing after the view is destroyed stops the cache from returning views of the old
      // layout if the view is created again.
      this.clearViewCache();
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      ((Button)this.findCachedViewById(IdRes.btn_premium)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            // The controller is taken before the pop and then navigates by URI; navigate throws
            // IllegalArgumentException when no destination in the graph matches the link.
            NavController controller = FragmentKt.findNavController(RulePremiumFragment.this);
            Uri uri = Uri.parse("shop://premium");
            // This screen leaves the back stack first, so Back from the shop returns to the
            // categories.
            FragmentKt.findNavController(RulePremiumFragment.this).popBackStack();
            controller.navigate(uri);
         }
      });
   }

   public void clearViewCache() {
      HashMap cache = this.viewCache;
      if(cache != null) {
         cache.clear();
      }

   }

   // Caches looked-up views by id until the view is destroyed
   public View findCachedViewById(int id) {
      if(this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View cached = (View)this.viewCache.get(Integer.valueOf(id));
      View result = cached;
      if(cached == null) {
         View root = this.getView();
         if(root == null) {
            // With no view yet, or none left, this returns null and stores nothing, so the button
            // cast in onViewCreated relies on the view existing.
            return null;
         }

         result = root.findViewById(id);
         this.viewCache.put(Integer.valueOf(id), result);
      }

      return result;
   }
}
