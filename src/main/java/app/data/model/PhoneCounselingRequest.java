/*
 * Holds a phone-counseling request as an immutable value, and Gson writes its five fields under
 * the lowercase JSON keys in the annotations. Callers either pass every field to the constructor
 * or fill a PhoneCounselingRequestBuilder, whose chained setters collect values that build() hands
 * to that constructor. The builder's empty-string defaults let build() succeed even when some
 * setters were never called. As a PetitionRequest it supplies a fixed title. Equality, hashing and
 * the text form all cover the same five fields.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class PhoneCounselingRequest implements PetitionRequest {
    @SerializedName(value = "name")
    private final String name;
    @SerializedName(value = "email")
    private final String email;
    @SerializedName(value = "phone")
    private final String phone;
    @SerializedName(value = "subject")
    private final String subject;
    @SerializedName(value = "time")
    private final int time;

    /**
     * Each string argument is checked first, and a null one throws before any field is assigned,
     * so a constructed instance never holds a null string; time is a primitive and needs no check.
     */
    public PhoneCounselingRequest(String name, String email, String phone, String subject, int time) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(phone, "phone");
        Intrinsics.checkNotNullParameter(subject, "subject");
        this.name = name;
        this.email = email;
        this.phone = phone;
        this.subject = subject;
        this.time = time;
    }

    @Override
    public String getTitle() {
        // Returns the same constant for every instance, whatever the field values.
        return "مشاوره تلفنی";
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPhone() {
        return this.phone;
    }

    public final String getSubject() {
        return this.subject;
    }

    /**
     * Folds the fields in order as h = h * 31 + field, with a null string counting as 0; for
     * example, all strings empty and time 5 give 5, because an empty string hashes to 0 and only
     * the last term is non-zero.
     */
    public int hashCode() {
        String str = this.name;
        int i = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.email;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.phone;
        int hashCode3 = (hashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.subject;
        if (str4 != null) {
            i = str4.hashCode();
        }
        return ((hashCode3 + i) * 31) + this.time;
    }

    public final int getTime() {
        return this.time;
    }

    /**
     * Two requests are equal only when all five fields match, with strings compared by content and
     * nulls allowed; this stays in step with hashCode, so equal requests hash alike.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PhoneCounselingRequest) {
                PhoneCounselingRequest phoneCounselingRequest = (PhoneCounselingRequest) obj;
                return Intrinsics.areEqual(this.name, phoneCounselingRequest.name)
                        && Intrinsics.areEqual(this.email, phoneCounselingRequest.email)
                        && Intrinsics.areEqual(this.phone, phoneCounselingRequest.phone)
                        && Intrinsics.areEqual(this.subject, phoneCounselingRequest.subject)
                        && this.time == phoneCounselingRequest.time;
            }
            return false;
        }
        return true;
    }

    public String toString() {
        return "PhoneCounselingRequest(name=" + this.name + ", email=" + this.email + ", phone=" + this.phone + ", subject=" + this.subject + ", time=" + this.time + ")";
    }

    /**
     * Can be reused: build() copies the current values into a new request, so later setter calls
     * do not change requests that were already built.
     */
    public static final class PhoneCounselingRequestBuilder {
        private int time;
        private String name = "";
        private String email = "";
        private String phone = "";
        private String subject = "";

        public final PhoneCounselingRequest build() {
            return new PhoneCounselingRequest(this.name, this.email, this.phone, this.subject, this.time);
        }

        public final PhoneCounselingRequestBuilder setEmail(String email) {
            Intrinsics.checkNotNullParameter(email, "email");
            this.email = email;
            return this;
        }

        public final PhoneCounselingRequestBuilder setName(String name) {
            Intrinsics.checkNotNullParameter(name, "name");
            this.name = name;
            return this;
        }

        public final PhoneCounselingRequestBuilder setPhone(String phone) {
            Intrinsics.checkNotNullParameter(phone, "phone");
            this.phone = phone;
            return this;
        }

        public final PhoneCounselingRequestBuilder setSubject(String subject) {
            Intrinsics.checkNotNullParameter(subject, "subject");
            this.subject = subject;
            return this;
        }

        /**
         * Returns this, like the other setters, so calls can be chained before build().
         */
        public final PhoneCounselingRequestBuilder setTime(int i) {
            this.time = i;
            return this;
        }
    }
}
