/*
 * Shows paged article search results in a RecyclerView, marking the current search text in each
 * title and body. The adapter holds one search string for all rows, and setSearchText swaps it and
 * binds every shown row again. Each holder keeps the item it last bound, so share and bookmark
 * clicks go to the listener passed in, and the expand toggle writes its state back onto that item.
 * A later bind of the same item reads that state back. Article bodies collapse to four lines, and
 * the toggle shows when a row is expanded or when its collapsed text is cut off.
 */
package app.article.ui;

import android.text.Layout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.blackOak.ixvozo.R;
import app.article.model.ArticleWithPath;
import app.util.TextExtensionsKt;
import app.util.ViewExtensionsKt;

import kotlin.text.StringsKt;

public final class SearchArticleAdapter extends PagedListAdapter<ArticleWithPath, SearchArticleAdapter.ArticleViewHolder> {

    /**
     * One listener, handed to every holder this adapter creates.
     */
    private final ArticlePathListener listener;

    /**
     * Starts empty, so rows bound before any search show plain, unmarked text.
     */
    private String searchText = "";

    public SearchArticleAdapter(ArticlePathListener listener) {
        // The diff callback decides which rows changed when a new paged list is submitted.
        super(new ArticleWithPathDiffCallback());
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull ArticleViewHolder holder, int position) {
        // getItem can return null for a row whose page is not loaded yet, and bind then leaves the
        // row as it was.
        holder.bind(getItem(position), searchText);
    }

    @NonNull
    @Override
    public ArticleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Not attached to the parent here, because RecyclerView adds the view itself.
        View view = ViewExtensionsKt.inflate(parent, R.layout.list_item_search_article, false);
        return new ArticleViewHolder(view, listener);
    }

    /**
     * Rows already shown are bound again, so rows that stay in the new results show the new text.
     */
    public void setSearchText(@NonNull String searchText) {
        this.searchText = searchText;
        notifyDataSetChanged();
    }

    public static final class ArticleViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

        private final ArticlePathListener listener;

        private final TextView titleView;
        private final TextView categoryPathView;
        private final TextView contentView;
        private final ToggleButton showMoreToggle;
        private final ImageView shareButton;
        private final ImageView bookmarkButton;

        /**
         * Set by bind, then read by the click and toggle callbacks to know which article they act
         * on.
         */
        private ArticleWithPath holderItem;

        public ArticleViewHolder(@NonNull View itemView, ArticlePathListener listener) {
            super(itemView);
            this.listener = listener;
            titleView = itemView.findViewById(R.id.tv_title);
            categoryPathView = itemView.findViewById(R.id.tv_category_path);
            contentView = itemView.findViewById(R.id.tv_content);
            showMoreToggle = itemView.findViewById(R.id.tgl_show_more);
            shareButton = itemView.findViewById(R.id.img_share_button);
            bookmarkButton = itemView.findViewById(R.id.img_bookmark_button);

            shareButton.setOnClickListener(this);
            bookmarkButton.setOnClickListener(this);
            // The listener is set once here, so setChecked calls made during bind also reach
            // onCheckedChanged.
            showMoreToggle.setOnCheckedChangeListener(this);
        }

        private void setExpanded(boolean expanded) {
            showMoreToggle.setChecked(expanded);
            contentView.setMaxLines(expanded ? Integer.MAX_VALUE : 4);
        }

        public void bind(ArticleWithPath item, @NonNull String searchText) {
            if (item == null) return;
            // This must be set before setExpanded runs below, because the checked-change callback
            // writes the state onto holderItem.
            this.holderItem = item;
            final String title = item.getTitle();
            final String content = item.getContent();
            // A search of only spaces counts as no search, and a null title or body stays null
            // instead of being marked.
            if (StringsKt.isBlank(searchText)) {
                titleView.setText(title);
                contentView.setText(content);
            } else {
                titleView.setText(title == null ? null : TextExtensionsKt.highlightSearchText(title, searchText));
                contentView.setText(content == null ? null : TextExtensionsKt.highlightSearchText(content, searchText));
            }
            categoryPathView.setText(item.getCategoryPath());
            setBookmarkIcon(item.isBookmarked());
            // An expanded row always shows the toggle, so it can be collapsed again.
            if (item.isExpanded()) {
                setExpanded(true);
                showMoreToggle.setVisibility(View.VISIBLE);
            } else {
                setExpanded(false);
                // Show the toggle only when the collapsed text is cut off.
                contentView.post(() -> {
                    final Layout textLayout = contentView.getLayout();
                    if (textLayout != null) {
                        int linesCount = textLayout.getLineCount();
                        if (linesCount > 0) {
                            int ellipsisCount = textLayout.getEllipsisCount(linesCount - 1);
                            if (ellipsisCount > 0) {
                                showMoreToggle.setVisibility(View.VISIBLE);
                            } else {
                                showMoreToggle.setVisibility(View.GONE);
                            }
                        }
                    }
                });
            }
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Changes the line limit at once without a rebind, and stores the choice on the item
            // so the next bind keeps it.
            contentView.setMaxLines(isChecked ? Integer.MAX_VALUE : 4);
            holderItem.setExpanded(isChecked);
        }

        @Override
        public void onClick(View v) {
            // One handler serves both image buttons and picks the action by view id. A click from
            // any other view does nothing.
            int id = v.getId();
            if (id == R.id.img_share_button) {
                listener.onShareClick(holderItem);
            } else if (id == R.id.img_bookmark_button) {
                listener.onBookmarkClick(holderItem);
            }
        }

        private void setBookmarkIcon(boolean isBookmarked) {
            int iconRes = isBookmarked ? R.drawable.ic_bookmark_filled : R.drawable.ic_bookmark_outline;
            bookmarkButton.setImageResource(iconRes);
        }
    }
}
