/*
 * Shows four question-and-answer pairs, built from the faq_question_N and faq_answer_N string
 * resources, in a RecyclerView through a FaqAdapter. buildFaqItems makes the list, and
 * onViewCreated passes it to the adapter, which gets no click listener. Views are looked up once
 * through an id-keyed map that onDestroyView empties.
 */
package com.ixvozo.ui.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.ViewIds;
import app.bookmark.model.Faq;
import app.core.ui.adapter.FaqAdapter;

import kotlin.collections.ArraysKt;

import java.util.HashMap;
import java.util.List;

public final class FAQFragment extends Fragment {
    private HashMap viewCache;

    public FAQFragment() {
        super(com.blackOak.ixvozo.R.layout.fragment_faq);
    }

    /**
     * One builder is reused, and both fields are set before every build, so each pair gets its own
     * strings. Adding a pair means enlarging the array and adding another set-question, set-answer
     * and build step. The index fixes the order.
     */
    private final List<Faq> buildFaqItems() {
        Faq.FaqBuilder faqBuilder = new Faq.FaqBuilder();
        Faq[] faqs = new Faq[4];
        faqBuilder.setQuestion(com.blackOak.ixvozo.R.string.faq_question_1);
        faqBuilder.setAnswer(com.blackOak.ixvozo.R.string.faq_answer_1);
        faqs[0] = faqBuilder.build();
        faqBuilder.setQuestion(com.blackOak.ixvozo.R.string.faq_question_2);
        faqBuilder.setAnswer(com.blackOak.ixvozo.R.string.faq_answer_2);
        faqs[1] = faqBuilder.build();
        faqBuilder.setQuestion(com.blackOak.ixvozo.R.string.faq_question_3);
        faqBuilder.setAnswer(com.blackOak.ixvozo.R.string.faq_answer_3);
        faqs[2] = faqBuilder.build();
        faqBuilder.setQuestion(com.blackOak.ixvozo.R.string.faq_question_4);
        faqBuilder.setAnswer(com.blackOak.ixvozo.R.string.faq_answer_4);
        faqs[3] = faqBuilder.build();
        return ArraysKt.asList(faqs);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearFindViewByIdCache();
    }

    public void clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    // Looks up a view of the fragment's layout once and keeps it until the view is destroyed.
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = (View)this.viewCache.get(id);
        if (view == null) {
            View rootView = this.getView();
            // Gives null before the view exists or after it is gone, without caching, so a later
            // call can still look the view up.
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        RecyclerView recyclerView = (RecyclerView)this.findCachedViewById(ViewIds.recycler_view);
        recyclerView.setAdapter(new FaqAdapter(this.buildFaqItems()));
    }
}
