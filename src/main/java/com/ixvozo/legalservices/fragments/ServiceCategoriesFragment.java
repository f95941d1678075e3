/*
 * Lists seven legal service categories in a RecyclerView and navigates to a category's destination
 * when it is tapped. Each category pairs a title string resource with a navigation action id and
 * is built with one reused builder. The layout comes from the constructor's layout id, and views
 * are found through a cache that onDestroyView clears, so a recreated view never receives views
 * from the previous one.
 */
package com.ixvozo.legalservices.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.FragmentKt;
import androidx.recyclerview.widget.RecyclerView;

import com.blackOak.ixvozo.R;
import app.ids2.ViewIds;
import app.category.ui.CategoryAdapter;
import app.category.model.ServiceCategory;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import java.util.HashMap;
import java.util.List;

public final class ServiceCategoriesFragment extends Fragment {
    // Views already looked up by id
    private HashMap viewCache;

    public ServiceCategoriesFragment() {
        super(R.layout.fragment_service_categories);
    }

    private final List<ServiceCategory> buildCategories() {
        // The builder is reused, but every entry sets both title and destination before build, so
        // no entry depends on values left from the entry before.
        ServiceCategory.Builder builder = new ServiceCategory.Builder();
        ServiceCategory[] categories = new ServiceCategory[7];
        builder.setTitle(R.string.fragment_title_writing_contract);
        builder.setDestination(ViewIds.service_categories_to_writing_contract);
        categories[0] = builder.build();
        builder.setTitle(R.string.fragment_title_writing_petition);
        builder.setDestination(ViewIds.service_categories_to_writing_petition);
        categories[1] = builder.build();
        builder.setTitle(R.string.fragment_title_writing_protest);
        builder.setDestination(ViewIds.service_categories_to_writing_protest);
        categories[2] = builder.build();
        builder.setTitle(R.string.fragment_title_writing_bill);
        builder.setDestination(ViewIds.service_categories_to_writing_bill);
        categories[3] = builder.build();
        builder.setTitle(R.string.fragment_title_company_registration);
        builder.setDestination(ViewIds.service_categories_to__company_registration);
        categories[4] = builder.build();
        builder.setTitle(R.string.fragment_title_brand_registration);
        builder.setDestination(ViewIds.service_categories_to_brand_registration);
        categories[5] = builder.build();
        builder.setTitle(R.string.fragment_title_company_decision_registration);
        builder.setDestination(ViewIds.service_categories_to_company_decision_registration);
        categories[6] = builder.build();
        // The list keeps array order, which is the order shown on screen.
        return CollectionsKt.listOf(categories);
    }

    private final void navigate(int resId) {
        // Any exception thrown while navigating, such as for an action unknown from the current
        // destination, is discarded, so the tap has no effect.
        try {
            FragmentKt.findNavController(this).navigate(resId);
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing drops views of the destroyed view, so the next onViewCreated looks them up
        // afresh.
        clearFindViewByIdCache();
    }

    public void clearFindViewByIdCache() {
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    /**
     * Returns null while the fragment has no view, without caching anything.
     */
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The click callback passes each category's action id to navigate.
        CategoryAdapter adapter = new CategoryAdapter(buildCategories(), new Function1<ServiceCategory, Unit>() {
            @Override
            public Unit invoke(ServiceCategory it) {
                navigate(it.getDestination());
                return Unit.INSTANCE;
            }
        });
        // Safe to look up here because the view exists once onViewCreated runs.
        RecyclerView recyclerView = (RecyclerView) findCachedViewById(ViewIds.recycler_view);
        recyclerView.setAdapter(adapter);
    }

}
