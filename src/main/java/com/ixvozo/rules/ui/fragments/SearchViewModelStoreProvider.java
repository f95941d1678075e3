/*
 * A zero-argument function that asks its owner producer for the fragment, casts it to
 * ViewModelStoreOwner and returns its ViewModelStore, so the search view model is kept per
 * fragment; any other producer result fails with ClassCastException.
 */
package com.ixvozo.rules.ui.fragments;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SearchViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
   final Function0 ownerProducer;

   public SearchViewModelStoreProvider(Function0 ownerProducer) {
      super(0);
      this.ownerProducer = ownerProducer;
   }

   @Override
   public final ViewModelStore invoke() {
      Function0 producer = this.ownerProducer;
      ViewModelStore store = ((ViewModelStoreOwner)producer.invoke()).getViewModelStore();
      return store;
   }
}
