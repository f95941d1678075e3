/*
 * Renders a paged list of theory previews, one row per item, and forwards row clicks to the
 * TheoryPreviewListener given to the constructor. The adapter inflates each row and hands that
 * same listener to every view holder. Binding stores the item in its holder, so the holder's
 * single click handler can tell the listener which preview was acted on.
 */
package com.ixvozo.theories.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ViewExtensionsKt;
import app.resources.ViewIds;
import app.theories.core.entity.TheoryPreview;
import com.blackOak.ixvozo.R;

import androidx.paging.PagedListAdapter;

/*
 * A list adapter to show the previews of theories
 * */
public final class TheoryPreviewAdapter extends PagedListAdapter<TheoryPreview, TheoryPreviewAdapter.TheoryPreviewViewHolder> {

    private final TheoryPreviewListener listener;

    public interface TheoryPreviewListener {
        void onShowTheory(TheoryPreview item);

        void onBookmarkClick(TheoryPreview item);

        void onShareClick(TheoryPreview item);
    }

    public TheoryPreviewAdapter(TheoryPreviewListener listener) {
        // Rows count as the same item when their ids match, and as unchanged when their bookmark
        // flags match, so toggling a bookmark makes the row rebind and redraw its icon.
        super(TheoryPreviewDiff.getItemCallback());
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull TheoryPreviewViewHolder holder, int position) {
        // getItem returns null for a placeholder of a page not yet loaded; bind then leaves the
        // row as it was.
        holder.bind(getItem(position));
    }

    @NonNull
    @Override
    public TheoryPreviewViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = ViewExtensionsKt.inflateView(parent, R.layout.list_item_theory_preview, false);
        return new TheoryPreviewViewHolder(itemView, listener);
    }

    /*
     * A view holder for viewing items of the list
     * */
    public static final class TheoryPreviewViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final TheoryPreviewListener listener;
        private final TextView titleView;
        private final ImageView bookmarkButton;

        private TheoryPreview item;

        public TheoryPreviewViewHolder(@NonNull View itemView, TheoryPreviewListener listener) {
            super(itemView);
            this.listener = listener;
            titleView = itemView.findViewById(ViewIds.tv_title);
            bookmarkButton = itemView.findViewById(ViewIds.img_bookmark_button);
            // One click handler serves all three controls, and onClick tells them apart by view
            // id.
            itemView.<Button>findViewById(ViewIds.btn_show_theory).setOnClickListener(this);
            itemView.<ImageView>findViewById(ViewIds.img_share_button).setOnClickListener(this);
            bookmarkButton.setOnClickListener(this);
        }

        private void updateBookmarkIcon(boolean isBookmarked) {
            int iconRes = isBookmarked ? R.drawable.ic_bookmark_filled : R.drawable.ic_bookmark_outline;
            bookmarkButton.setImageResource(iconRes);
        }

        public void bind(final TheoryPreview theory) {
            if (theory == null)
                return;
            // Stored so that a later click reports this item to the listener.
            item = theory;
            // The icon is set on every bind because a recycled holder would otherwise keep the
            // icon of the item it showed before.
            updateBookmarkIcon(theory.isBookmarked());
            titleView.setText(theory.getTitle());
        }

        @Override
        public void onClick(View view) {
            // A null view gives a null id, which matches none of the branches, so no callback
            // fires.
            Integer viewId = view != null ? view.getId() : null;

            if (viewId != null && viewId == ViewIds.btn_show_theory)
                listener.onShowTheory(item);
            else if (viewId != null && viewId == ViewIds.img_share_button)
                listener.onShareClick(item);
            else if (viewId != null && viewId == ViewIds.img_bookmark_button)
                listener.onBookmarkClick(item);
        }
    }
}
