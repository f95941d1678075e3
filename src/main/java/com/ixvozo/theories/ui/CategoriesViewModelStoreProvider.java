package com.ixvozo.theories.ui;

import androidx.lifecycle.l0;
import androidx.lifecycle.m0;

public final class CategoriesViewModelStoreProvider extends i.y.d.h_2<l0> implements i.y.c.a<l0> {
    final i.y.c.a ownerProducer;


    public CategoriesViewModelStoreProvider(i.y.c.a ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public final l0 invoke() {
        // The produced owner must be an m0, otherwise this cast throws ClassCastException. The
        // store is fetched on every invoke.
        l0 store = ((m0)this.ownerProducer.invoke()).B();
        i.y.d.g_2.c(store, "ownerProducer().viewModelStore");
        return store;
    }
}
