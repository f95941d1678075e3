/*
 * A no-argument function that returns the fragment it was built with; the bookmarks screen uses it
 * as the owner of the ViewModelStore.
 */
package com.ixvozo.theories.ui;

import androidx.fragment.app.Fragment;

public final class BookmarkedOwnerProducer extends kotlin.jvm.internal.Lambda<Fragment> implements kotlin.jvm.functions.Function0<Fragment> {

    final Fragment fragment;

    public BookmarkedOwnerProducer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Fragment invoke() {
        return this.fragment;
    }
}
