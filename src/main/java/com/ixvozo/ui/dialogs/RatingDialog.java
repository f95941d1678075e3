/*
 * Asks the user for a star rating. The bar starts at one star, close dismisses the dialog, and
 * register either opens a comment screen for high ratings or thanks the user with a toast.
 * Registering also writes a value to Hawk storage before dismissing. Views come from a lazy
 * id-to-view cache that is cleared when the view is destroyed.
 */
package com.ixvozo.ui.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import app.resources.ViewIds;
import app.util.AppIntents;
import com.orhanobut.hawk.Hawk;

import com.blackOak.ixvozo.R;

import java.util.HashMap;

public final class RatingDialog extends DialogFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_rating, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RatingBar ratingBar = (RatingBar) findCachedViewById(ViewIds.rating_bar);
        // A new dialog starts at one star rather than empty.
        ratingBar.setRating(1f);

        Button btnClose = (Button) findCachedViewById(ViewIds.btn_close);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                dismiss();
            }
        });

        Button btnRegister = (Button) findCachedViewById(ViewIds.btn_register);
        btnRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The bar is read again at click time, so the rating the user chose is the one
                // used.
                RatingBar rate = (RatingBar) findCachedViewById(ViewIds.rating_bar);
                // Only ratings strictly above 4 open the comment intent: a rating of 5 opens it,
                // while 4 or lower shows the thanks toast.
                if (rate.getRating() > 4) {
                    startActivity(AppIntents.Companion.createCommentIntent());
                } else {
                    Toast.makeText(requireContext(), R.string.dialog_message_info_thanks_for_rating, Toast.LENGTH_SHORT).show();
                }

                // Runs on both branches and stores 8 under the key "NumberOfAppStarts", whatever
                // rating was given.
                Hawk.put("NumberOfAppStarts", 8);
                dismiss();
            }
        });
    }

    private HashMap _$_findViewCache;

    public void clearViewCache() {
        HashMap cache = this._$_findViewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    /**
     * Returns null without caching when getView is null, so it must be called only after the view
     * exists.
     */
    public View findCachedViewById(int viewId) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View) this._$_findViewCache.get(viewId);
        if (view == null) {
            View rootView = this.getView();
            if (rootView == null) {
                return null;
            }

            view = rootView.findViewById(viewId);
            this._$_findViewCache.put(viewId, view);
        }

        return view;
    }
}
