/*
 * Adds a parallax shift to intro pages while they scroll: the banner image moves by a third of the
 * page width per unit of position, the title by a sixth.
 */
package com.ixvozo.intro.ui.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import app.resources.ViewIds;

final class IntroPageTransformer implements ViewPager2.PageTransformer {
    public static final IntroPageTransformer INSTANCE = new IntroPageTransformer();

    @Override
    public final void transformPage(View page, float position) {
        // Pages at position at most 1 are shifted; on a 600-pixel page at 0.5 the integer
        // divisions give 200 and 100, so the image moves 100 and the title 50.
        if (position <= 1) {
            ImageView imgBanner = (ImageView) page.findViewById(ViewIds.img_banner);
            TextView tvTitle = (TextView) page.findViewById(ViewIds.tv_title);
            imgBanner.setTranslationX(page.getWidth() / 3 * position);
            tvTitle.setTranslationX(position * (page.getWidth() / 6));
        }
    }

}
