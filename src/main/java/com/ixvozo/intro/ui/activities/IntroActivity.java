/*
 * Runs a five-page swipeable introduction and then hands off to the main screen. onCreate inflates
 * the layout, fills the pager with IntroPage entries through an adapter and a shared parallax
 * transformer, then wires the next button and the dots indicator. The next button advances one
 * page, or on the last page saves the "IntroVisited" flag in Hawk storage, starts the main screen
 * by intent action and finishes. Back steps one page backward and leaves only from the first page.
 */
package com.ixvozo.intro.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import app.util.ViewExtensionsKt;
import com.blackOak.ixvozo.R;
import app.resources.ViewIds;
import app.intro.model.IntroPage;
import app.intro.adapter.IntroPageAdapter;
import com.orhanobut.hawk.Hawk;
import kotlin.collections.CollectionsKt;

import java.util.HashMap;
import java.util.List;

public final class IntroActivity extends AppCompatActivity {
    // Views already looked up by id
    private HashMap viewCache;

    private final void openMainApp() {
        // Saved before navigating, so the flag is stored even though the activity finishes right
        // after.
        Hawk.put("IntroVisited", Boolean.TRUE);
        // An implicit intent resolved by action only; if no activity declares this action,
        // startActivity throws ActivityNotFoundException.
        startActivity(new Intent("com.ixvozo.main.open"));
        // Removes the intro from the back stack, so back from the main screen does not return
        // here.
        finish();
    }

    private final List<IntroPage> buildIntroPages() {
        // Array order is page order, giving pages 0 to 4.
        return CollectionsKt.listOf(new IntroPage[]{
                new IntroPage(
                        R.string.content_text_intro_calculations_title,
                        R.string.content_text_intro_calculations_content,
                        R.drawable.img_accounting
                ),
                new IntroPage(
                        R.string.content_text_intro_rules_title,
                        R.string.content_text_intro_rules_content,
                        R.drawable.img_book
                ),
                new IntroPage(
                        R.string.content_text_intro_question_title,
                        R.string.content_text_intro_question_content,
                        R.drawable.img_question_man
                ),
                new IntroPage(
                        R.string.content_text_intro_addresses_title,
                        R.string.content_text_intro_addresses_content,
                        R.drawable.img_compass
                ),
                new IntroPage(
                        R.string.content_text_intro_dark_mode_title,
                        R.string.content_text_intro_dark_mode_content,
                        R.drawable.img_night
                )
        });
    }

    private final void setupPager(ViewPager2 pager) {
        List<IntroPage> data = buildIntroPages();
        pager.setAdapter(new IntroPageAdapter(data));
        // One stateless transformer instance serves every page.
        pager.setPageTransformer(IntroPageTransformer.INSTANCE);
    }

    private final void setupNextButton(final ViewPager2 pager, Button nextButton, DotsIndicator indicator) {
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // With five pages, a tap on page 3 moves to page 4, and a tap on page 4 opens the
                // main app instead.
                if (ViewExtensionsKt.isLastPageVisible(pager)) {
                    openMainApp();
                } else {
                    pager.setCurrentItem(pager.getCurrentItem() + 1);
                }
            }
        });
        ViewPager2 viewPager = (ViewPager2) findCachedViewById(ViewIds.view_pager);
        // The indicator reads the pager's adapter when attached, which is why setupPager runs
        // first in onCreate.
        indicator.setViewPager2(viewPager);
    }

    /**
     * Valid only after setContentView; a lookup that finds nothing stores null, and the next call
     * looks it up again.
     */
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onBackPressed() {
        ViewPager2 viewPager = (ViewPager2) findCachedViewById(ViewIds.view_pager);
        // From page 2 back goes to page 1; only at page 0 does the default behaviour close the
        // activity.
        if (viewPager.getCurrentItem() == 0) {
            super.onBackPressed();
        } else {
            ViewPager2 pager = (ViewPager2) findCachedViewById(ViewIds.view_pager);
            pager.setCurrentItem(pager.getCurrentItem() - 1);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede any cached lookup, or findViewById would find nothing.
        setContentView(R.layout.activity_intro);

        ViewPager2 viewPager = (ViewPager2) findCachedViewById(ViewIds.view_pager);
        setupPager(viewPager);
        ViewPager2 pager = (ViewPager2) findCachedViewById(ViewIds.view_pager);
        Button nextButton = (Button) findCachedViewById(ViewIds.btn_next);
        DotsIndicator indicator = (DotsIndicator) findCachedViewById(ViewIds.pager_indicator);
        setupNextButton(pager, nextButton, indicator);
    }

}
