/*
 * Supplies a ViewModelStore on demand by calling the wrapped producer and taking the store of the
 * object it returns. That object must be a ViewModelStoreOwner, as a Fragment is, or the cast
 * fails.
 */
package com.ixvozo.calculations.ui.fragments;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {

    final Function0 owner;

    public ViewModelStoreProvider(Function0 ownerProducer) {
        super(0);
        this.owner = ownerProducer;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.owner.invoke()).getViewModelStore();
        return viewModelStore;
    }
}
