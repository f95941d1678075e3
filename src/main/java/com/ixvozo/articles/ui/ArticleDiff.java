/*
 * Supplies one shared DiffUtil callback for article previews. Two previews are the same entry when
 * their ids are equal, and unchanged when both title and content are equal, with nulls compared
 * without throwing through Intrinsics.areEqual.
 */
package com.ixvozo.articles.ui;

import androidx.recyclerview.widget.DiffUtil;

import app.data.model.ArticlePreview;

import kotlin.jvm.internal.Intrinsics;

public final class ArticleDiff {
    private static final DiffUtil.ItemCallback<ArticlePreview> diffCallback = new DiffUtil.ItemCallback<ArticlePreview>() {
        @Override
        public boolean areContentsTheSame(ArticlePreview oldItem, ArticlePreview newItem) {
            return Intrinsics.areEqual(oldItem.getTitle(), newItem.getTitle()) && Intrinsics.areEqual(oldItem.getContent(), newItem.getContent());
        }

        @Override
        public boolean areItemsTheSame(ArticlePreview oldItem, ArticlePreview newItem) {
            return oldItem.getId() == newItem.getId();
        }
    };

    public static final DiffUtil.ItemCallback<ArticlePreview> getDiffCallback() {
        return diffCallback;
    }
}
