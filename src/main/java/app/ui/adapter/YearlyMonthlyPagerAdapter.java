/*
 * Backs a yearly/monthly ViewPager: position 0 builds PaymentDelayFragment2 and every other
 * position builds PaymentMonthlyFragment, titled from a two-string list. The page count is the
 * list size, so adding a title adds a page that getItem would fill with PaymentMonthlyFragment.
 */
package app.ui.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.blackOak.ixvozo.R;

import com.ixvozo.calculations.ui.fragments.PaymentDelayFragment2;
import com.ixvozo.calculations.ui.fragments.PaymentMonthlyFragment;

import java.util.List;

public final class YearlyMonthlyPagerAdapter extends FragmentStatePagerAdapter {

    private final List<String> titles;

    public YearlyMonthlyPagerAdapter(FragmentManager fm, Context ctx) {
        // Behavior 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT.
        super(fm, 1);
        // listOf wraps the two strings in a List whose size drives getCount.
        titles = kotlin.collections.CollectionsKt.listOf(
                new String[]{
                        ctx.getString(R.string.button_title_yearly),
                        ctx.getString(R.string.button_title_monthly)
                }
        );

    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public Fragment getItem(int position) {
        return position == 0 ? new PaymentDelayFragment2() : new PaymentMonthlyFragment();
    }

    @Override
    public String getPageTitle(int position) {
        String obj = titles.get(position);
        return obj;
    }
}
