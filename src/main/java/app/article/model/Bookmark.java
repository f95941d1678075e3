/*
 * Wraps a single integer bookmark id with value semantics: two bookmarks are equal exactly when
 * their ids match.
 */
package app.article.model;

public final class Bookmark {

    private final int bookmarkId;

    public Bookmark(final int bookmarkId) {
        this.bookmarkId = bookmarkId;
    }

    public final int getBookmarkId() {
        return bookmarkId;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Bookmark) {
                Bookmark that = (Bookmark) other;
                if (this.bookmarkId == that.bookmarkId) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is the id itself, so equal ids always share a hash and distinct ids never do.
        int result = bookmarkId;
        return result;
    }

    @Override
    public String toString() {
        return "Bookmark(bookmarkID=" + bookmarkId + ")";
    }
}
