/*
 * Searches rule articles as the user types or speaks and shows paged results with bookmark and
 * share actions. Each query from the search box passes through toEnglishDigit and then goes to
 * both the results adapter and the view model, whose paged results LiveData is observed and
 * submitted to the adapter. Voice search starts the platform speech recognizer for a result and
 * writes the first recognized phrase into the search box. The view model is built lazily in this
 * fragment's store by a factory that opens the database for its article and category DAOs, while
 * the adapter is created once and kept for the fragment's whole life.
 */
package com.ixvozo.rules.ui.fragments;

import android.app.Activity;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.RecyclerView;

import app.util.TextExtensionsKt;
import app.resources2.IdRes;
import com.blackOak.ixvozo.R;
import app.article.model.ArticleWithPath;
import app.article.ui.ArticlePathListener;
import app.article.ui.SearchArticleAdapter;
import com.ixvozo.rules.viewmodels.SearchRuleViewModel;
import com.ixvozo.rules.viewmodels.SearchViewModelFactory;

import com.ixvozo.core.widgets.MySearchBox;
import com.ixvozo.rules.db.ArticleDao;
import com.ixvozo.rules.db.CategoryDao;
import com.ixvozo.rules.db.RuleDatabase;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.util.ArrayList;
import java.util.HashMap;

public final class SearchRuleFragment extends Fragment implements MySearchBox.SearchListener, ArticlePathListener {
   private final Lazy searchViewModel$delegate;
   /**
    * Created on first use and held for the fragment's whole life, across view recreation;
    * onDestroyView detaches it from the old RecyclerView.
    */
   private final Lazy resultsAdapter$delegate;
   private HashMap viewCache;

   public SearchRuleFragment() {
      super(R.layout.fragment_search_rule);
      final class FactoryProducer extends Lambda<SearchViewModelFactory> implements Function0<SearchViewModelFactory> {
         FactoryProducer() {
            super(0);
         }

         @Override
         public final SearchViewModelFactory invoke() {
            RuleDatabase.Companion companion = RuleDatabase.Companion;
            Context context = SearchRuleFragment.this.requireContext();
            RuleDatabase database = companion.getDatabase(context);
            Activity activity = SearchRuleFragment.this.requireActivity();
            Application application = activity.getApplication();
            ArticleDao articleDao = database.articleDao();
            CategoryDao categoryDao = database.categoryDao();
            return new SearchViewModelFactory(application, articleDao, categoryDao);
         }
      }
      FactoryProducer factoryProducer = new FactoryProducer();
      SearchFragmentProvider fragmentProvider = new SearchFragmentProvider(this);
      this.searchViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SearchRuleViewModel.class), new SearchViewModelStoreProvider(fragmentProvider), factoryProducer);
      final class AdapterProducer extends Lambda<SearchArticleAdapter> implements Function0<SearchArticleAdapter> {
         AdapterProducer() {
            super(0);
         }

         @Override
         public final SearchArticleAdapter invoke() {
            return new SearchArticleAdapter(SearchRuleFragment.this);
         }
      }
      this.resultsAdapter$delegate = LazyKt.lazy(new AdapterProducer());
   }

   public static final SearchArticleAdapter access$getResultsAdapter$p(SearchRuleFragment fragment) {
      return fragment.getResultsAdapter();
   }

   private final SearchRuleViewModel getSearchViewModel() {
      return (SearchRuleViewModel)this.searchViewModel$delegate.getValue();
   }

   private final SearchArticleAdapter getResultsAdapter() {
      return (SearchArticleAdapter)this.resultsAdapter$delegate.getValue();
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // 1000 is the request code onVoiceSearchClick uses and -1 is Activity.RESULT_OK, so
      // cancelled or unrelated results are ignored.
      if(requestCode == 1000 && resultCode == -1) {
         ArrayList results;
         if(data == null) {
            results = null;
         } else {
            results = data.getStringArrayListExtra("android.speech.extra.RESULTS");
         }

         boolean isEmpty;
         // The labelled block leaves isEmpty false only for a non-null, non-empty list; a missing
         // Intent or an empty list returns before results.get(0) is reached.
         label35: {
            if(results != null) {
               isEmpty = results.isEmpty();
               if(isEmpty ^ true) {
                  isEmpty = false;
                  break label35;
               }
            }

            isEmpty = true;
         }

         if(isEmpty) {
            return;
         }

         // Only the first recognized alternative is used.
         String spokenText = (String)results.get(0);
         MySearchBox searchBox = (MySearchBox)this.findCachedViewById(IdRes.search_bar);
         searchBox.setText(spokenText);
      }

   }

   @Override
   public void onDestroyView() {
      ((RecyclerView)this.findCachedViewById(IdRes.recycler_view)).setAdapter(null);
      super.onDestroyView();
      this.clearViewCache();
   }

   @Override
   public void onVoiceSearchClick() {
      try {
         // The extras ask for free-form recognition and set the language values shown; the result
         // arrives in onActivityResult with request code 1000.
         Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
         intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
         intent.putExtra("android.speech.extra.LANGUAGE_PREFERENCE", "fa_IR");
         intent.putExtra("android.speech.extra.SUPPORTED_LANGUAGES", "fa_IR");
         intent.putExtra("android.speech.extra.LANGUAGE", "fa");
         this.startActivityForResult(intent, 1000);
      } catch (ActivityNotFoundException e) {
         // No speech recognizer installed: open the store page of the Google app
         Uri uri = Uri.parse((new StringBuilder()).append("https://market.android.com/details?id=").append("com.google.android.googlequicksearchbox").toString());
         this.startActivity(new Intent("android.intent.action.VIEW", uri));
      }

   }

   @Override
   public void onQueryChanged(String text) {
      // The adapter and the view model receive the same converted string, so both work from one
      // query.
      text = TextExtensionsKt.toEnglishDigit(text);
      this.getResultsAdapter().setSearchText(text);
      this.getSearchViewModel().setSearchText(text);
   }

   @Override
   public void onBookmarkClick(ArticleWithPath item) {
      this.getSearchViewModel().changeBookmarkState(item);
   }

   @Override
   public void onShareClick(ArticleWithPath item) {
      this.getSearchViewModel().shareArticle(item);
   }

   public void clearViewCache() {
      HashMap cache = this.viewCache;
      if(cache != null) {
         cache.clear();
      }

   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      ((MySearchBox)this.findCachedViewById(IdRes.search_bar)).setListener(this);
      RecyclerView recyclerView = (RecyclerView)this.findCachedViewById(IdRes.recycler_view);
      // The lazy adapter is attached only when the list has none.
      if(recyclerView.getAdapter() == null) {
         recyclerView = (RecyclerView)this.findCachedViewById(IdRes.recycler_view);
         recyclerView.setAdapter(this.getResultsAdapter());
      }

      LiveData results = this.getSearchViewModel().getSearchResults();
      LifecycleOwner owner = this.getViewLifecycleOwner();
      // Each PagedList emission replaces the adapter's list; the view lifecycle owner stops this
      // observer when the view is destroyed.
      results.observe(owner, new Observer() {
         @Override
         public final void onChanged(Object value) {
            PagedList list = (PagedList)value;
            SearchRuleFragment.access$getResultsAdapter$p(SearchRuleFragment.this).submitList(list);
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
         // No view yet or none left: returns null without caching, so the casts in onViewCreated
         // and onDestroyView need a live view.
         if(root == null) {
            return null;
         }

         result = root.findViewById(id);
         this.viewCache.put(Integer.valueOf(id), result);
      }

      return result;
   }
}
