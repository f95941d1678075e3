package app.ui.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.m;
import androidx.fragment.app.s;

import app.ids.Strings;

import com.ixvozo.calculations.ui.fragments.PaymentDelayFragment2;
import com.ixvozo.calculations.ui.fragments.PaymentMonthlyFragment;

import java.util.List;

public final class YearlyMonthlyPagerAdapter extends s {

    private final List<String> titles;

    public YearlyMonthlyPagerAdapter(m fm, Context ctx) {
        super(fm, 1);
        titles = i.t.g_2.d(
                new String[]{
                        ctx.getString(Strings.button_title_yearly),
                        ctx.getString(Strings.button_title_monthly)
                }
        );

    }

    @Override
    public int c() {
        // The count follows the titles list.
        return titles.size();
    }

    @Override
    public Fragment p(int position) {
        // Only position 0 is told apart from the rest, so a third title would still get
        // PaymentMonthlyFragment unless a branch is added here.
        return position == 0 ? new PaymentDelayFragment2() : new PaymentMonthlyFragment();
    }

    @Override
    public String e(int position) {
        // Out-of-range positions throw IndexOutOfBoundsException.
        String obj = titles.get(position);
        return obj;
    }
}
