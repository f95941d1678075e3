/*
 * Holds an article summary decoded by Gson, shaped like the full article but with a numeric id
 * exposed through getId. Gson fills the fields: a missing id stays 0, and a missing title, date or
 * content stays null. equals, hashCode and toString all cover the four fields.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class ArticlePreview {
    @SerializedName("id")
    private int id;
    @SerializedName("title")
    private String title;
    @SerializedName("date")
    private Date date;
    @SerializedName("post_content")
    private String content;

    public final String getContent() {
        return this.content;
    }

    public final int getId() {
        return this.id;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof ArticlePreview) {
                ArticlePreview articlepreviews = (ArticlePreview) object;
                // The id is compared as a primitive, and the other fields go through a null-safe
                // check.
                return this.id == articlepreviews.id && Intrinsics.areEqual(this.title, articlepreviews.title) && Intrinsics.areEqual(this.date, articlepreviews.date) && Intrinsics.areEqual(this.content, articlepreviews.content);
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: id 7 with title, date and content null gives 7*31*31 = 6727 here. The date step
        // then gives 6727*31 = 208537, which is the final value because a null content adds 0.
        int hashCode = ((((0 * 31) + this.id) * 31) + (this.title != null ? this.title.hashCode() : 0)) * 31;
        Date date = this.date;
        int hashCode2 = ((hashCode + (date != null ? date.hashCode() : 0)) * 31) + 0;
        String content = this.content;
        return hashCode2 + (content != null ? content.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ArticlePreview(id=" + this.id + ", title=" + this.title + ", date=" + this.date + ", content=" + this.content + ")";
    }

}
