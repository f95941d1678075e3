/*
 * Wraps a fragment as a zero-argument function returning that same fragment, which
 * MessagesFragment passes to ViewModelStoreProvider as its view model store owner.
 */
package com.ixvozo.questions.ui;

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
        return fragment;
    }
}
