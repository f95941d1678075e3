/*
 * Immutable value holder for one article: an id, a number, a title, a parent id and the body text.
 * It builds equals, hashCode and toString over all five fields, so two instances holding the same
 * values compare equal and hash alike in sets, maps or list diffs.
 */
package app.article.model;

import kotlin.jvm.internal.Intrinsics;

public final class Article {

    private final int articleId;
    private final int number;
    private final String title;
    private final int parent;
    private final String content;

    public Article(final int articleId, final int number, final String title, final int parent, final String content) {
        this.articleId = articleId;
        this.number = number;
        this.title = title;
        this.parent = parent;
        this.content = content;
    }

    public final int getArticleId() {
        return articleId;
    }

    public final String getContent() {
        return content;
    }

    public final int getNumber() {
        return number;
    }

    public final int getParent() {
        return parent;
    }

    public final String getTitle() {
        return title;
    }


    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Article) {
                Article that = (Article) other;
                // Title and content may be null; Intrinsics.areEqual treats two nulls as equal, so
                // null against null passes while null against text fails.
                if ((this.articleId == that.articleId) && (this.number == that.number) && Intrinsics.areEqual(this.title, that.title)
                    && (this.parent == that.parent) && Intrinsics.areEqual(this.content, that.content)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Fields are folded in declaration order with multiplier 31, and a null string adds 0. For
        // example, id 1, number 2, null title, parent 0 and null content step through 33, 1023,
        // 31713 and end at 983103; large values wrap on int overflow.
        int result = articleId * 31 + number;
        result = result * 31 + (title != null ? title.hashCode() : 0);
        result = result * 31 + parent;
        result = result * 31 + (content != null ? content.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Article(articleId=" + articleId + ", number=" + number + ", title=" + title + ", parent=" + parent
            + ", content=" + content + ")";
    }


}
