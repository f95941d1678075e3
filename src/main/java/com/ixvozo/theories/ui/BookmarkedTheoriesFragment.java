package com.ixvozo.theories.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.z;
import androidx.lifecycle.b0;
import androidx.navigation.p;
import androidx.recyclerview.widget.RecyclerView;

import com.blackOak.ixvozo.R;
import app.theories.core.entity.TheoryPreview;
import theory.viewmodels.BookmarkedTheoriesViewModel;

import d.r.i_2;

import i.y.d.q;

import java.util.HashMap;

/**
 * Lists bookmarked theories. A click opens the theory, and bookmark removal is passed to the view
 * model.
 */
public final class BookmarkedTheoriesFragment extends Fragment implements TheoryPreviewAdapter.TheoryPreviewListener {
    private final i.f_2 viewModel;
    private HashMap _$_findViewCache;
    /**
     * A single adapter per fragment instance. It outlives view recreation and is attached to the
     * RecyclerView when data first arrives.
     */
    private final TheoryPreviewAdapter adapter = new TheoryPreviewAdapter(this);


    public BookmarkedTheoriesFragment() {
        super(R.layout.fragment_bookmarked_theories);
        // The view model store is taken from this fragment through ownerProducer, so the view
        // model belongs to this fragment.
        final BookmarkedOwnerProducer ownerProducer = new BookmarkedOwnerProducer(this);
        final BookmarkedViewModelStoreProvider storeProducer = new BookmarkedViewModelStoreProvider(ownerProducer);
        this.viewModel = z.a(this, q.a(BookmarkedTheoriesViewModel.class), storeProducer, null);
    }

    @Override
    public void m1(View view, Bundle savedInstanceState) {
        i.y.d.g_2.d(view, "view");
        super.m1(view, savedInstanceState);

        getViewModel().getBookmarkedTheories().h(u0(),
                new b0() {
                    @Override
                    public void J(Object value) {
                        i_2 theoryPreviews = (i_2) value;
                        adapter.G(theoryPreviews);

                        RecyclerView recyclerView = (RecyclerView) findCachedViewById(R.id.recycler_view);
                        // A recreated view has a fresh RecyclerView with no adapter, so this check
                        // runs on every emission and attaches the adapter only once per view.
                        if (recyclerView.getAdapter() == null)
                           recyclerView.setAdapter(adapter);
                    }
                });
    }

    private BookmarkedTheoriesViewModel getViewModel() {
        return (BookmarkedTheoriesViewModel)this.viewModel.getValue();
    }

    @Override
    public void onTheoryClick(TheoryPreview item) {
        i.y.d.g_2.d(item, "item");
        p direction = BookmarkedTheoriesFragmentDirections.Companion.actionBookmarkedTheoriesToTheory(item.getTheoryId());

        androidx.navigation.fragment.a.a(this).v(direction);
    }

    @Override
    public void onItemDetail(TheoryPreview item) {
        i.y.d.g_2.d(item, "item");
    }

    @Override
    public void onBookmarkRemoved(TheoryPreview item) {
        i.y.d.g_2.d(item, "item");
        // Removal goes through bookmarkTheory with the same preview item.
        this.getViewModel().bookmarkTheory(item);
    }


    @Override
    public void U0() {
        super.U0();
        // Cached views belong to the destroyed view. Clearing the cache stops later lookups from
        // returning views of the old layout.
        this.clearViewCache();
    }

    public void clearViewCache() {
        if (this._$_findViewCache != null)
            this._$_findViewCache.clear();

    }

    // Looks up a view of the fragment's root by id and caches it until the view is destroyed.
    public View findCachedViewById(int id) {
        if (this._$_findViewCache == null)
            this._$_findViewCache = new HashMap();


        View view = (View)this._$_findViewCache.get(id);
        if (view == null) {
            View root = this.t0();
            // Nothing is cached when there is no root view, so a later call retries the lookup.
            if (root == null)
                return null;

            view = root.findViewById(id);
            // An id that is not found stores null, which is treated as a miss on the next call.
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

}
