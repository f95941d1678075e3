/*
 * Returns the fragment it was built with on every invoke; ArticleFragment passes it to the store
 * provider so its view model lives in that fragment's own store.
 */
package com.ixvozo.articles.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ArticleFragmentOwnerProvider extends Lambda<Fragment> implements Function0<Fragment> {
    final Fragment fragment;

    @Override
    public final Fragment invoke() {
        return this.fragment;
    }

    public ArticleFragmentOwnerProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
