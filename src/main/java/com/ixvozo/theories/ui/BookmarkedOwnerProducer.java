package com.ixvozo.theories.ui;

import androidx.fragment.app.Fragment;

/**
 * Always returns the fragment it was given. That fragment serves as the owner whose store holds
 * the view model.
 */
public final class BookmarkedOwnerProducer extends i.y.d.h_2<Fragment> implements i.y.c.a<Fragment> {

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
