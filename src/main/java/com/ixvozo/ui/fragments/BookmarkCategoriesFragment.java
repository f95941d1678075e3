/*
 * Shows three bookmark categories (rules, theories and addresses) in a RecyclerView and navigates
 * to a category's URI when it is tapped. onViewCreated gives the built list to a
 * BookmarkCategoryAdapter, with the fragment itself as listener, and the adapter's click callback
 * leads to onBookmarkCategoryClick. Views come from an id-keyed cache that onDestroyView empties.
 */
package com.ixvozo.ui.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.ViewIds;
import app.bookmark.model.BookmarkCategory;
import app.core.ui.adapter.BookmarkCategoryAdapter;

import kotlin.collections.ArraysKt;

import java.util.HashMap;
import java.util.List;

public final class BookmarkCategoriesFragment extends Fragment implements BookmarkCategoryAdapter.BookmarkCategoryListener {
    /**
     * Maps view ids to looked-up views. It is created on first use and emptied when the view is
     * destroyed.
     */
    private HashMap viewCache;

    public BookmarkCategoriesFragment() {
        super(com.blackOak.ixvozo.R.layout.fragment_bookmark_categories);
    }

    private final List<BookmarkCategory> buildBookmarkItems() {
        BookmarkCategory.BookmarkCategoryBuilder bookmarkCategoryBuilder = new BookmarkCategory.BookmarkCategoryBuilder();
        BookmarkCategory[] bookmarkCategories = new BookmarkCategory[3];
        bookmarkCategoryBuilder.setTitle(com.blackOak.ixvozo.R.string.activity_title_rules);
        bookmarkCategoryBuilder.setUri("rules://DbLoader/?goToBookmarks=true");
        bookmarkCategories[0] = bookmarkCategoryBuilder.build();
        bookmarkCategoryBuilder.setTitle(com.blackOak.ixvozo.R.string.activity_title_theories);
        bookmarkCategoryBuilder.setUri("theories://DbLoader/?goToBookmarks=true");
        bookmarkCategories[1] = bookmarkCategoryBuilder.build();
        bookmarkCategoryBuilder.setTitle(com.blackOak.ixvozo.R.string.activity_title_addresses);
        bookmarkCategoryBuilder.setUri("addresses://DbLoader/?goToBookmarks=true");
        bookmarkCategories[2] = bookmarkCategoryBuilder.build();
        return ArraysKt.asList(bookmarkCategories);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearFindViewByIdCache();
    }

    public void clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onBookmarkCategoryClick(BookmarkCategory bookmarkCategory) {
        // Navigates by deep link, so the URI must match a deep link in the navigation graph, or
        // navigate throws.
        NavHostFragment.findNavController(this).navigate(bookmarkCategory.getUri());
    }

    // Looks up a view of the fragment's layout once and keeps it until the view is destroyed.
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = (View)this.viewCache.get(id);
        if (view == null) {
            View rootView = this.getView();
            // Returns null while no view exists and caches nothing then, so a later call can still
            // find the view.
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        BookmarkCategoryAdapter adapter = new BookmarkCategoryAdapter(this.buildBookmarkItems(), this);
        RecyclerView recyclerView = (RecyclerView)this.findCachedViewById(ViewIds.recycler_view);
        recyclerView.setAdapter(adapter);
    }
}
