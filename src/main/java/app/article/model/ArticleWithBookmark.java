/*
 * Pairs an article with an optional bookmark record and adds one mutable flag. Equality and
 * hashing use only the article and the bookmark, so changing the flag never changes how an
 * instance compares or hashes.
 */
package app.article.model;

import kotlin.jvm.internal.Intrinsics;

public final class ArticleWithBookmark {

    private final Article article;
    private final Bookmark bookmark;
    /**
     * Starts false on every new instance and is written by the article list's view holder when its
     * show-more toggle changes, so this state lives only on this object.
     */
    private boolean bookmarked;

    public ArticleWithBookmark(final Article article, final Bookmark bookmark) {
        // The article must be non-null and is checked up front; the bookmark may be null to mean
        // no bookmark exists.
        Intrinsics.checkNotNullParameter(article, "article");
        this.article = article;
        this.bookmark = bookmark;
    }

    public final Article getArticle() {
        return article;
    }

    public final boolean hasBookmark() {
        return (bookmark != null);
    }

    public final boolean isBookmarked() {
        return bookmarked;
    }

    public final void setBookmarked(final boolean bookmarked) {
        this.bookmarked = bookmarked;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ArticleWithBookmark) {
                ArticleWithBookmark that = (ArticleWithBookmark) other;
                if (Intrinsics.areEqual(this.article, that.article)
                    && Intrinsics.areEqual(this.bookmark, that.bookmark)
                ) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = (article != null ? article.hashCode() : 0);
        result = result * 31 + (bookmark != null ? bookmark.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ArticleWithBookmark(article=" + article + ", bookmark=" + bookmark + ")";
    }
}
