/*
 * Backs a two-tab ViewPager with MahrInCoinFragment at position 0 and MahrInMoneyFragment
 * elsewhere, each under the title at the same index of titles. The titles are resolved from the
 * Context once, in the constructor.
 */
package app.ui.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.blackOak.ixvozo.R;

import com.ixvozo.calculations.ui.fragments.MahrInCoinFragment;
import com.ixvozo.calculations.ui.fragments.MahrInMoneyFragment;

/**
 * Two fixed tabs; the titles array order must match the fragment order chosen in getItem.
 */
public final class MahrPagerAdapter extends FragmentStatePagerAdapter {

    private final String[] titles;

    public MahrPagerAdapter(FragmentManager fragmentManager, Context ctx) {
        // Passing 1 selects BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so off-screen tabs stay started
        // but are not resumed.
        super(fragmentManager, 1);
        titles = new String[]{
                ctx.getString(R.string.button_title_mahr_in_coin),
                ctx.getString(R.string.button_title_mahr_in_money)
        };
    }

    @Override
    public int getCount() { return 2; }

    @Override
    public Fragment getItem(int position) {
        return position == 0 ? new MahrInCoinFragment() : new MahrInMoneyFragment();
    }

    @Override
    public String getPageTitle(int position) {
        // Positions outside 0 to 1 throw ArrayIndexOutOfBoundsException.
        return titles[position];
    }
}
