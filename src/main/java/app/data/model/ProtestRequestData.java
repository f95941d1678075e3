/*
 * Holds one protest request with the same twelve string fields and JSON keys as
 * PetitionRequestData, serialized by Gson, and reports its own fixed Persian title through
 * getTitle. Callers build it through the constructor or through ProtestRequestBuilder, which
 * defaults each field to an empty string and returns itself from every setter for chaining.
 * equals, hashCode and toString each cover all twelve fields in declaration order.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * Final, so equals can check the exact type with instanceof and no subclass can break symmetry.
 */
public final class ProtestRequestData implements PetitionRequest {
    @SerializedName("khahan_name")
    private final String applicantName;
    @SerializedName("khahan_father_name")
    private final String applicantFatherName;
    /**
     * The job and address keys here also use kahan_ where the name keys use khahan_; incoming JSON
     * must match each spelling.
     */
    @SerializedName("kahan_job")
    private final String applicantJob;
    @SerializedName("kahan_address")
    private final String applicantAddress;
    @SerializedName("khande_name")
    private final String defendantName;
    @SerializedName("khande_father_name")
    private final String defendantFatherName;
    @SerializedName("khande_job")
    private final String defendantJob;
    @SerializedName("khande_address")
    private final String defendantAddress;
    @SerializedName("dalayel_zamaem")
    private final String attachments;
    @SerializedName("mozo_dadkhast")
    private final String petitionSubject;
    @SerializedName("phone")
    private final String phone;
    @SerializedName("email")
    private final String email;

    /**
     * Copies arguments straight into the final fields without validation; the order must match the
     * field order, because swapping two Strings still compiles.
     */
    public ProtestRequestData(String applicantName, String applicantFatherName, String applicantJob, String applicantAddress, String defendantName, String defendantFatherName, String defendantJob, String defendantAddress, String attachments, String petitionSubject, String phone, String email) {
        this.applicantName = applicantName;
        this.applicantFatherName = applicantFatherName;
        this.applicantJob = applicantJob;
        this.applicantAddress = applicantAddress;
        this.defendantName = defendantName;
        this.defendantFatherName = defendantFatherName;
        this.defendantJob = defendantJob;
        this.defendantAddress = defendantAddress;
        this.attachments = attachments;
        this.petitionSubject = petitionSubject;
        this.phone = phone;
        this.email = email;
    }

    @Override
    public String getTitle() {
        // Constant Persian label, distinct from PetitionRequestData's, which is how code that sees
        // only the interface tells the two kinds apart.
        return "تنظیم شکوائیه";
    }

    @Override
    public boolean equals(Object other) {
        // Shortcut when both references are the same object.
        if (this == other) {
            return true;
        } else if (!(other instanceof ProtestRequestData)) {
            return false;
        } else {
            ProtestRequestData that = (ProtestRequestData) other;
            // Each pair is compared with Kotlin's null-safe equality, where both null counts as
            // equal; evaluation stops at the first mismatch.
            return Intrinsics.areEqual(this.applicantName, that.applicantName) && Intrinsics.areEqual(this.applicantFatherName, that.applicantFatherName) && Intrinsics.areEqual(this.applicantJob, that.applicantJob) && Intrinsics.areEqual(this.applicantAddress, that.applicantAddress) && Intrinsics.areEqual(this.defendantName, that.defendantName) && Intrinsics.areEqual(this.defendantFatherName, that.defendantFatherName) && Intrinsics.areEqual(this.defendantJob, that.defendantJob) && Intrinsics.areEqual(this.defendantAddress, that.defendantAddress) && Intrinsics.areEqual(this.attachments, that.attachments) && Intrinsics.areEqual(this.petitionSubject, that.petitionSubject) && Intrinsics.areEqual(this.phone, that.phone) && Intrinsics.areEqual(this.email, that.email);
        }
    }

