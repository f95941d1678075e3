/*
 * A zero-argument function returning the fragment it holds, used as the owner producer for the
 * search view model's store.
 */
package com.ixvozo.rules.ui.fragments;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SearchFragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {
   final Fragment fragment;

   public SearchFragmentProvider(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final Fragment invoke() {
      return this.fragment;
   }
}
