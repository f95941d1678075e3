/*
 * Shows a paged list of article previews, each row with a title, HTML-rendered content, a share
 * icon and a show-full-article button. The adapter inflates one row layout per view holder and
 * gives every holder the single click listener passed to its constructor. Binding stores the
 * previewed item in the holder, so a later click reports that item back through the listener. List
 * updates are diffed with the callback from ArticleDiff, by id for identity and by title and
 * content for changes.
 */
package com.ixvozo.articles.ui;

import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.blackOak.ixvozo.R;
import app.paging.ViewIds;
import app.util.ViewExtensionsKt;
import app.data.model.ArticlePreview;

public final class ArticleAdapter extends PagedListAdapter<ArticlePreview, ArticleAdapter.ArticleViewHolder> {
    private final ArticleAdapter.ArticleClickListener listener;

    @Override
    public ArticleAdapter.ArticleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without attaching it to the parent, because RecyclerView adds holder
        // views itself.
        View view = ViewExtensionsKt.inflate(parent, R.layout.list_item_article2, false);
        return new ArticleAdapter.ArticleViewHolder(this.listener, view);
    }

    @Override
    public void onBindViewHolder(ArticleAdapter.ArticleViewHolder holder, int position) {
        // With placeholders, getItem can give null for a position not yet loaded; bind then leaves
        // the holder's earlier text and item in place.
        holder.bind(this.getItem(position));
    }

    public ArticleAdapter(ArticleAdapter.ArticleClickListener listener) {
        super(ArticleDiff.getDiffCallback());
        this.listener = listener;
    }

    public static final class ArticleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final TextView titleView;
        private final TextView contentView;
        private ArticlePreview item;
        private final ArticleAdapter.ArticleClickListener listener;

        public final void bind(ArticlePreview item) {
            if(item != null) {
                this.item = item;
                this.titleView.setText(item.getTitle());
                TextView contentView = this.contentView;
                // Content is parsed as HTML with flags 0, the legacy mode, so tags in the preview
                // are rendered as styled text rather than shown raw.
                Spanned content = HtmlCompat.fromHtml(item.getContent(), 0, null, null);
                contentView.setText(content);
            }
        }

        @Override
        public void onClick(View v) {
            // Routes by view id: the share icon calls onArticleAction and the full-article button
            // calls onArticleOpen, both with the bound item, which is still null if the holder has
            // not been bound yet; any other id is ignored.
            Integer id;
            if(v != null) {
                id = Integer.valueOf(v.getId());
            } else {
                id = null;
            }

            int btnShare = ViewIds.btn_share;
            if(id != null && id.intValue() == btnShare) {
                this.listener.onArticleAction(this.item);
            } else {
                int btnShowFullArticle = ViewIds.btn_show_full_article;
                if(id != null && id.intValue() == btnShowFullArticle) {
                    this.listener.onArticleOpen(this.item);
                }
            }
        }

        public ArticleViewHolder(ArticleAdapter.ArticleClickListener listener, View itemView) {
            super(itemView);
            this.listener = listener;
            // Views are looked up once per holder; the casts throw ClassCastException if the
            // layout uses other widget types for these ids.
            View title = itemView.findViewById(ViewIds.tv_title);
            this.titleView = (TextView)title;
            View content = itemView.findViewById(ViewIds.tv_content);
            this.contentView = (TextView)content;
            ((ImageView)itemView.findViewById(ViewIds.btn_share)).setOnClickListener(this);
            ((Button)itemView.findViewById(ViewIds.btn_show_full_article)).setOnClickListener(this);
        }
    }

    /**
     * Implemented by the screen that owns the list; open is for showing the whole article and
     * action is for sharing it.
     */
    public interface ArticleClickListener {
        void onArticleOpen(ArticlePreview item);

        void onArticleAction(ArticlePreview item);
    }
}
