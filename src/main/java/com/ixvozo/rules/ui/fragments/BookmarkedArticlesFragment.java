/*
 * Shows the bookmarked articles in a list and passes the adapter's bookmark and share taps to a
 * view model. The constructor sets up a lazy view model kept in this fragment's own
 * ViewModelStore, built without a custom factory through the fragment and store provider pair.
 * When the view is created, an observer feeds each emitted list to the adapter and attaches the
 * adapter to the RecyclerView on the first emission. Found views sit in an id-keyed map that is
 * emptied when the view is destroyed.
 */
package com.ixvozo.rules.ui.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.IdRes;
import com.blackOak.ixvozo.R;
import app.article.model.ArticleWithBookmark;
import app.article.ui.ArticleActionListener;
import app.article.ui.ArticleAdapter;
import com.ixvozo.rules.viewmodels.BookmarkedArticlesViewModel;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import java.util.HashMap;
import java.util.List;

public final class BookmarkedArticlesFragment extends Fragment implements ArticleActionListener {
   /**
    * Built with this fragment as its listener, so taps reach onBookmarkClick and onShareClick; it
    * lives as long as the fragment, not the view.
    */
   private final ArticleAdapter adapter = new ArticleAdapter(this);
   /**
    * Resolved on the first getValue; the instance lives in this fragment's store, so it outlasts
    * view recreation.
    */
   private final Lazy viewModel$delegate;
   private HashMap viewCache;

   public BookmarkedArticlesFragment() {
      super(R.layout.fragment_bookmarked_articles);
      this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(BookmarkedArticlesViewModel.class), new BookmarkedViewModelStoreProvider(new BookmarkedFragmentProvider(this)), null);
   }

   public static final ArticleAdapter access$getAdapter$p(BookmarkedArticlesFragment fragment) {
      return fragment.adapter;
   }

   private final BookmarkedArticlesViewModel getViewModel() {
      return (BookmarkedArticlesViewModel)this.viewModel$delegate.getValue();
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Emptied after teardown so a later view does not get views from the destroyed layout.
      this.clearViewCache();
   }

   public void clearViewCache() {
      HashMap cache = this.viewCache;
      if(cache != null) {
         cache.clear();
      }

   }

   @Override
   public void onBookmarkClick(ArticleWithBookmark item) {
      this.getViewModel().changeBookmarkState(item);
   }

   @Override
   public void onShareClick(ArticleWithBookmark item) {
      this.getViewModel().shareArticle(item);
   }

   @Override
   public void onViewCreated(final View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      LiveData articles = this.getViewModel().getBookmarkedArticles();
      LifecycleOwner owner = this.getViewLifecycleOwner();
      // The view lifecycle owner ends this subscription with the view, so a recreated view does
      // not add a second live observer.
      articles.observe(owner, new Observer() {
         @Override
         public final void onChanged(Object value) {
            List items = (List)value;
            BookmarkedArticlesFragment.access$getAdapter$p(BookmarkedArticlesFragment.this).submitList(items);
            RecyclerView recyclerView = (RecyclerView)BookmarkedArticlesFragment.this.findCachedViewById(IdRes.recycler_view);
            // Attached only while the list has no adapter; later emissions go only through
            // submitList.
            if(recyclerView.getAdapter() == null) {
               RecyclerView listView = (RecyclerView)BookmarkedArticlesFragment.this.findCachedViewById(IdRes.recycler_view);
               listView.setAdapter(BookmarkedArticlesFragment.access$getAdapter$p(BookmarkedArticlesFragment.this));
            }

         }
      });
   }

   // Caches looked-up views by id until the view is destroyed
   public View findCachedViewById(int id) {
      if(this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View cached = (View)this.viewCache.get(Integer.valueOf(id));
      View result = cached;
      if(cached == null) {
         View root = this.getView();
         if(root == null) {
            return null;
         }

         result = root.findViewById(id);
         this.viewCache.put(Integer.valueOf(id), result);
      }

      return result;
   }
}
