/*
 * Tells ListAdapter how to compare successive article lists. Rows match by article id, and a
 * matched row counts as unchanged when both sides agree on whether a bookmark exists.
 */
package app.article.ui;

import androidx.recyclerview.widget.DiffUtil;

import app.article.model.ArticleWithBookmark;

import kotlin.jvm.internal.Intrinsics;

public final class ArticleDiffCallback extends DiffUtil.ItemCallback<ArticleWithBookmark> {

    @Override
    public boolean areContentsTheSame(ArticleWithBookmark oldItem, ArticleWithBookmark newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Title, content and the mutable flag are not compared, so a row whose only change is one
        // of these is not rebound.
        return oldItem.hasBookmark() == newItem.hasBookmark();
    }

    @Override
    public boolean areItemsTheSame(ArticleWithBookmark oldItem, ArticleWithBookmark newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return oldItem.getArticle().getArticleId() == newItem.getArticle().getArticleId();
    }
}
