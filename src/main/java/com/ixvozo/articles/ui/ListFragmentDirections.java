/*
 * Builds the navigation request that takes the list screen to one article. Callers use the static
 * factory, which rejects a null title and wraps the id and title in a private NavDirections value.
 * The navigation library then reads the action id and the argument bundle from that value. Two
 * such values compare equal when both the id and the title match.
 */
package com.ixvozo.articles.ui;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import app.paging.ViewIds;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ListFragmentDirections {
    /**
     * One shared factory for all callers. The null marker argument picks the public constructor,
     * which only delegates to the private one.
     */
    public static final ListFragmentDirectionsFactory factory = new ListFragmentDirectionsFactory(null);

    private static final class ListToArticleAction implements NavDirections {
        private final String articleTitle;
        private final int articleId;

        public ListToArticleAction(int articleId, String articleTitle) {
            Intrinsics.checkNotNullParameter(articleTitle, "articleTitle");
            this.articleId = articleId;
            this.articleTitle = articleTitle;
        }


        @Override
        public Bundle getArguments() {
            // A new Bundle is built on each call, so a caller that changes it does not affect
            // later calls. The two key strings are the argument names the destination receives.
            Bundle bundle = new Bundle();
            bundle.putInt("articleId", articleId);
            bundle.putString("articleTitle", articleTitle);
            return bundle;
        }

        @Override
        public int getActionId() {
            return ViewIds.list_to_article;
        }

        public boolean equals(Object other){
            // Identity is checked first. Then a non-matching type gives false, and a matching type
            // compares the id and the title field by field.
            if(this!=other){
                if(other instanceof ListToArticleAction){
                    return this.articleId == ((ListToArticleAction)other).articleId &&
                            Intrinsics.areEqual(this.articleTitle, ((ListToArticleAction)other).articleTitle);
                }
                return false;
            }
            else
                return true;
        }

        public int hashCode() {
            // Uses the usual 31-multiplier mix of the fields compared in equals. For example, id 7
            // and title "A" (hash 65) give 7*31+65 = 282.
            return articleId*31+(articleTitle!=null?articleTitle.hashCode():0);
        }

        public String toString() {
            return "ListToArticle(articleId="+articleId +", articleTitle="+articleTitle+")";
        }
    }

    public static final class ListFragmentDirectionsFactory {
        private ListFragmentDirectionsFactory() {
        }

        public ListFragmentDirectionsFactory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Rejects a null title before building, so the returned action never puts a null string in
         * its bundle.
         */
        public final NavDirections actionListToArticle(int articleId, String articleTitle) {
            Intrinsics.checkNotNullParameter(articleTitle, "articleTitle");
            return new ListToArticleAction(articleId, articleTitle);
        }
    }
}
