/*
 * Builds the category-path chip row in ArticlesFragment from the first list of category titles
 * that arrives, sends chip clicks to PopToLevelAction and scrolls the row to its last chip.
 */
package com.ixvozo.rules.ui.fragments;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.blackOak.ixvozo.R;
import app.article.ui.ChipAdapter;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class CategoryPathObserver<T> implements Observer<T> {
    final ArticlesFragment fragment;

    public CategoryPathObserver(ArticlesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(T value) {
        List categories = (List) value;
        RecyclerView category_path = (RecyclerView) this.fragment.getOrFindView(R.id.rv_category_path);
        // Later emissions are ignored once an adapter is set, so the row shows the first list
        // until the view is recreated with a new RecyclerView.
        if (category_path.getAdapter() == null) {
            ChipAdapter adapter = new ChipAdapter(categories);
            adapter.setOnItemClickListener(new PopToLevelAction(categories, this));
            category_path.setAdapter(adapter);
            // getLastIndex is the size minus one, so with 4 chips the row scrolls to index 3, the
            // deepest level.
            category_path.scrollToPosition(CollectionsKt.getLastIndex(adapter.getItems()));
        }
    }
}
