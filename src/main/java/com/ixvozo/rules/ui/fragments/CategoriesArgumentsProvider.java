/*
 * Returns the fragment's argument Bundle for the navigation-arguments lazy. When no arguments were
 * set it throws IllegalStateException naming the fragment, so reading CategoriesFragmentArgs for a
 * fragment opened without arguments fails at once.
 */
package com.ixvozo.rules.ui.fragments;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CategoriesArgumentsProvider extends Lambda<Bundle> implements Function0<Bundle> {
   final Fragment fragment;

   public CategoriesArgumentsProvider(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final Bundle invoke() {
      Bundle arguments = this.fragment.getArguments();
      if(arguments != null) {
         return arguments;
      } else {
         throw new IllegalStateException((new StringBuilder()).append("Fragment ").append(this.fragment).append(" has null arguments").toString());
      }
   }
}
