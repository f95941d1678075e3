/*
 * Supplies a fragment's argument Bundle on demand for lazy argument readers such as NavArgsLazy,
 * throwing IllegalStateException that names the fragment when it has no arguments.
 */
package com.ixvozo.rules.ui.fragments;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ArgsProvider extends Lambda<Bundle> implements Function0<Bundle> {
    final Fragment fragment;

    public ArgsProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Bundle invoke() {
        // Read each time invoke runs rather than captured in the constructor, so arguments set
        // after this provider is built are still found.
        Bundle arguments = this.fragment.getArguments();
        if (arguments == null) {
            StringBuilder message = new StringBuilder();
            message.append("Fragment ");
            message.append(this.fragment);
            message.append(" has null arguments");
            throw new IllegalStateException(message.toString());
        } else {
            return arguments;
        }
    }
}
