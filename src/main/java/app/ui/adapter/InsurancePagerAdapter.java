/*
 * Backs a two-tab ViewPager: position 0 is SocialSecurityInsuranceFragment and every other
 * position is UnemploymentInsuranceFragment, each paired with the title at the same index. The
 * titles are read from the Context when the adapter is built.
 */
package app.ui.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.blackOak.ixvozo.R;

import com.ixvozo.calculations.ui.fragments.SocialSecurityInsuranceFragment;
import com.ixvozo.calculations.ui.fragments.UnemploymentInsuranceFragment;

/**
 * Two fixed tabs; the order of the titles array must match the fragment order chosen in getItem.
 */
public final class InsurancePagerAdapter extends FragmentStatePagerAdapter {

    private final String[] titles;

    public InsurancePagerAdapter(FragmentManager fm, Context ctx) {
        // Flag 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, limiting the resumed state to the
        // visible tab.
        super(fm, 1);
        titles = new String[]{
                ctx.getString(R.string.label_text_social_security_insurance),
                ctx.getString(R.string.label_text_unemployment_insurance)
        };
    }

    @Override
    public int getCount() {
        // Hard-coded; it must equal the titles length or getPageTitle runs off the array.
        return 2;
    }

    @Override
    public Fragment getItem(int position) {
        return position == 0
                ? new SocialSecurityInsuranceFragment()
                : new UnemploymentInsuranceFragment();
    }

    @Override
    public String getPageTitle(int position) {
        return titles[position];
    }
}
