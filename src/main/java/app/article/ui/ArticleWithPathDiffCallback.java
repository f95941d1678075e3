/*
 * Diff rules for lists of ArticleWithPath: identity comes from articleId, and content equality
 * from the bookmarked flag alone.
 */
package app.article.ui;

import androidx.recyclerview.widget.DiffUtil;

import app.article.model.ArticleWithPath;

import kotlin.jvm.internal.Intrinsics;

public final class ArticleWithPathDiffCallback extends DiffUtil.ItemCallback<ArticleWithPath> {

    @Override
    public boolean areContentsTheSame(ArticleWithPath oldItem, ArticleWithPath newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // The expanded flag and the text fields are ignored, so changing only those does not cause
        // a rebind.
        return oldItem.isBookmarked() == newItem.isBookmarked();
    }

    @Override
    public boolean areItemsTheSame(ArticleWithPath oldItem, ArticleWithPath newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return oldItem.getArticleId() == newItem.getArticleId();
    }
}
