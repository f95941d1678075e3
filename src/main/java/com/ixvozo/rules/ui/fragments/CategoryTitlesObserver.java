/*
 * Fills the category-title chip row the first time the titles LiveData emits: it creates a
 * ChipAdapter with the titles, sets a back-stack pop action for chip taps and scrolls to the last
 * chip. Later emissions change nothing, because the RecyclerView already has an adapter.
 */
package com.ixvozo.rules.ui.fragments;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.IdRes;
import app.article.ui.ChipAdapter;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class CategoryTitlesObserver<T> implements Observer<T> {
   final CategoriesFragment fragment;

   public CategoryTitlesObserver(CategoriesFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onChanged(T value) {
      List titles = (List)value;
      RecyclerView rv = (RecyclerView)this.fragment.findCachedViewById(IdRes.rv_category_titles);
      if(rv.getAdapter() == null) {
         ChipAdapter chipAdapter = new ChipAdapter(titles);
         chipAdapter.setOnItemClickListener(new CategoryPopBackStackAction(titles, this));
         rv.setAdapter(chipAdapter);
         rv.scrollToPosition(CollectionsKt.getLastIndex(chipAdapter.getItems()));
      }

   }
}
