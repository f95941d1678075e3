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

   // Pops (distanceFromEnd - 1) entries off the back stack
   public final void popBackStack(int distanceFromEnd) {
      CategoryTitlesObserver titlesObserver = this.observer;
      int step = 1;

      // Distance 3 pops 2 entries; the last chip, at distance 1, pops none.
      while(step < distanceFromEnd) {
         FragmentKt.findNavController(titlesObserver.fragment).popBackStack();
         ++step;
      }

   }

   @Override
   public Object invoke(Object distanceFromEnd) {
      // The chip callback passes the tapped chip's distance from the end of the row as a Number.
      this.popBackStack(((Number)distanceFromEnd).intValue());
      return Unit.INSTANCE;
   }
}
