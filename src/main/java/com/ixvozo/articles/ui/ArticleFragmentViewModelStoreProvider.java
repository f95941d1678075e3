package com.ixvozo.articles.ui;

import androidx.lifecycle.l0;
import androidx.lifecycle.m0;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Calls the owner producer on each invoke. An owner that is not m0 throws ClassCastException.
 */
public final class ArticleFragmentViewModelStoreProvider extends Lambda<l0> implements Function0<l0> {
    final Function0 ownerProducer;

    @Override
    public final l0 invoke() {
        return ((m0)this.ownerProducer.invoke()).B();
    }

    public ArticleFragmentViewModelStoreProvider(Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }
}
