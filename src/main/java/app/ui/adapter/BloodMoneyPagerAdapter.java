/*
 * Feeds a two-page ViewPager: page 0 is BloodMoneyFragment3 under the percent title and page 1 is
 * BloodMoneyFragment2 under the body title. Both titles are resolved from the Context once, at
 * construction.
 */
package app.ui.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.blackOak.ixvozo.R;

import com.ixvozo.calculations.ui.fragments.BloodMoneyFragment2;
import com.ixvozo.calculations.ui.fragments.BloodMoneyFragment3;

public final class BloodMoneyPagerAdapter extends FragmentStatePagerAdapter {
    private final String[] titles;

    public BloodMoneyPagerAdapter(FragmentManager fm, Context ctx) {
        // Behavior 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the visible page is
        // resumed.
        super(fm, 1);
        titles = new String[]{
                ctx.getString(R.string.button_title_percent_blood_money),
                ctx.getString(R.string.button_title_body_blood_money)
        };
    }

    @Override
    public int getCount() {
        // Must stay equal to the titles length, or getPageTitle throws
        // ArrayIndexOutOfBoundsException.
        return 2;
    }

    @Override
    public Fragment getItem(int position) {
        return position == 0 ? new BloodMoneyFragment3() : new BloodMoneyFragment2();
    }

    @Override
    public String getPageTitle(int position) {
        return titles[position];
    }
}