    @Override
    public int hashCode() {
        // Combines the field hashes as hash = (hash + next) * 31, with null counted as 0. Example:
        // only email is "a" (hash 97) and all others are null, so every step before email yields 0
        // and the result is 0 + 97 = 97. Overflow simply wraps around.
        String value = this.applicantName;
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.applicantFatherName;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.applicantJob;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.applicantAddress;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.defendantName;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.defendantFatherName;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.defendantJob;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.defendantAddress;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.attachments;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.petitionSubject;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.phone;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.email;
        // Email is added last with no multiply after it.
        return result + (value != null ? value.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Labels the output WritingProtestRequest instead of the class name and includes phone and
        // email in full.
        return "WritingProtestRequest(applicantName=" + this.applicantName + ", applicantFatherName=" + this.applicantFatherName + ", applicantJob=" + this.applicantJob + ", applicantAddress=" + this.applicantAddress + ", defendantName=" + this.defendantName + ", defendantFatherName=" + this.defendantFatherName + ", defendantJob=" + this.defendantJob + ", defendantAddress=" + this.defendantAddress + ", attachments=" + this.attachments + ", petitionSubject=" + this.petitionSubject + ", phone=" + this.phone + ", email=" + this.email + ")";
    }

    /**
     * Mutable builder for the twelve fields; a builder can be reused, since build() does not reset
     * it.
     */
    public static final class ProtestRequestBuilder {
        private String applicantName;
        private String applicantFatherName;
        private String applicantJob;
        private String applicantAddress;
        private String defendantName;
        private String defendantFatherName;
        private String defendantJob;
        private String defendantAddress;
        private String attachments;
        private String petitionSubject;

        private String phone;
        private String email;

        /**
         * Creates a fresh ProtestRequestData from the current values on every call, in constructor
         * parameter order.
         */
        public ProtestRequestData build() {
            return new ProtestRequestData(this.applicantName, this.applicantFatherName, this.applicantJob, this.applicantAddress, this.defendantName, this.defendantFatherName, this.defendantJob, this.defendantAddress, this.attachments, this.petitionSubject, this.phone, this.email);
        }

        /**
         * Defaults every field to an empty string, so unset fields never reach the constructor as
         * null unless a setter explicitly passes null.
         */
        public ProtestRequestBuilder() {
            this.applicantName = "";
            this.applicantFatherName = "";
            this.applicantJob = "";
            this.applicantAddress = "";
            this.defendantName = "";
            this.defendantFatherName = "";
            this.defendantJob = "";
            this.defendantAddress = "";
            this.attachments = "";
            this.petitionSubject = "";

            this.phone = "";
            this.email = "";
        }

        /**
         * Overwrites phone with no validation and returns this so calls can chain; repeated calls
         * keep only the last value.
         */
        public ProtestRequestData.ProtestRequestBuilder setPhone(String value) {
            this.phone = value;
            return this;
        }

        /**
         * Declared with the short return type, which is the same nested builder class as the other
         * setters.
         */
        public ProtestRequestBuilder setEmail(String value) {
            this.email = value;
            return this;
        }

        public ProtestRequestData.ProtestRequestBuilder setApplicantName(String value) {
            this.applicantName = value;
            return this;
        }

        public ProtestRequestData.ProtestRequestBuilder setApplicantFatherName(String value) {
            this.applicantFatherName = value;
            return this;
        }

        public ProtestRequestData.ProtestRequestBuilder setApplicantJob(String value) {
            this.applicantJob = value;
            return this;
        }

        public ProtestRequestData.ProtestRequestBuilder setApplicantAddress(String value) {
            this.applicantAddress = value;
            return this;
        }

        public ProtestRequestData.ProtestRequestBuilder setDefendantName(String value) {
            this.defendantName = value;
            return this;
        }

        public ProtestRequestData.ProtestRequestBuilder setDefendantFatherName(String value) {
            this.defendantFatherName = value;
            return this;
        }

        public ProtestRequestData.ProtestRequestBuilder setDefendantJob(String value) {
            this.defendantJob = value;
            return this;
        }

        public ProtestRequestData.ProtestRequestBuilder setDefendantAddress(String value) {
            this.defendantAddress = value;
            return this;
        }

        public ProtestRequestData.ProtestRequestBuilder setAttachments(String value) {
            this.attachments = value;
            return this;
        }

        /**
         * Sets the value serialized under mozo_dadkhast; it is the last field the builder can set
         * before build().
         */
        public ProtestRequestData.ProtestRequestBuilder setPetitionSubject(String value) {
            this.petitionSubject = value;
            return this;
        }
    }
}
