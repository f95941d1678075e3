/*
 * Immutable description of one category node: an id, an ordering number, an optional parent id, a
 * flag saying whether it holds articles, and a required title. All five fields are compared and
 * hashed.
 */
package app.article.model;

import kotlin.jvm.internal.Intrinsics;

public final class Category {

    private final int id;
    /**
     * Number has no getter and only affects equality, hashing and toString.
     */
    private final int number;
    /**
     * Boxed so it can be null, which equals treats as different from any number. A null parent
     * adds 0 to the hash, the same as a parent id of 0.
     */
    private final Integer parent;
    private final boolean hasArticle;
    private final String title;

    public Category(final int id, final int number, final Integer parent, final boolean hasArticle, final String title) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.id = id;
        this.number = number;
        this.parent = parent;
        this.hasArticle = hasArticle;
        this.title = title;
    }

    public final boolean hasArticle() {
        return hasArticle;
    }

    public final int getId() {
        return id;
    }

    public final Integer getParent() {
        return parent;
    }

    public final String getTitle() {
        return title;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Category) {
                Category that = (Category) other;
                if (this.id == that.id && this.number == that.number && Intrinsics.areEqual(this.parent, that.parent)
                    && (this.hasArticle == that.hasArticle) && Intrinsics.areEqual(this.title, that.title)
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
        int result = id * 31 + number;
        result = result * 31 + (parent != null ? parent.hashCode() : 0);
        result = result * 31 + (hasArticle ? 1 : 0);
        result = result * 31 + (title != null ? title.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Category(id=" + id + ", number=" + number + ", parent=" + parent + ", hasArticle=" + hasArticle + ", title=" + title + ")";
    }
}
