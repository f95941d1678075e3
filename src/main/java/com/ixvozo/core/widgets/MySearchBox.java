/*
 * A search field with one trailing button that switches roles: while the field is empty it asks
 * the listener for voice search, otherwise it clears the text. onTextChanged forwards every edit
 * to the listener and swaps the button icon when emptiness changes, and onClick picks its action
 * from the same flag.
 */
package com.ixvozo.core.widgets;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blackOak.ixvozo.R;

public final class MySearchBox extends LinearLayout implements View.OnClickListener, TextWatcher {

    public interface SearchListener {
        void onVoiceSearchClick();

        void onQueryChanged(String query);
    }


    /**
     * Starts true, matching an empty field; only onTextChanged changes it.
     */
    private boolean voiceEnabled = true;
    private SearchListener listener;
    private final EditText searchEditText;
    private final ImageView voiceButton;

    public MySearchBox(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MySearchBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        View view = LayoutInflater.from(getContext()).inflate(
                R.layout.custom_view_search_box,
                this,
                true
        );

        searchEditText = view.findViewById(R.id.et_search_box);
        voiceButton = view.findViewById(R.id.img_voice_search_button);

        searchEditText.addTextChangedListener(this);
        voiceButton.setOnClickListener(this);
    }

    public SearchListener getListener() {
        return listener;
    }

    public String getText() {
        return searchEditText.getText().toString();
    }

    public void setListener(SearchListener listener) {

        this.listener = listener;
    }

    public void setText(String query) {
        searchEditText.setText(query);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence query, int start, int before, int count) {

        if (listener != null) {
            // The listener also hears changes made through setText and the clear button, since
            // those edits fire onTextChanged too.
            listener.onQueryChanged(String.valueOf(query));
        }

        boolean temp = voiceEnabled;

        // Voice search is offered only while the box is empty; otherwise the button clears the text
        voiceEnabled = query != null && query.length() == 0;

        // The icon is reset only when the flag flips: typing "a" into an empty box turns true to
        // false and shows the cancel icon, while typing a second letter leaves it untouched.
        if (temp ^ voiceEnabled) {
            voiceButton.setImageResource(voiceEnabled ? R.drawable.ic_voice : R.drawable.ic_cancel);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void onClick(View view) {

        if (voiceEnabled) {
            if (listener != null) {
                listener.onVoiceSearchClick();
            }
        } else {
            // Clearing fires onTextChanged with an empty query, which sends "" to the listener and
            // restores the voice icon.
            searchEditText.setText("");
        }
    }

}
