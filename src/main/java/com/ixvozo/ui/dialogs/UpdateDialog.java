/*
 * Announces that an update is available, with two buttons: close dismisses the dialog and update
 * starts the download intent. The dialog is made non-cancelable, so back presses and outside
 * touches do not dismiss it; only the close button does. Views come from a lazy id-to-view cache
 * that is cleared in onDestroyView.
 */
package com.ixvozo.ui.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import app.resources.ViewIds;
import app.util.AppIntents;

import com.blackOak.ixvozo.R;

import java.util.HashMap;

/*
 * A dialog to show an update is available for downloading
 * */
public final class UpdateDialog extends DialogFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_update, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.setCancelable(false);

        Button btnClose = (Button) findCachedViewById(ViewIds.btn_close);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                dismiss();
            }
        });

        // Read as a TextView, so the layout's btn_update may be any TextView subclass, including a
        // Button.
        TextView btnUpdate = (TextView) findCachedViewById(ViewIds.btn_update);
        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The dialog stays open after the download starts, so the user must still press
                // close.
                startActivity(AppIntents.Companion.createDownloadIntent());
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
     * Caches each lookup by id. When the root view is null it returns null and caches nothing, so
     * callers need the view created first.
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
