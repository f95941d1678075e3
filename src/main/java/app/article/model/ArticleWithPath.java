/*
 * Flattened article record that carries its own bookmark state and a category path string. Every
 * field except expanded is fixed at construction and takes part in equals, hashCode and toString.
 * Expanded is a mutable flag left out of all three, so flipping it alters neither equality nor the
 * hash of an instance already stored in a set or map.
 */
package app.article.model;

import kotlin.jvm.internal.Intrinsics;

public final class ArticleWithPath {

    private final int articleId;
    /**
     * Number is stored and compared but has no getter, so it only affects equality, hashing and
     * toString.
     */
    private final int number;
    private final String title;
    private final int parent;
    private final String content;
    private final boolean bookmarked;
    /**
     * Not a constructor argument, so every new instance starts with it false.
     */
    private boolean expanded;
    private final String categoryPath;

    public ArticleWithPath(final int articleId, final int number, final String title, final int parent, final String content,
                           final boolean bookmarked, final String categoryPath) {
        // Only categoryPath is null-checked; title and content may be null and are handled
        // null-aware in equals and hashCode.
        Intrinsics.checkNotNullParameter(categoryPath, "categoryPath");
        this.articleId = articleId;
        this.number = number;
        this.title = title;
        this.parent = parent;
        this.content = content;
        this.bookmarked = bookmarked;
        this.categoryPath = categoryPath;
    }

    public final int getArticleId() {
        return articleId;
    }

    public final String getCategoryPath() {
        return categoryPath;
    }

    public final String getContent() {
        return content;
    }

    public final int getParent() {
        return parent;
    }

    public final String getTitle() {
        return title;
    }

    public final boolean isBookmarked() {
        return bookmarked;
    }

    public final boolean isExpanded() {
        return expanded;
    }

    public final void setExpanded(final boolean expanded) {
        this.expanded = expanded;
    }


    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ArticleWithPath) {
                ArticleWithPath that = (ArticleWithPath) other;
                if ((this.articleId == that.articleId) && (this.number == that.number) && Intrinsics.areEqual(this.title, that.title)
                    && (this.parent == that.parent) && Intrinsics.areEqual(this.content, that.content) && (this.bookmarked == that.bookmarked)
                    && Intrinsics.areEqual(this.categoryPath, that.categoryPath)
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
        int result = (articleId * 31 + number);
        result = result * 31 + (title != null ? title.hashCode() : 0);
        result = result * 31 + parent;
        result = result * 31 + (content != null ? content.hashCode() : 0);
        // The boolean contributes 1 or 0, the same way Category folds its flag.
        result = result * 31 + ((bookmarked) ? 1 : 0);
        result = result * 31 + (categoryPath != null ? categoryPath.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ArticleWithPath(articleId=" + articleId + ", number=" + number + ", title=" + title + ", parent=" + parent
            + ", content=" + content + ", isBookmarked=" + bookmarked + ", categoryPath=" + categoryPath + ")";
    }
}
