/*
 * Shows a dialog with three tap targets and routes each tap. The online-request row follows a
 * navigation action to the online request screen. The direct-call row opens the dialer with the
 * office number from string resources. The close button pops the back stack. Views are looked up
 * once through a per-fragment HashMap cache, and onDestroyView empties that cache so a recreated
 * view hierarchy never gets references from the destroyed one.
 */
package com.ixvozo.requestattorney.dialogs;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;

import com.blackOak.ixvozo.R;

import java.util.HashMap;

public final class RequestAttorneyDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Pops this dialog's destination off the navigation back stack, which dismisses the dialog.
     */
    private void navigateUp() {
        NavController navController = FragmentKt.findNavController(this);
        navController.navigateUp();
    }

    /**
     * Builds an ACTION_VIEW intent with a tel: URI, so a resource value of 5551234 gives
     * "tel:5551234". This opens the dialer with the number filled in and does not place the call
     * itself.
     */
    private void callOffice(int phoneNumberResId) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);

        String callUri = "tel:" + getString(phoneNumberResId);
        Uri uri = Uri.parse(callUri);

        intent.setData(uri);
        startActivity(intent);
    }

    /**
     * Follows the navigation action that leads from this dialog to the online request destination.
     */
    private void navigateToOnlineRequest() {
        NavController navController = FragmentKt.findNavController(this);
        int directionId = R.id.req_attorney_dialog_to_req_attorney_online;
        navController.navigate(directionId);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        int layoutId = R.layout.dialog_request_attorney;
        View view = inflater.inflate(layoutId, container, false);
        return view;
    }

    @Override
    public void onDestroyView() {
        // The cache has to be emptied here because its views belong to the hierarchy being
        // destroyed, and keeping them would hand stale views to the next onViewCreated.
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These lookups go through the cache, which reads getView(); that value is already set
        // when onViewCreated runs, so each cast receives the inflated view.
        LinearLayout callOfficeLayout = (LinearLayout) findViewCached(R.id.layout_direct_call_office);
        callOfficeLayout.setOnClickListener(this);
        LinearLayout requestAttorneyLayout = (LinearLayout) findViewCached(R.id.layout_request_online);
        requestAttorneyLayout.setOnClickListener(this);
        Button closeButton = (Button) findViewCached(R.id.btn_close);
        closeButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The id is a boxed Integer so that a null view gives a null id, which matches no branch,
        // and the click is ignored.
        Integer id;
        if (view == null) {
            id = null;
        } else {
            id = view.getId();
        }
        int requestOnlineId = R.id.layout_request_online;
        if (id != null && id == requestOnlineId) {
            navigateToOnlineRequest();
        } else {
            int callOfficeId = R.id.layout_direct_call_office;
            if (id != null && id == callOfficeId) {
                callOffice(R.string.phone_number_office);
            } else {
                int closeId = R.id.btn_close;
                if (id != null && id == closeId) {
                    navigateUp();
                }
            }
        }
    }

// ---------------- implementation of clearViewCache() and findViewCached(int)

    private HashMap viewCache;

    /**
     * Empties the map but keeps it allocated; it is called from onDestroyView.
     */
    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    /**
     * Allocates the map on first use. It returns null without caching when the fragment has no
     * view yet, so a call made before onCreateView can still succeed later. A findViewById result
     * of null is stored as null, which the next call treats as a miss and looks up again.
     */
    public View findViewCached(int input) {
        View output;

        if (viewCache == null) {
            viewCache = new HashMap();
        }
        // returns the cached view, else looks it up with findViewById and caches it
        output = (View) viewCache.get(input);
        if (output == null) {
            View view = getView();
            if (view == null) {
                return null;
            }
            output = view.findViewById(input);
            viewCache.put(input, output);
        }
        return output;
    }
}
