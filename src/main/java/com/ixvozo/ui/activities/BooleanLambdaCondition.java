/*
 * Adapts a Kotlin Function0 that returns a Boolean to AppBarConfiguration's navigate-up listener,
 * returning the function's result each time navigate-up falls back to it.
 */
package com.ixvozo.ui.activities;

import androidx.navigation.ui.AppBarConfiguration;

import kotlin.jvm.functions.Function0;

public final class BooleanLambdaCondition implements AppBarConfiguration.OnNavigateUpListener {
    private final Function0<Boolean> function;

    public BooleanLambdaCondition(Function0<Boolean> function) {
        this.function = function;
    }

    @Override
    public final boolean onNavigateUp() {
        Boolean invoke = function.invoke();
        return invoke.booleanValue();
    }
}
