/*
 * Lists the calculation screens in a RecyclerView and navigates to the one the user picks. When
 * the view is created, buildItems makes a fixed list of fourteen entries. Each entry has a title,
 * icon, navigation action and premium flag. The adapter gets that list plus a callback that hands
 * the tapped item's destination to navigateTo. Views are looked up through an id-keyed cache that
 * onDestroyView empties.
 */
package com.ixvozo.calculations.ui.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.FragmentKt;
import androidx.recyclerview.widget.RecyclerView;

import com.blackOak.ixvozo.R;
import app.ids.ViewIds;
import app.inheritance.CalculationItem;
import app.ui.adapter.CalculationListAdapter;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import java.util.HashMap;
import java.util.List;

public final class CalculationListFragment extends Fragment {
    /**
     * Maps a view id to the view found under the current root view, and is created lazily on the
     * first lookup.
     */
    private HashMap _$_findViewCache;

    public CalculationListFragment() {
        super(R.layout.fragment_calculation_list);
    }

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Searches the root view only on a cache miss. Before the view exists, or after it is gone,
     * getView() is null, so this returns null and caches nothing. When an id finds no view, null
     * is stored, but it reads back as a miss, so the search runs again on the next call.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    /**
     * One builder is reused for every entry, and each entry sets all four fields before build(),
     * so no value carries over from the entry before. Seven entries are premium (indexes 0 to 4, 7
     * and 8) and seven are not.
     */
    private final List<CalculationItem> buildItems() {
        CalculationItem.CalculationItemBuilder calculationItemBuilder = new CalculationItem.CalculationItemBuilder();
        // The array size must match the fourteen assignments below, because an unassigned slot
        // would stay null in the returned list.
        CalculationItem[] items = new CalculationItem[14];
        calculationItemBuilder.setTitle(R.string.fragment_title_mahr);
        calculationItemBuilder.setDestination(ViewIds.home_to_mahr);
        calculationItemBuilder.setIcon(R.drawable.ic_mahr);
        calculationItemBuilder.setPremium(true);
        items[0] = calculationItemBuilder.build();
        calculationItemBuilder.setTitle(R.string.fragment_title_blood_money);
        calculationItemBuilder.setDestination(ViewIds.home_to_blood_money);
        calculationItemBuilder.setIcon(R.drawable.ic_blood_money);
        calculationItemBuilder.setPremium(true);
        items[1] = calculationItemBuilder.build();
        calculationItemBuilder.setTitle(R.string.fragment_title_heritage);
        calculationItemBuilder.setDestination(ViewIds.home_to_heritage);
        calculationItemBuilder.setIcon(R.drawable.ic_heritage);
        calculationItemBuilder.setPremium(true);
        items[2] = calculationItemBuilder.build();
        calculationItemBuilder.setTitle(R.string.fragment_title_insurance);
        calculationItemBuilder.setDestination(ViewIds.home_to_insurance);
        calculationItemBuilder.setIcon(R.drawable.ic_insurance);
        calculationItemBuilder.setPremium(true);
        items[3] = calculationItemBuilder.build();
        calculationItemBuilder.setTitle(R.string.fragment_title_payment_delay);
        calculationItemBuilder.setDestination(ViewIds.home_to_payment_delay);
        calculationItemBuilder.setIcon(R.drawable.ic_payment_delay);
        calculationItemBuilder.setPremium(true);
        items[4] = calculationItemBuilder.build();
        calculationItemBuilder.setTitle(R.string.fragment_title_reward);
        calculationItemBuilder.setDestination(ViewIds.home_to_reward);
        calculationItemBuilder.setIcon(R.drawable.ic_reward);
        calculationItemBuilder.setPremium(false);
        items[5] = calculationItemBuilder.build();
        calculationItemBuilder.setTitle(R.string.fragment_title_estate_transfer);
        calculationItemBuilder.setDestination(ViewIds.home_to_estate_transfer);
        calculationItemBuilder.setIcon(R.drawable.ic_estate_transfer);
        calculationItemBuilder.setPremium(false);
        items[6] = calculationItemBuilder.build();
        calculationItemBuilder.setTitle(R.string.fragment_title_honorarium);
        calculationItemBuilder.setDestination(ViewIds.home_to_honorarium);
        calculationItemBuilder.setIcon(R.drawable.ic_hagh_vakil);
        calculationItemBuilder.setPremium(true);
        items[7] = calculationItemBuilder.build();
        calculationItemBuilder.setTitle(R.string.fragment_title_trial);
        calculationItemBuilder.setDestination(ViewIds.home_to_trial);
        calculationItemBuilder.setIcon(R.drawable.ic_trial);
        calculationItemBuilder.setPremium(true);
        items[8] = calculationItemBuilder.build();
        calculationItemBuilder.setTitle(R.string.fragment_title_assessment_wage);
        calculationItemBuilder.setDestination(ViewIds.home_to_assessment_wage);
        calculationItemBuilder.setIcon(R.drawable.ic_assessment_wage);
        calculationItemBuilder.setPremium(false);
        items[9] = calculationItemBuilder.build();
        calculationItemBuilder.setTitle(R.string.fragment_title_judicial_e_services);
        calculationItemBuilder.setDestination(ViewIds.home_to_judicial_e_services);
        calculationItemBuilder.setIcon(R.drawable.ic_judicial_e_services);
        calculationItemBuilder.setPremium(false);
        items[10] = calculationItemBuilder.build();
        calculationItemBuilder.setTitle(R.string.fragment_title_notary_services);
        calculationItemBuilder.setDestination(ViewIds.home_to_notary_services);
        calculationItemBuilder.setIcon(R.drawable.ic_notary_services);
        calculationItemBuilder.setPremium(false);
        items[11] = calculationItemBuilder.build();
        calculationItemBuilder.setTitle(R.string.fragment_title_judgment_wage);
        calculationItemBuilder.setDestination(ViewIds.home_to_judgment_wage);
        calculationItemBuilder.setIcon(R.drawable.ic_judgment_wage);
        calculationItemBuilder.setPremium(false);
        items[12] = calculationItemBuilder.build();
        calculationItemBuilder.setTitle(R.string.fragment_title_gov_5_percent);
        calculationItemBuilder.setDestination(ViewIds.home_to_gov_5_percent);
        calculationItemBuilder.setIcon(R.drawable.ic_gov_5_percent);
        calculationItemBuilder.setPremium(false);
        items[13] = calculationItemBuilder.build();
        // Turns the array into a List that keeps the same order, index 0 first.
        return CollectionsKt.listOf(items);
    }

    /**
     * Navigates by action id through the NavController found from this fragment. Any Throwable is
     * swallowed, such as the one thrown when the action is not valid from the current destination,
     * so a tap that cannot navigate leaves the screen as it is.
     */
    private final void navigateTo(int id) {
        try {
            FragmentKt.findNavController(this).navigate(id);
        } catch (Throwable th) {
            // navigation failures are ignored
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache stops views from the destroyed hierarchy from being handed out after
        // the view is recreated.
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The callback returns Unit.INSTANCE because it implements the Kotlin Function1 type, and
        // its only effect is to navigate to the tapped item's destination.
        CalculationListAdapter calculationListAdapter = new CalculationListAdapter(buildItems(), new Function1<CalculationItem, Unit>() {
            @Override
            public Unit invoke(CalculationItem it) {
                navigateTo(it.getDestination());
                return Unit.INSTANCE;
            }
        });
        // The view exists at this point, so the lookup searches the root and fills the cache
        // instead of returning null.
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(ViewIds.recycler_view);
        recyclerView.setAdapter(calculationListAdapter);
    }
}
