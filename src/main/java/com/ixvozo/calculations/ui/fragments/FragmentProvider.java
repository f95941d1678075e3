/*
 * A zero-argument function that always returns the fragment passed to its constructor;
 * MahrInCoinFragment hands itself in so ViewModelStoreProvider can fetch that fragment when the
 * store is needed.
 */
package com.ixvozo.calculations.ui.fragments;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {

    final Fragment fragment;

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Fragment invoke() {
        return this.fragment;
    }
}
