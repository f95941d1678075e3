/*
 * Holds the two navigation arguments of the article screen, an int article id and a title, with
 * value equality over both. fromBundle passes the bundle to the companion, which checks that both
 * keys are present and that the title is not null, throwing IllegalArgumentException otherwise.
 * Only the id has a getter here.
 */
package com.ixvozo.articles.ui;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ArticleFragmentArgs implements NavArgs {
    private final int articleId;
    private final String articleTitle;
    /**
     * Single companion instance through which fromBundle does its parsing.
     */
    public static final ArticleFragmentArgs.ArticleFragmentArgsCompanion Companion = new ArticleFragmentArgs.ArticleFragmentArgsCompanion((DefaultConstructorMarker)null);

    public final int getArticleId() {
        return this.articleId;
    }

    public static final ArticleFragmentArgs fromBundle(Bundle bundle) {
        return Companion.create(bundle);
    }

    public ArticleFragmentArgs(int articleId, String articleTitle) {
        this.articleId = articleId;
        this.articleTitle = articleTitle;
    }

    @Override
    public boolean equals(Object other) {
        // Equal when it is the same object, or another ArticleFragmentArgs with the same id and a
        // title that is equal or null in both.
        if(this != other) {
            if(other instanceof ArticleFragmentArgs) {
                ArticleFragmentArgs args = (ArticleFragmentArgs)other;
                if(this.articleId == args.articleId && Intrinsics.areEqual(this.articleTitle, args.articleTitle)) {
                    return true;
                }
            }

            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Combines the two fields as 31 times the id plus the title hash, so id 2 with a null
        // title gives 62, consistent with equals.
        int result = this.articleId;
        result = result * 31 + (this.articleTitle != null?this.articleTitle.hashCode():0);
        return result;
    }

    @Override
    public String toString() {
        return "ArticleFragmentArgs(articleId=" + this.articleId + ", articleTitle=" + this.articleTitle + ")";
    }

    public static final class ArticleFragmentArgsCompanion {
        public final ArticleFragmentArgs create(Bundle bundle) {
            bundle.setClassLoader(ArticleFragmentArgs.class.getClassLoader());
            // The id is checked first, so a bundle missing both keys reports articleId;
            // containsKey guards getInt, which would otherwise give 0 for an absent key.
            if(!bundle.containsKey("articleId")) {
                throw new IllegalArgumentException("Required argument \"articleId\" is missing and does not have an android:defaultValue");
            } else {
                int articleId = bundle.getInt("articleId");
                if(!bundle.containsKey("articleTitle")) {
                    throw new IllegalArgumentException("Required argument \"articleTitle\" is missing and does not have an android:defaultValue");
                } else {
                    String articleTitle = bundle.getString("articleTitle");
                    // The key may be present but hold null, which is rejected separately from an
                    // absent key.
                    if(articleTitle == null) {
                        throw new IllegalArgumentException("Argument \"articleTitle\" is marked as non-null but was passed a null value.");
                    } else {
                        return new ArticleFragmentArgs(articleId, articleTitle);
                    }
                }
            }
        }

        /**
         * The public constructor with the marker only forwards here; the marker value is not used.
         */
        private ArticleFragmentArgsCompanion() {
        }

        public ArticleFragmentArgsCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
