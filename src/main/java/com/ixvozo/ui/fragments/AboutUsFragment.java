/*
 * Shows the fragment_about_us layout and loads an image from a string-resource address into its
 * banner with Picasso, with the fragment itself as the load callback. onViewCreated starts the
 * load, and onStop cancels it and sets bannerLoadStopped. onStart loads again only when that flag
 * is set and a view exists, so a stop-start cycle resumes the image. onSuccess shows the banner,
 * and onError ignores failures. Views are looked up through an id-keyed cache that onDestroyView
 * empties.
 */
package com.ixvozo.ui.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.imageview.ShapeableImageView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import app.resources.ViewIds;

import java.util.HashMap;

public final class AboutUsFragment extends Fragment implements Callback {
    /**
     * Maps view ids to looked-up views. It is created on the first lookup and emptied, not
     * dropped, in onDestroyView, so a new view hierarchy is looked up afresh.
     */
    private HashMap viewCache;
    private boolean bannerLoadStopped;

    public AboutUsFragment() {
        super(com.blackOak.ixvozo.R.layout.fragment_about_us);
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
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onError(Exception exception) {
    }

    @Override
    public void onStart() {
        super.onStart();
        // Restarts the banner load cancelled in onStop when the view was kept.
        if (this.bannerLoadStopped && this.getView() != null) {
            this.bannerLoadStopped = false;
            String imageUrl = this.getString(com.blackOak.ixvozo.R.string.link_address_office_image);
            Picasso.get().load(imageUrl).into((ShapeableImageView)this.findCachedViewById(ViewIds.img_banner), this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        this.bannerLoadStopped = true;
        // Cancels any pending banner load for this image view; onStart loads it again.
        Picasso.get().cancelRequest((ShapeableImageView)this.findCachedViewById(ViewIds.img_banner));
    }

    @Override
    public void onSuccess() {
        View imageView = (ShapeableImageView)this.findCachedViewById(ViewIds.img_banner);
        // 0 is View.VISIBLE. Until a load succeeds, the banner keeps the visibility that the
        // layout gives it.
        imageView.setVisibility(0);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Reset here so that the onStart after a recreated view does not start a second load.
        this.bannerLoadStopped = false;
        String imageUrl = this.getString(com.blackOak.ixvozo.R.string.link_address_office_image);
        Picasso.get().load(imageUrl).into((ShapeableImageView)this.findCachedViewById(ViewIds.img_banner), this);
    }
}
