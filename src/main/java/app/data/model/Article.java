/*
 * Holds one full article as read from JSON by Gson: the annotated names map the keys id, title,
 * date and post_content onto the fields. Fields start null and stay null for keys absent from the
 * input. Equality, hashing and the text form all cover the four fields.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class Article {
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("date")
    private Date date;
    @SerializedName("post_content")
    private String content;

    public final String getContent() {
        return this.content;
    }

    public final Date getDate() {
        return this.date;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof Article) {
                Article articles = (Article) object;
                // Each field is compared in a null-tolerant way. Two articles with the same title
                // but different ids are unequal, and two articles whose fields are all null are
                // equal.
                return Intrinsics.areEqual(this.id, articles.id) && Intrinsics.areEqual(this.title, articles.title) && Intrinsics.areEqual(this.date, articles.date) && Intrinsics.areEqual(this.content, articles.content);
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the four field hashes left to right, multiplying by 31 between steps and using 0
        // for a null field, so articles that equals treats as equal also hash alike.
        int hashCode = (((((this.id != null ? this.id.hashCode() : 0) * 31) + (this.title != null ? this.title.hashCode() : 0)) * 31) + (this.date != null ? this.date.hashCode() : 0)) * 31;
        String content = this.content;
        return hashCode + (content != null ? content.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "Article(id=" + this.id + ", title=" + this.title + ", date=" + this.date + ", content=" + this.content + ")";
    }

}
