/*
 * Callback for the two per-row article actions, share and bookmark.
 */
package app.article.ui;

import app.article.model.ArticleWithBookmark;

public interface ArticleActionListener {
    void onBookmarkClick(ArticleWithBookmark article);

    void onShareClick(ArticleWithBookmark article);
}
