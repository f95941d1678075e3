/*
 * Displays a phone-consultation bill passed as a navigation argument and lets the user pay it.
 * onViewCreated reads the bill through the lazy args delegate and fills the text views via
 * findCachedViewById, which keeps lookups until onDestroyView clears the cache. The pay button
 * leaves the whole consultancy graph and then opens the bill's payment URL in a Custom Tab.
 */
package com.ixvozo.consultancy.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.fragment.FragmentKt;

import com.blackOak.ixvozo.R;
import com.ixvozo.consultancy.models.PhoneCounselingBill;
import app.util.CustomTabLauncher;

import java.util.HashMap;

import kotlin.jvm.internal.Reflection;

public final class PhoneCounselingBillFragment extends Fragment {

    // View lookup cache, emptied when the view is destroyed
    private HashMap findViewCache;
    /**
     * NavArgsLazy builds the args on first access by calling
     * PhoneCounselingBillFragmentArgs.fromBundle with the Bundle from ArgumentsProvider, then
     * reuses that instance; missing arguments throw at that first access.
     */
    private final NavArgsLazy argsDelegate = new NavArgsLazy<>(
            Reflection.getOrCreateKotlinClass(PhoneCounselingBillFragmentArgs.class), new ArgumentsProvider(this));

    public PhoneCounselingBillFragment() {
        super(R.layout.fragment_phone_counseling_bill);
    }

    private PhoneCounselingBillFragmentArgs getArgs() {
        return (PhoneCounselingBillFragmentArgs) argsDelegate.getValue();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearFindViewByIdCache();
    }

    public void clearFindViewByIdCache() {
        HashMap findViewCache = this.findViewCache;
        if (findViewCache != null) {
            findViewCache.clear();
        }
    }

    /**
     * Checks the map first and falls back to findViewById only on a miss; returns null when the
     * fragment has no view, and a lookup that finds nothing stores null, so that id is searched
     * again next time.
     */
    public View findCachedViewById(int id) {
        if (findViewCache == null) {
            findViewCache = new HashMap<>();
        }
        View view = (View) findViewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            findViewCache.put(id, view);
        }
        return view;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        PhoneCounselingBill bill = getArgs().getBill();

        ((TextView) findCachedViewById(R.id.tv_name)).setText(bill.getName());
        ((TextView) findCachedViewById(R.id.tv_phone)).setText(bill.getPhone());
        ((TextView) findCachedViewById(R.id.tv_email)).setText(bill.getEmail());
        ((TextView) findCachedViewById(R.id.tv_subject)).setText(bill.getSubject());
        ((TextView) findCachedViewById(R.id.tv_time)).setText(getString(R.string.label_time_unit, bill.getTime()));

        // Formats the cost with grouping separators followed by the price unit; a cost of 1500000
        // gives "1,500,000 " plus the unit in a locale that groups with commas.
        String costText = String.format("%,d %s", bill.getCost(), getString(R.string.label_price_unit));

        ((TextView) findCachedViewById(R.id.tv_cost)).setText(costText);

        findCachedViewById(R.id.btn_payment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leave the consultancy flow, then open the payment page
                FragmentKt.findNavController(PhoneCounselingBillFragment.this).popBackStack(
                        R.id.nav_consultancy,
                        true
                );

                // The bill is read again through the delegate, which returns the same instance
                // built when the view was created.
                String paymentUrl = getArgs().getBill().getPaymentUrl();
                Context context = requireContext();
                CustomTabLauncher.openUrlInCustomTab(paymentUrl, context);
            }
        });


    }


}
