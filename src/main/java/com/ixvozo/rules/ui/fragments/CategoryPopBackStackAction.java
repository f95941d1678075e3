package com.ixvozo.rules.ui.fragments;

import androidx.navigation.fragment.FragmentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.List;

/**
 * Turns a tap on a title chip into back stack pops.
 */
final class CategoryPopBackStackAction extends Lambda implements Function1 {
   final CategoryTitlesObserver observer;

   CategoryPopBackStackAction(List titles, CategoryTitlesObserver observer) {
      super(1);
      this.observer = observer;
   }

   // Pops (position - 1) entries off the back stack
   public final void popBackStack(int position) {
      CategoryTitlesObserver titlesObserver = this.observer;
      int step = 1;

      // Position 3 pops 2 entries; position 1 or less pops none.
      while(step < position) {
         FragmentKt.findNavController(titlesObserver.fragment).popBackStack();
         ++step;
      }

   }

   @Override
   public Object invoke(Object position) {
      // The chip callback passes the tapped position as a Number.
      this.popBackStack(((Number)position).intValue());
      return Unit.INSTANCE;
   }
}
