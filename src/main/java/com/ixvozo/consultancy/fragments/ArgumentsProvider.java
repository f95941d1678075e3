/*
 * Supplies a fragment's arguments Bundle on demand as a no-argument Kotlin function, so
 * NavArgsLazy can read arguments lazily; it throws instead of ever returning a null Bundle.
 */
package com.ixvozo.consultancy.fragments;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ArgumentsProvider extends Lambda<Bundle> implements Function0<Bundle> {
    final Fragment fragment;

    public ArgumentsProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Bundle invoke() {
        Bundle result = fragment.getArguments();
        if (result != null) return result;
        throw new IllegalStateException("Fragment " + fragment + " has null arguments");
    }
}
