package com.ixvozo.theories.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.z;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.b0;
import androidx.navigation.p;
import androidx.recyclerview.widget.RecyclerView;

import com.blackOak.ixvozo.R;
import app.theories.core.entity.Category;
import theory.viewmodels.CategoriesViewModel;

import i.y.d.q;

import java.util.HashMap;
import java.util.List;

/**
 * Shows the categories and navigates to a category's previews on click. The fragment itself is the
 * observer of the category list.
 */
public final class CategoriesFragment extends Fragment implements b0,
        TheoryCategoriesAdapter.OnCategoryClickListener {
    private final i.f_2 adapter;
    private final i.f_2 viewModel;
    private HashMap _$_findViewCache;


    public CategoriesFragment() {
        super(R.layout.fragment_theory_categories);
        // Creates an adapter that reports clicks back to this fragment.
        final class AdapterProvider extends i.y.d.h_2<TheoryCategoriesAdapter> implements i.y.c.a<TheoryCategoriesAdapter> {
            AdapterProvider() {
                super(0);
            }

            @Override
            public final TheoryCategoriesAdapter invoke() {
                return new TheoryCategoriesAdapter(CategoriesFragment.this);
            }
        }
        this.adapter = i.g_2.a(new AdapterProvider());
        final CategoriesOwnerProducer ownerProducer = new CategoriesOwnerProducer(this);
        // The view model store comes from this fragment through ownerProducer, so the view model
        // belongs to this fragment.
        final CategoriesViewModelStoreProvider storeProducer = new CategoriesViewModelStoreProvider(ownerProducer);
        this.viewModel = z.a(this, q.a(CategoriesViewModel.class), storeProducer, null);
    }


    private final TheoryCategoriesAdapter getAdapter() {
        return (TheoryCategoriesAdapter) this.adapter.getValue();
    }

    private final CategoriesViewModel getViewModel() {
        return (CategoriesViewModel) this.viewModel.getValue();
    }

    public void showCategories(List<Category> t) {
        i.y.d.g_2.d(t, "t");
        RecyclerView recyclerView = (RecyclerView) findCachedViewById(R.id.recycler_view);
        // A recreated view has a fresh RecyclerView with no adapter, so the adapter is attached
        // again once per view.
        if (recyclerView.getAdapter() == null) {
            recyclerView.setAdapter(this.getAdapter());
        }

        // Each emission replaces the whole item list in the adapter.
        this.getAdapter().setItems(t);
    }

    @Override
    public void onCategoryClick(Category item) {
        i.y.d.g_2.d(item, "item");
        p action =
                TheoryCategoriesFragmentDirections.Companion.actionTheoryCategoriesToTheoryPreviews(item.getId(), item.getTitle());
        androidx.navigation.fragment.a.a(this).v(action);
    }


    @Override
    public void m1(View view, Bundle savedInstanceState) {
        i.y.d.g_2.d(view, "view");
        super.m1(view, savedInstanceState);

        LiveData<List<Category>> categories = getViewModel().getCategories();
        categories.h(u0(), this);
    }

    @Override
    public void J(Object value) {
        // Every emitted value is treated as a List of Category. Any other type fails the cast
        // here.
        this.showCategories((List) value);
    }

    @Override
    public void U0() {
        super.U0();
        // Cached views belong to the destroyed view. Clearing the cache stops later lookups from
        // returning views of the old layout.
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
        if (view == null) {
            View root = this.t0();
            // Nothing is cached when there is no root view, so a later call retries the lookup.
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            // An id that is not found stores null, which counts as a miss on the next call.
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

}
