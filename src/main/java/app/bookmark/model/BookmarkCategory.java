/*
 * An immutable bookmark-hub entry made only through its builder. The builder keeps the title as a
 * string resource id and the link as plain text until build turns the text into a Uri.
 */
package app.bookmark.model;

import android.net.Uri;

import androidx.annotation.StringRes;

/**
 * An entry of the bookmarks hub: its title and the deep link of that part's bookmarks.
 */
public final class BookmarkCategory {
    @StringRes
    private final int title;
    private final Uri uri;

    private BookmarkCategory(int title, Uri uri) {
        this.title = title;
        this.uri = uri;
    }

    public int getTitle() {
        return title;
    }

    public Uri getUri() {
        return uri;
    }

    public static final class BookmarkCategoryBuilder {
        private int title;
        private String uri;

        public BookmarkCategoryBuilder setTitle(@StringRes int title) {
            this.title = title;
            return this;
        }

        public BookmarkCategoryBuilder setUri(String uri) {
            this.uri = uri;
            return this;
        }

        public BookmarkCategory build() {
            // If setUri was never called the builder passes null, and Uri.parse throws
            // NullPointerException for null; apart from that, the form of the string is not
            // checked.
            return new BookmarkCategory(title, Uri.parse(uri));
        }
    }
}
