/*
 * Shows a dialog with a title, a message and a dismiss button. newInstance, static or on
 * Companion, stores the two strings in the arguments Bundle. onCreateView inflates the layout,
 * onViewCreated reads the strings back and wires the button, and onClick dismisses. A fragment
 * created without newInstance shows both texts as null.
 */
package app.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.ids.ViewIds;

import com.blackOak.ixvozo.R;

import java.util.HashMap;

public final class ResultDialogFragment extends DialogFragment implements View.OnClickListener {
    /**
     * The only Factory instance, since its constructor is private.
     */
    public static final Factory Companion = new Factory();
    private HashMap cachedViews;
    @Override public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the DialogFragment attaches the view to its dialog itself.
        return inflater.inflate(R.layout.dialog_calculation_result, container, false);
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        // Null arguments, or a missing key, leave the string null.
        String title = arguments != null ? arguments.getString("Title") : null;
        arguments = getArguments();
        String message = arguments != null ? arguments.getString("Message") : null;
        // The layout must hold tv_title, tv_message and btn_dismiss as TextView, TextView and
        // Button, or the casts and calls below fail.
        View titleView = view.findViewById(ViewIds.tv_title);
        ((TextView) titleView).setText(title);
        View messageView = view.findViewById(ViewIds.tv_message);
        ((TextView) messageView).setText(message);
        View buttonView = view.findViewById(ViewIds.btn_dismiss);
        ((Button) buttonView).setOnClickListener(this);
    }

    /**
     * Only the dismiss button registers this listener, so every click here closes the dialog.
     */
    @Override public void onClick(View view) {
        dismiss();
    }

    public void clearViewCache() {
        // Does nothing if no cache map was created.
        if (cachedViews != null) {
            cachedViews.clear();
        }
    }

    /**
     * Static form of Companion.newInstance, as Kotlin callers use it.
     */
    public static ResultDialogFragment newInstance(String title, String message) {
        return Companion.newInstance(title, message);
    }

    // Builds the dialog with its title and message passed as arguments
    public static final class Factory {
        private Factory() {}

        public ResultDialogFragment newInstance(String title, String message) {
            Bundle args = new Bundle();
            // These keys are read back in onViewCreated; renaming one here without the other leaves that text
            // null.
            args.putString("Title", title);
            args.putString("Message", message);
            ResultDialogFragment frag = new ResultDialogFragment();
            // The framework keeps arguments set before the fragment is shown, so they survive
            // recreation and onViewCreated can read them again.
            frag.setArguments(args);
            return frag;
        }
    }

}
