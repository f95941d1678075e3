/*
 * Shows one level of a category tree: the categories under the parent id from the navigation
 * arguments, plus a row of title chips. The view model is built lazily in this fragment's store by
 * a factory given the application, that parent id and the category DAO. Once the view exists, two
 * LiveData streams feed the list adapter and the chip row. A category tap navigates deeper, to the
 * premium screen or to an article list, and the search menu item opens the search screen.
 */
package com.ixvozo.rules.ui.fragments;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.FragmentKt;
import androidx.recyclerview.widget.RecyclerView;

import app.util.PremiumManager;
import app.util.PremiumType;
import app.resources2.IdRes;
import com.blackOak.ixvozo.R;
import app.resources2.MenuRes;
import app.article.model.Category;
import app.article.ui.CategoryAdapter;
import app.article.ui.ItemClickListener;
import com.ixvozo.rules.viewmodels.CategoryViewModel;
import com.ixvozo.rules.viewmodels.CategoryViewModelFactory;

import com.ixvozo.rules.db.CategoryDao;
import com.ixvozo.rules.db.RuleDatabase;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.util.HashMap;
import java.util.List;

public final class CategoriesFragment extends Fragment implements ItemClickListener<Category> {
   /**
    * Reads CategoriesFragmentArgs from the Bundle returned by CategoriesArgumentsProvider, so it
    * throws if the fragment was opened without arguments.
    */
   private final NavArgsLazy navArgsViewModel$delegate = new NavArgsLazy(Reflection.getOrCreateKotlinClass(CategoriesFragmentArgs.class), new CategoriesArgumentsProvider(this));
   private final Lazy viewModel$delegate;
   private final CategoryAdapter adapter = new CategoryAdapter(this);
   private HashMap viewCache;

   public CategoriesFragment() {
      super(R.layout.fragment_categories);
      // Runs when the view model is first read, so the fragment must be attached by then for
      // requireActivity and requireContext; the parent id is taken from the navigation arguments
      // at that moment.
      final class FactoryProducer extends Lambda<CategoryViewModelFactory> implements Function0<CategoryViewModelFactory> {
         FactoryProducer() {
            super(0);
         }

         @Override
         public final CategoryViewModelFactory invoke() {
            Activity activity = CategoriesFragment.this.requireActivity();
            Application app = activity.getApplication();
            RuleDatabase.Companion companion = RuleDatabase.Companion;
            Context context = CategoriesFragment.this.requireContext();
            CategoryDao dao = companion.getDatabase(context).categoryDao();
            return new CategoryViewModelFactory(app, CategoriesFragment.access$getNavArgs$p(CategoriesFragment.this).getParentId(), dao);
         }
      }
      FactoryProducer factoryProducer = new FactoryProducer();
      CategoriesFragmentProvider fragmentProvider = new CategoriesFragmentProvider(this);
      // The store comes from this fragment through CategoriesFragmentProvider, so the view model
      // is scoped to the fragment and survives view recreation.
      this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(CategoryViewModel.class), new CategoriesViewModelStoreProvider(fragmentProvider), factoryProducer);
   }

   public static final CategoriesFragmentArgs access$getNavArgs$p(CategoriesFragment fragment) {
      return fragment.getNavArgs();
   }

   public static final CategoryAdapter access$getAdapter$p(CategoriesFragment fragment) {
      return fragment.adapter;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Without this the framework does not call onCreateOptionsMenu here and the search item
      // never shows.
      this.setHasOptionsMenu(true);
   }

   @Override
   public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
      super.onCreateOptionsMenu(menu, inflater);
      inflater.inflate(MenuRes.menu_rules, menu);
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      // Only the search item is acted on; every item still goes to the superclass, whose result is
      // returned.
      if(item.getItemId() == IdRes.app_bar_search) {
         FragmentKt.findNavController(this).navigate(IdRes.fragment_search_rule);
      }

      return super.onOptionsItemSelected(item);
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      this.clearViewCache();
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
      LiveData data = this.getViewModel().getCategories();
      LifecycleOwner owner = this.getViewLifecycleOwner();
      // Tied to the view lifecycle owner, so it stops with the view and is not doubled when the
      // view is recreated.
      data.observe(owner, new Observer() {
         @Override
         public final void onChanged(Object value) {
            List categories = (List)value;
            RecyclerView rv = (RecyclerView)CategoriesFragment.this.findCachedViewById(IdRes.rv_main_list);
            // The adapter is attached on the first emission only; each emission then replaces the
            // items through setItems.
            if(rv.getAdapter() == null) {
               RecyclerView listView = (RecyclerView)CategoriesFragment.this.findCachedViewById(IdRes.rv_main_list);
               listView.setAdapter(CategoriesFragment.access$getAdapter$p(CategoriesFragment.this));
            }

            CategoriesFragment.access$getAdapter$p(CategoriesFragment.this).setItems(categories);
         }
      });
      data = this.getViewModel().getCategoryTitles();
      owner = this.getViewLifecycleOwner();
      // The title chips come from a second stream, handled by CategoryTitlesObserver, which builds
      // the chip row on its first emission only.
      data.observe(owner, new CategoryTitlesObserver<>(this));
   }

   private final CategoryViewModel getViewModel() {
      return (CategoryViewModel)this.viewModel$delegate.getValue();
   }

   private final CategoriesFragmentArgs getNavArgs() {
      return (CategoriesFragmentArgs)this.navArgsViewModel$delegate.getValue();
   }

   @Override
   public void onItemClick(Category item) {
      NavDirections directions;
      // The checks run in order: a category without an article opens its subcategories with no
      // premium check; one with an article needs RULES premium, else the premium screen opens;
      // then id -1 opens the articles of the current parent with true, and any other id opens its
      // own articles. For example, with premium, id 7 opens the articles of category 7, and id -1
      // under parent 3 opens those of 3.
      if(!item.hasArticle()) {
         directions = FragmentDirections.companion.actionShowSubCategories(item.getId());
      } else if(!PremiumManager.hasPremiumAccess(PremiumType.RULES)) {
         directions = FragmentDirections.companion.actionCategoriesToPremium();
      } else if(item.getId() == -1) {
         directions = FragmentDirections.companion.actionShowArticles(this.getNavArgs().getParentId(), true);
      } else {
         // The 2 marks the second argument for its default value, so the false given here is not
         // what is passed.
         directions = FragmentDirections.Companion.actionShowArticles$default(FragmentDirections.companion, item.getId(), false, 2, null);
      }

      FragmentKt.findNavController(this).navigate(directions);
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
