/*
 * Lists theory categories and opens the previews of the one tapped. The fragment is its own
 * Observer: onViewCreated subscribes it to the view model's categories with the view lifecycle,
 * and each emitted list reaches showCategories. showCategories attaches the adapter on first use
 * and hands it the list. The adapter and the view model are both lazy. The adapter is built with
 * this fragment as click listener on the first getAdapter call. The view model comes from this
 * fragment's own ViewModelStore through CategoriesOwnerProducer and
 * CategoriesViewModelStoreProvider. Looked-up views are cached by id until onDestroyView clears
 * them.
 */
package com.ixvozo.theories.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.FragmentKt;
import androidx.recyclerview.widget.RecyclerView;

import com.blackOak.ixvozo.R;
import app.theories.core.entity.Category;
import theory.viewmodels.CategoriesViewModel;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.util.HashMap;
import java.util.List;

public final class CategoriesFragment extends Fragment implements Observer,
        TheoryCategoriesAdapter.OnCategoryClickListener {
    /**
     * The same adapter instance is reused by every view this fragment creates.
     */
    private final Lazy adapter;
    private final Lazy viewModel;
    private HashMap _$_findViewCache;


    public CategoriesFragment() {
        super(R.layout.fragment_theory_categories);
        final class AdapterProvider extends kotlin.jvm.internal.Lambda<TheoryCategoriesAdapter> implements kotlin.jvm.functions.Function0<TheoryCategoriesAdapter> {
            AdapterProvider() {
                super(0);
            }

            @Override
            public final TheoryCategoriesAdapter invoke() {
                return new TheoryCategoriesAdapter(CategoriesFragment.this);
            }
        }
        // Kotlin's lazy defaults to synchronized mode, so the adapter is built once even if first
        // requested from several threads.
        this.adapter = kotlin.LazyKt.lazy(new AdapterProvider());
        final CategoriesOwnerProducer ownerProducer = new CategoriesOwnerProducer(this);
        final CategoriesViewModelStoreProvider storeProducer = new CategoriesViewModelStoreProvider(ownerProducer);
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(CategoriesViewModel.class), storeProducer, null);
    }


    private final TheoryCategoriesAdapter getAdapter() {
        return (TheoryCategoriesAdapter) this.adapter.getValue();
    }

    private final CategoriesViewModel getViewModel() {
        return (CategoriesViewModel) this.viewModel.getValue();
    }

    public void showCategories(List<Category> t) {
        Intrinsics.checkNotNullParameter(t, "t");
        // This runs from onChanged, which LiveData calls only while the view lifecycle is active,
        // so the root view is present.
        RecyclerView recyclerView = (RecyclerView) findCachedViewById(R.id.recycler_view);
        if (recyclerView.getAdapter() == null) {
            recyclerView.setAdapter(this.getAdapter());
        }

        // Each emission passes the full category list to the adapter.
        this.getAdapter().setItems(t);
    }

    @Override
    public void onCategoryClick(Category item) {
        Intrinsics.checkNotNullParameter(item, "item");
        NavDirections action =
                TheoryCategoriesFragmentDirections.Companion.actionTheoryCategoriesToTheoryPreviews(item.getId(), item.getTitle());
        FragmentKt.findNavController(this).navigate(action);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        LiveData<List<Category>> categories = getViewModel().getCategories();
        // Registering with getViewLifecycleOwner removes the observer when the view is destroyed,
        // so no callback reaches a missing RecyclerView.
        categories.observe(getViewLifecycleOwner(), this);
    }

    @Override
    public void onChanged(Object value) {
        // The raw Observer delivers an Object that is cast to List. A null value fails the
        // non-null check in showCategories with a NullPointerException.
        this.showCategories((List) value);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache stops stale views of the destroyed hierarchy from being returned
        // after the view is recreated.
        this.clearViewCache();
    }


    public void clearViewCache() {
        HashMap cache = this._$_findViewCache;
        if (cache != null) {
            cache.clear();

        }

    }


    // Looks up a view of the fragment's root by id and caches it until the view is destroyed.
    public View findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }


        View view = (View) this._$_findViewCache.get(id);
        // A miss, including an id cached with a null view, looks up the current root again.
        // Without a root, null is returned and nothing is cached.
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

}
