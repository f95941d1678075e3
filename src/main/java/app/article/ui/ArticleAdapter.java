/*
 * Drives a RecyclerView of articles through ListAdapter, diffing submitted lists with
 * ArticleDiffCallback and handing each bound item to its holder. The holder fills in the title and
 * content, picks a bookmark icon, and runs a show-more toggle that switches the content between
 * four lines and no limit. Share and bookmark taps go to the shared listener with the currently
 * bound item. Toggle changes are written into that item's bookmarked flag, which bind reads to
 * restore the expansion when the row is shown again.
 */
package app.article.ui;

import android.text.Layout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.blackOak.ixvozo.R;
import app.resources2.IdRes;
import app.article.model.ArticleWithBookmark;
import app.util.ViewExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class ArticleAdapter extends ListAdapter<ArticleWithBookmark, ArticleAdapter.ArticleViewHolder> {

    private final ArticleActionListener listener;
    /**
     * One holder acts as the click listener for both icon buttons and as the change listener for
     * the toggle.
     */
    public static final class ArticleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

        /**
         * Null until the first bind. Clicks and toggle changes all read it, so they act on
         * whichever item was bound most recently to this recycled view.
         */
        private ArticleWithBookmark item;
        private final ArticleActionListener listener;
        private final TextView titleView;
        private final TextView contentView;
        private final ToggleButton showMoreToggle;
        private final ImageView shareButton;
        private final ImageView bookmarkButton;


        public ArticleViewHolder(final View itemView, ArticleActionListener listener) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            Intrinsics.checkNotNullParameter(listener, "listener");
            this.listener = listener;
            View foundTitle = itemView.findViewById(IdRes.tv_title);
            Intrinsics.checkNotNullExpressionValue(foundTitle, "itemView.findViewById(R.id.tv_title)");
            this.titleView = (TextView) foundTitle;
            View foundContent = itemView.findViewById(IdRes.tv_content);
            Intrinsics.checkNotNullExpressionValue(foundContent, "itemView.findViewById(R.id.tv_content)");
            this.contentView = (TextView) foundContent;
            View foundToggle = itemView.findViewById(IdRes.tgl_show_more);
            Intrinsics.checkNotNullExpressionValue(foundToggle, "itemView.findViewById(R.id.tgl_show_more)");
            this.showMoreToggle = (ToggleButton) foundToggle;
            View foundShare = itemView.findViewById(IdRes.img_share_button);
            Intrinsics.checkNotNullExpressionValue(foundShare, "itemView.findViewById(R.id.img_share_button)");
            this.shareButton = (ImageView) foundShare;
            View foundBookmark = itemView.findViewById(IdRes.img_bookmark_button);
            Intrinsics.checkNotNullExpressionValue(foundBookmark, "itemView.findViewById(R.id.img_bookmark_button)");
            this.bookmarkButton = (ImageView) foundBookmark;
            this.shareButton.setOnClickListener(this);
            this.bookmarkButton.setOnClickListener(this);
            this.showMoreToggle.setOnCheckedChangeListener(this);
        }

        private final void setContentExpanded(final boolean isExpanded) {
            showMoreToggle.setChecked(isExpanded);
            // Integer.MAX_VALUE removes the line limit. Four lines is the collapsed height used
            // here and in onCheckedChanged, so both places must change together.
            contentView.setMaxLines(isExpanded ? Integer.MAX_VALUE : 4);
        }

        private final void updateBookmarkIcon(final boolean isBookmarked) {
            final int iconRes = (isBookmarked ? R.drawable.ic_bookmark_filled : R.drawable.ic_bookmark_outline);
            bookmarkButton.setImageResource(iconRes);
        }

        public final void bind(ArticleWithBookmark item) {
            Intrinsics.checkNotNullParameter(item, "item");
            // The item must be stored before setContentExpanded runs, because setChecked can fire
            // onCheckedChanged, which writes into this.item. Storing it later would update the
            // previously bound item, or hit null on the first bind.
            this.item = item;
            final String title = item.getArticle().getTitle();

            final String content = item.getArticle().getContent();

            titleView.setText(title);
            contentView.setText(content);
            // The icon follows hasBookmark, whether a bookmark record exists, not the mutable
            // bookmarked flag that the toggle writes.
            updateBookmarkIcon(item.hasBookmark());

            // Items flagged by an earlier toggle come back fully expanded with the toggle shown,
            // so they can be collapsed again.
            if (item.isBookmarked()) {
                setContentExpanded(true);
                showMoreToggle.setVisibility(View.VISIBLE);
            } else {
                setContentExpanded(false);
                // After layout, show the toggle only if the collapsed text is cut off
                contentView.post(new Runnable() {
                    @Override
                    public final void run() {
                        // getLayout is null before the view has been laid out; in that case, or
                        // with zero lines, the visibility stays as the recycled view last had it.
                        // Only the last line is checked, because text cut at the line limit
                        // reports its ellipsis there.
                        final Layout layout = contentView.getLayout();
                        if (layout != null) {
                            final int lines = layout.getLineCount();
                            if (lines > 0) {
                                final boolean isEllipsized = (layout.getEllipsisCount(lines - 1) > 0);
                                showMoreToggle.setVisibility(isEllipsized ? View.VISIBLE : View.GONE);
                            }
                        }
                    }
                });
            }
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            Intrinsics.checkNotNullParameter(buttonView, "buttonView");
            contentView.setMaxLines(isChecked ? Integer.MAX_VALUE : 4);
            // Keeping the state on the item is what lets bind reopen the row expanded after it
            // scrolls away and is rebound.
            item.setBookmarked(isChecked);
        }

        @Override
        public void onClick(View v) {
            Intrinsics.checkNotNullParameter(v, "v");
            final int id = v.getId();
            if (id == IdRes.img_share_button) {
                listener.onShareClick(item);
            } else {
                // Taps from any other view id are ignored.
                if (id == IdRes.img_bookmark_button) {
                    listener.onBookmarkClick(item);
                }
            }
        }
    }


    public ArticleAdapter(ArticleActionListener listener) {
        // The diff callback is fixed here, and ListAdapter uses it for every submitted list.
        super(new ArticleDiffCallback());
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;

    }

    @Override
    public void onBindViewHolder(ArticleViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        final ArticleWithBookmark item = this.getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        holder.bind(item);
    }

    @Override
    public ArticleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        final View view = ViewExtensionsKt.inflate(parent, R.layout.list_item_article, false);
        return new ArticleViewHolder(view, listener);
    }
}
