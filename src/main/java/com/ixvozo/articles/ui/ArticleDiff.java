package com.ixvozo.articles.ui;

import androidx.recyclerview.widget.h_2;

import app.data.model.ArticlePreview;

import kotlin.jvm.internal.Intrinsics;

public final class ArticleDiff {
    /**
     * One static callback instance is shared by every adapter that uses it.
     */
    private static final h_2.d_2<ArticlePreview> diffCallback = new h_2.d_2<ArticlePreview>() {
        @Override
        public boolean a(ArticlePreview oldItem, ArticlePreview newItem) {
            // Contents count as unchanged only when both title and content are equal, with
            // null-aware comparison.
            return Intrinsics.areEqual(oldItem.getTitle(), newItem.getTitle()) && Intrinsics.areEqual(oldItem.getContent(), newItem.getContent());
        }

        @Override
        public boolean b(ArticlePreview oldItem, ArticlePreview newItem) {
            // Two previews are the same item when their ids match.
            return oldItem.getId() == newItem.getId();
        }
    };

    public static final h_2.d_2<ArticlePreview> getDiffCallback() {
        return diffCallback;
    }
}
