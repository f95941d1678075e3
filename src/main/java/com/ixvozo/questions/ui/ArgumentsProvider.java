/*
 * Turns a fragment into a zero-argument function that returns its argument bundle, for use where
 * arguments are read lazily, as NavArgsLazy does in MessagesFragment. A null bundle raises
 * IllegalStateException naming the fragment.
 */
package com.ixvozo.questions.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the arguments of a fragment, failing when it has none.
 */
public final class ArgumentsProvider extends Lambda<Bundle> implements Function0<Bundle> {
    final Fragment fragment;

    public ArgumentsProvider(Fragment fragment) {
        // Arity 0 matches Function0.
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Bundle invoke() {
        // Read on each call rather than in the constructor, so arguments set after construction
        // are seen.
        Bundle arguments = fragment.getArguments();
        if (arguments == null) {
            throw new IllegalStateException("Fragment " + String.valueOf(fragment) + " has null arguments");
        }
        return arguments;
    }
}
