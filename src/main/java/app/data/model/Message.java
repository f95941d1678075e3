/*
 * Holds one message decoded by Gson: its id, title, body, answer count, author, a numeric time and
 * a flag telling whether it is a question. Getters expose the title, author, body, time and
 * question flag. The id and answer count are reachable only through equals, hashCode and toString,
 * which between them cover all seven fields.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class Message {
    @SerializedName("id")
    private int id;
    @SerializedName("title")
    private String title;
    @SerializedName("body")
    private String body;
    @SerializedName("answer_count")
    private int answerCount;
    @SerializedName("author_name")
    private String authorName;
    @SerializedName("time")
    private long time;
    @SerializedName("is_question")
    private boolean isQuestion;

    public final String getTitle() {
        return this.title;
    }

    public final String getAuthorName() {
        return this.authorName;
    }

    public final String getBody() {
        return this.body;
    }

    public final long getTime() {
        return this.time;
    }

    public final boolean isQuestion() {
        return this.isQuestion;
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof Message) {
                Message messages = (Message) object;
                // Primitive fields are compared with == and strings null-safely. Any difference,
                // including in answerCount, makes two messages unequal.
                return this.id == messages.id && Intrinsics.areEqual(this.title, messages.title) && Intrinsics.areEqual(this.body, messages.body) && this.answerCount == messages.answerCount && Intrinsics.areEqual(this.authorName, messages.authorName) && this.time == messages.time && this.isQuestion == messages.isQuestion;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = ((((0 * 31) + this.id) * 31) + (this.title != null ? this.title.hashCode() : 0)) * 31;
        String body = this.body;
        // answerCount joins the running hash directly as an int, as the id did.
        int hashCode2 = (((hashCode + (body != null ? body.hashCode() : 0)) * 31) + this.answerCount) * 31;
        String authorName = this.authorName;
        // The long time is folded by XOR-ing its high and low 32 bits, and the question flag adds
        // 1 or 0 last.
        return ((((hashCode2 + (authorName != null ? authorName.hashCode() : 0)) * 31) + (int) (this.time ^ (this.time >>> 32))) * 31) + (this.isQuestion ? 1 : 0);
    }

    @Override
    public String toString() {
        return "Message(id=" + this.id + ", title=" + this.title + ", body=" + this.body + ", answerCount=" + this.answerCount + ", authorName=" + this.authorName + ", time=" + this.time + ", isQuestion=" + this.isQuestion + ")";
    }

}
