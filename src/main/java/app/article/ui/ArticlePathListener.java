/*
 * The same share and bookmark callbacks, for rows backed by ArticleWithPath.
 */
package app.article.ui;

import app.article.model.ArticleWithPath;

public interface ArticlePathListener {

    void onBookmarkClick(ArticleWithPath article);
    void onShareClick(ArticleWithPath article);

}
