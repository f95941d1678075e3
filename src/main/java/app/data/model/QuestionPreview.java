/*
 * Receives a question summary from JSON: Gson fills the mutable private fields from the annotated
 * keys, and the class offers only getters, so nothing in it changes the values afterward.
 * Equality, hashing and toString cover all six fields, starting with the id.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class QuestionPreview {
    /**
     * No constructor checks these fields, so a key missing from the JSON leaves its string null
     * and its number 0, and the getters return those values as they are.
     */
    @SerializedName(value = "answer_count")
    private int answerCount;
    @SerializedName(value = "author_name")
    private String authorName;
    @SerializedName(value = "body")
    private String body;
    @SerializedName(value = "id")
    private int id;
    @SerializedName(value = "time")
    private long time;
    @SerializedName(value = "title")
    private String title;

    public final int getAnswerCount() {
        return this.answerCount;
    }

    public final String getAuthorName() {
        return this.authorName;
    }

    public final String getBody() {
        return this.body;
    }

    public final int getId() {
        return this.id;
    }

    public final long getTime() {
        return this.time;
    }

    /**
     * Starts from id * 31 and folds in title, body, answerCount, time and authorName in that
     * order, which differs from the declaration order. Time is reduced to an int by XOR of its
     * high and low 32 bits, the same as Long.hashCode, and a null string counts as 0.
     */
    public int hashCode() {
        int i = this.id * 31;
        String str = this.title;
        int i2 = 0;
        int hashCode = (i + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.body;
        int hashCode2 = (((hashCode + (str2 != null ? str2.hashCode() : 0)) * 31) + this.answerCount) * 31;
        long j = this.time;
        int i3 = (hashCode2 + ((int) (j ^ (j >>> 32)))) * 31;
        String str3 = this.authorName;
        if (str3 != null) {
            i2 = str3.hashCode();
        }
        return i3 + i2;
    }

    /**
     * Compares id and the numeric fields by value and the strings by content; keep it in step with
     * hashCode when adding a field.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof QuestionPreview) {
                QuestionPreview questionPreview = (QuestionPreview) obj;
                return this.id == questionPreview.id && Intrinsics.areEqual(this.title, questionPreview.title) && Intrinsics.areEqual(this.body, questionPreview.body) && this.answerCount == questionPreview.answerCount && this.time == questionPreview.time && Intrinsics.areEqual(this.authorName, questionPreview.authorName);
            }
            return false;
        }
        return true;
    }

    public final String getTitle() {
        return this.title;
    }

    public String toString() {
        return "QuestionPreview(id=" + this.id + ", title=" + this.title + ", body=" + this.body + ", answerCount=" + this.answerCount + ", time=" + this.time + ", authorName=" + this.authorName + ")";
    }
}
