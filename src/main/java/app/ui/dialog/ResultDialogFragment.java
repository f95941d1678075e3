package app.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.c;

import app.ids.Layouts;
import app.ids.ViewIds;

import java.util.HashMap;

public final class ResultDialogFragment extends c implements View.OnClickListener {
    /**
     * The only Factory instance, since its constructor is private.
     */
    public static final Factory Companion = new Factory();
    private HashMap cachedViews;
    @Override public View R0(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // The view is returned rather than attached here, hence false for the attach flag.
        return inflater.inflate(Layouts.dialog_calculation_result, container, false);
    }

    @Override public void U0() {
        super.U0();
        clearViewCache();
    }

    @Override public void m1(View view, Bundle savedInstanceState) {
        super.m1(view, savedInstanceState);
        Bundle arguments = T();
        // The keys "Title" and "Message" must match those written in Factory.newInstance; without
        // arguments both texts are null.
        String title = arguments != null ? arguments.getString("Title") : null;
        arguments = T();
        String message = arguments != null ? arguments.getString("Message") : null;
        View titleView = view.findViewById(ViewIds.tv_title);
        ((TextView) titleView).setText(title);
        View messageView = view.findViewById(ViewIds.tv_message);
        ((TextView) messageView).setText(message);
        View buttonView = view.findViewById(ViewIds.btn_dismiss);
        ((Button) buttonView).setOnClickListener(this);
    }

    @Override public void onClick(View view) {
        k2();
    }

    public void clearViewCache() {
        if (cachedViews != null) {
            cachedViews.clear();
        }
    }

    // Builds the dialog with its title and message passed as arguments
    public static final class Factory {
        private Factory() {}

        public ResultDialogFragment newInstance(String title, String message) {
            var args = new Bundle();
            // These keys are read back in m1; renaming one here without the other leaves that text
            // null.
            args.putString("Title", title);
            args.putString("Message", message);
            var frag = new ResultDialogFragment();
            frag.S1(args);
            return frag;
        }
    }

}
