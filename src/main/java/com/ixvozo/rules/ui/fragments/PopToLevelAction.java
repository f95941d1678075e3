package com.ixvozo.rules.ui.fragments;

import androidx.navigation.fragment.FragmentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.List;

final class PopToLevelAction extends Lambda implements Function1 {
    final CategoryPathObserver observer;

    PopToLevelAction(List categories, CategoryPathObserver observer) {
        super(1);
        this.observer = observer;
    }

    // Pops the back stack once for every level above the clicked one.
    public final void popTo(int distanceFromEnd) {
        // The "All" list sits one entry above the categories screen of its last chip, so it pops
        // once more.
        int n = distanceFromEnd + (ArticlesFragment.access$getArgs(observer.fragment).getShowAllArticles() ? 1 : 0);
        // Distance 0 or 1 pops nothing. Distance 3 pops twice, so there are always distance minus one
        // pops.
        if (1 < n) {
            for (int i = 1; i < n; ++i) {
                FragmentKt.findNavController(observer.fragment).popBackStack();
            }
        }
    }

    @Override
    public Object invoke(final Object p1) {
        // The click listener passes the clicked chip's distance from the end of the row boxed as a
        // Number.
        popTo(((Number) p1).intValue());
        return Unit.INSTANCE;
    }
}
