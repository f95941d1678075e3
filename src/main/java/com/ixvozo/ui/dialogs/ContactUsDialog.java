/*
 * Shows a contact dialog whose rows open the website or the office phone number, plus a close
 * button that navigates back. Views are looked up through an id-to-view cache on the fragment,
 * filled lazily by findCachedViewById and emptied in onDestroyView. onViewCreated registers the
 * fragment itself as the click listener for all three views, and onClick routes each click by view
 * id.
 */
package com.ixvozo.ui.dialogs;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.navigation.fragment.FragmentKt;

import app.resources.ViewIds;

import com.blackOak.ixvozo.R;

import java.util.HashMap;

/*
 * A dialog to contact by calling the office or opening the website
 * */
public final class ContactUsDialog extends DialogFragment implements View.OnClickListener {

    private void navigateUp() {
        FragmentKt.findNavController(this).navigateUp();
    }

    private void dialPhoneNumber(int phoneNumberResId) {
        Intent dialIntent = new Intent();
        dialIntent.setAction(Intent.ACTION_VIEW);
        String phoneNumber = getString(phoneNumberResId);
        // Prefixes the string resource with the tel: scheme, so ACTION_VIEW hands a phone URI to
        // whatever app handles it, such as a dialer.
        dialIntent.setData(Uri.parse(("tel:" + phoneNumber).toString()));
        startActivity(dialIntent);
    }

    private void openLink(int linkAddressResId) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        String linkAddress = getString(linkAddressResId);
        // The resource string is parsed as the URI unchanged.
        intent.setData(Uri.parse(linkAddress));
        startActivity(intent);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_contact_us, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing drops the views of the destroyed layout, so a recreated view is not served
        // stale references.
        clearViewCache();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Listeners are attached here rather than in onCreateView because findCachedViewById needs
        // getView, which returns null until the view exists.
        super.onViewCreated(view, savedInstanceState);
        ((LinearLayout) findCachedViewById(ViewIds.layout_website)).setOnClickListener(this);
        ((LinearLayout) findCachedViewById(ViewIds.layout_direct_call)).setOnClickListener(this);
        ((Button) findCachedViewById(ViewIds.btn_close)).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // A null view boxes to a null id, which matches no branch.
        Integer viewId = view != null ? Integer.valueOf(view.getId()) : null;

        if (viewId != null && viewId == R.id.layout_website)
            openLink(R.string.link_address_website);
        else if (viewId != null && viewId == R.id.layout_direct_call)
            dialPhoneNumber(R.string.phone_number_office);
        else if (viewId != null && viewId == R.id.btn_close)
            navigateUp();
    }

    private HashMap _$_findViewCache;

    public void clearViewCache() {
        HashMap cache = this._$_findViewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    /**
     * On a miss it searches the root view and stores the result, even a null one. With no root
     * view it returns null and caches nothing.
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
