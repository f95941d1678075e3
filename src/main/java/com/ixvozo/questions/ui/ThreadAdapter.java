/*
 * Lists one question thread: a message flagged as the question gets the question layout, and every
 * other message gets the answer layout. setItems replaces the whole list and redraws it. The
 * layout id doubles as the view type, so onCreateViewHolder inflates it directly. A single holder
 * class binds both layouts, skips views a layout lacks and routes each button tap to the matching
 * ThreadListener method.
 */
package com.ixvozo.questions.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blackOak.ixvozo.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.data.model.Message;
import app.util.TextExtensionsKt;

/**
 * Shows a question thread: the question (with the add-answer button and the three action chips)
 * and then its answers, each of which can be shared.
 */
public final class ThreadAdapter extends RecyclerView.Adapter<ThreadAdapter.ViewHolder> {
    private final ThreadListener listener;
    /**
     * Owned by the adapter: setItems copies into this list, so later changes to the caller's list
     * don't reach it.
     */
    private final List<Message> items = new ArrayList<>();

    public ThreadAdapter(ThreadListener listener) {
        this.listener = listener;
    }

    /**
     * notifyDataSetChanged redraws every row with no diffing or animation; an empty list clears
     * the thread.
     */
    public void setItems(List<Message> messages) {
        items.clear();
        items.addAll(messages);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the layout id avoids a separate mapping from type to layout, and the two
        // distinct ids give each layout its own holder pool.
        return items.get(position).isQuestion() ? R.layout.list_item_thread_question : R.layout.list_item_thread_answer;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    final class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private Message item;

        ViewHolder(View itemView) {
            super(itemView);
            // The ids of both layouts are listed together; findViewById returns null for an id the
            // inflated layout lacks, and that id is skipped.
            int[] buttons = {R.id.btn_share, R.id.btn_add_message, R.id.chip_action_legal_services,
                    R.id.chip_action_request_attorney, R.id.chip_action_consultancy};
            for (int id : buttons) {
                View button = itemView.findViewById(id);
                if (button != null) button.setOnClickListener(this);
            }
        }

        void bind(Message message) {
            // The message is kept so a later click refers to the message this holder shows now.
            item = message;
            TextView title = itemView.findViewById(R.id.tv_title);
            // Only the title view is checked for absence; body, author and date are used
            // unchecked, so both layouts have to contain them.
            if (title != null) title.setText(message.getTitle());
            ((TextView) itemView.findViewById(R.id.tv_body)).setText(message.getBody());
            ((TextView) itemView.findViewById(R.id.tv_author)).setText(message.getAuthorName());
            ((TextView) itemView.findViewById(R.id.tv_date)).setText(TextExtensionsKt.getRelativeTime(new Date(message.getTime())));
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            // Only share passes the message; the other actions take no argument.
            if (id == R.id.btn_share) listener.onItemClick(item);
            else if (id == R.id.btn_add_message) listener.onAddMessageClick();
            else if (id == R.id.chip_action_legal_services) listener.onLegalServicesClick();
            else if (id == R.id.chip_action_request_attorney) listener.onRequestAttorneyClick();
            else if (id == R.id.chip_action_consultancy) listener.onConsultancyClick();
        }
    }

    /**
     * The host implements this; each method answers to one button id in onClick.
     */
    public interface ThreadListener {
        void onItemClick(Message message);

        void onAddMessageClick();

        void onLegalServicesClick();

        void onRequestAttorneyClick();

        void onConsultancyClick();
    }
}
