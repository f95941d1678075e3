/*
 * Shows a dialog offering two ways to get legal advice: an in-person or a phone consultation. All
 * three buttons route through onClick, which picks a navigation action by the clicked view's id.
 * The close button, and any other view, just dismisses the dialog by popping the back stack.
 */
package com.ixvozo.consultancy.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.blackOak.ixvozo.R;

import java.util.HashMap;

public final class LegalConsultancyDialog extends DialogFragment implements View.OnClickListener {

    // View lookup cache, emptied when the view is destroyed
    private HashMap findViewCache;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_legal_consultancy, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearFindViewByIdCache();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // All three buttons share this fragment as their listener, so onClick must tell them apart
        // by id.
        view.findViewById(R.id.btn_close).setOnClickListener(this);
        view.findViewById(R.id.btn_in_person_consultancy).setOnClickListener(this);
        view.findViewById(R.id.btn_on_phone_consultancy).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        NavController navController = NavHostFragment.findNavController(this);

        // A null view yields a null id, which falls through to the popBackStack branch rather than
        // throwing.
        Integer buttonId = view != null ? view.getId() : null;

        if (buttonId != null && buttonId == R.id.btn_in_person_consultancy) {
            navController.navigate(R.id.counseling_dialog_to_in_person_counseling);
        } else if (buttonId != null && buttonId == R.id.btn_on_phone_consultancy) {
            navController.navigate(R.id.counseling_dialog_to_phone_counseling);
        } else {
            navController.popBackStack();
        }

    }

    /**
     * Empties the lookup cache if one was ever created; onDestroyView calls it so no entries
     * outlive the view.
     */
    public void clearFindViewByIdCache() {
        HashMap findViewCache = this.findViewCache;
        if (findViewCache != null) {
            findViewCache.clear();
        }
    }
}
