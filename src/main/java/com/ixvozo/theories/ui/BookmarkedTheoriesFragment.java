/*
 * Shows bookmarked theory previews in a paged list and reacts to row actions. The view model comes
 * from this fragment's own ViewModelStore: BookmarkedOwnerProducer feeds
 * BookmarkedViewModelStoreProvider, and the view model is created on the first getViewModel call.
 * onViewCreated observes the bookmarked list for the view lifecycle. Each new PagedList goes to
 * the shared adapter, which is attached to the RecyclerView on the first emission. Tapping a
 * preview navigates by its id, and the bookmark button goes to the view model. Views looked up by
 * id are cached until onDestroyView.
 */
package com.ixvozo.theories.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.FragmentKt;
import androidx.recyclerview.widget.RecyclerView;

import com.blackOak.ixvozo.R;
import app.theories.core.entity.TheoryPreview;
import theory.viewmodels.BookmarkedTheoriesViewModel;

import androidx.paging.PagedList;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.util.HashMap;

public final class BookmarkedTheoriesFragment extends Fragment implements TheoryPreviewAdapter.TheoryPreviewListener {
    private final Lazy viewModel;
    private HashMap _$_findViewCache;
    /**
     * The adapter is created with the fragment and kept across view recreations, and this fragment
     * receives its row callbacks.
     */
    private final TheoryPreviewAdapter adapter = new TheoryPreviewAdapter(this);


    public BookmarkedTheoriesFragment() {
        super(R.layout.fragment_bookmarked_theories);
        final BookmarkedOwnerProducer ownerProducer = new BookmarkedOwnerProducer(this);
        final BookmarkedViewModelStoreProvider storeProducer = new BookmarkedViewModelStoreProvider(ownerProducer);
        // A null factory producer leaves the default factory in place. The view model then lives
        // as long as this fragment's store.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(BookmarkedTheoriesViewModel.class), storeProducer, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // Observing with the view lifecycle owner stops updates when the view is destroyed, and a
        // recreated view registers a fresh observer.
        getViewModel().getBookmarkedTheories().observe(getViewLifecycleOwner(),
                new Observer() {
                    @Override
                    public void onChanged(Object value) {
                        PagedList theoryPreviews = (PagedList) value;
                        adapter.submitList(theoryPreviews);

                        RecyclerView recyclerView = (RecyclerView) findCachedViewById(R.id.recycler_view);
                        // A recreated view brings a new RecyclerView with no adapter, so this
                        // check attaches the kept adapter again once per view.
                        if (recyclerView.getAdapter() == null)
                           recyclerView.setAdapter(adapter);
                    }
                });
    }

    private BookmarkedTheoriesViewModel getViewModel() {
        return (BookmarkedTheoriesViewModel)this.viewModel.getValue();
    }

    @Override
    public void onShowTheory(TheoryPreview item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // The preview's id is the only argument passed to the theory screen.
        NavDirections direction = BookmarkedTheoriesFragmentDirections.Companion.actionBookmarkedTheoriesToTheory(item.getId());

        FragmentKt.findNavController(this).navigate(direction);
    }

    @Override
    public void onShareClick(TheoryPreview item) {
        Intrinsics.checkNotNullParameter(item, "item");
    }

    @Override
    public void onBookmarkClick(TheoryPreview item) {
        Intrinsics.checkNotNullParameter(item, "item");
        this.getViewModel().bookmarkTheory(item);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the cached views here keeps findCachedViewById from returning views of the
        // destroyed hierarchy.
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
        // A miss, including an id cached with a null view, falls through to findViewById on the
        // current root. Before the view exists, or after it is gone, null is returned and nothing
        // is cached.
        if (view == null) {
            View root = this.getView();
            if (root == null)
                return null;

            view = root.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

}
