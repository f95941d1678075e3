/*
 * Supplies two ViewPager pages: position 0 builds RentTransferFragment under the rent title, and
 * any other position builds SaleTransferFragment under the sale title. Both titles are looked up
 * from the Context once.
 */
package app.ui.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.blackOak.ixvozo.R;

import com.ixvozo.calculations.ui.fragments.RentTransferFragment;
import com.ixvozo.calculations.ui.fragments.SaleTransferFragment;

/**
 * Two fixed tabs; the titles array order must match the fragment order chosen in getItem.
 */
public final class EstatePagerAdapter extends FragmentStatePagerAdapter {
    private final String[] titles;

    public EstatePagerAdapter(FragmentManager fm, Context ctx) {
        // 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT: only the page on screen reaches the resumed
        // state.
        super(fm, 1);
        titles = new String[]{
                ctx.getString(R.string.button_title_rent_estate),
                ctx.getString(R.string.button_title_sale_estate)
        };
    }

    @Override
    public int getCount() { return 2; }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is made per call; the state adapter calls this when it has no live
        // fragment for the page, then restores any saved state into it.
        return position == 0 ? new RentTransferFragment() : new SaleTransferFragment();
    }

    @Override
    public String getPageTitle(int position) {
        return titles[position];
    }
}
