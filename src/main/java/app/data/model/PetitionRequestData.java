/*
 * Holds one protest-style request as twelve immutable strings, which Gson serializes under the
 * keys given in each @SerializedName, and reports a fixed Persian title through getTitle.
 * Instances come from the twelve-argument constructor or from the nested PetitionRequestBuilder,
 * which starts every field at an empty string and lets callers set fields in any order before
 * build(). equals, hashCode and toString all walk the same twelve fields in declaration order, so
 * they agree with one another.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * Final, so the exact-type instanceof check in equals never meets a subclass that adds state.
 */
public final class PetitionRequestData implements PetitionRequest {
    /**
     * Gson reads and writes this field under the key khahan_name, not the Java field name; every
     * field below follows the same pattern, and keys are matched exactly, so renaming a key
     * changes the JSON produced and accepted.
     */
    @SerializedName("khahan_name")
    private final String applicantName;
    @SerializedName("khahan_father_name")
    private final String applicantFatherName;
    /**
     * The job and address keys use the prefix kahan_, unlike the name keys' khahan_; JSON input
     * must use these spellings exactly.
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
     * Stores each argument as given, with no null or empty checks; because all twelve parameters
     * are Strings, two swapped arguments still compile, so callers must follow this exact order.
     */
    public PetitionRequestData(String applicantName, String applicantFatherName, String applicantJob, String applicantAddress, String defendantName, String defendantFatherName, String defendantJob, String defendantAddress, String attachments, String petitionSubject, String phone, String email) {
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
        // Returns a constant Persian label; ProtestRequestData has the same fields and JSON keys,
        // and its title is the only behaviour that tells the two apart through the interface.
        return "تنظیم دادخواست";
    }

    @Override
    public boolean equals(Object other) {
        // Same reference means equal without comparing fields.
        if (this == other) {
            return true;
        } else if (!(other instanceof PetitionRequestData)) {
            return false;
        } else {
            PetitionRequestData that = (PetitionRequestData) other;
            // Intrinsics.areEqual is Kotlin's null-tolerant equals: two nulls match, null against
            // non-null does not, and otherwise String.equals decides; && stops at the first field
            // that differs.
            return Intrinsics.areEqual(this.applicantName, that.applicantName) && Intrinsics.areEqual(this.applicantFatherName, that.applicantFatherName) && Intrinsics.areEqual(this.applicantJob, that.applicantJob) && Intrinsics.areEqual(this.applicantAddress, that.applicantAddress) && Intrinsics.areEqual(this.defendantName, that.defendantName) && Intrinsics.areEqual(this.defendantFatherName, that.defendantFatherName) && Intrinsics.areEqual(this.defendantJob, that.defendantJob) && Intrinsics.areEqual(this.defendantAddress, that.defendantAddress) && Intrinsics.areEqual(this.attachments, that.attachments) && Intrinsics.areEqual(this.petitionSubject, that.petitionSubject) && Intrinsics.areEqual(this.phone, that.phone) && Intrinsics.areEqual(this.email, that.email);
        }
    }

    @Override
    public int hashCode() {
        // Folds the field hashes in declaration order with the multiply-by-31 scheme, counting
        // null as 0. Example: only phone is "a" (hash 97) and the rest are null, so result stays 0
        // up to phone, becomes (0 + 97) * 31 = 3007, and the final null email adds 0, returning
        // 3007. Larger values overflow int and wrap silently.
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
        // The last field is added without a further multiply, so email's hash enters unscaled.
        return result + (value != null ? value.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Prints every field, phone and email included, under the label WritingPetitionRequest
        // rather than the class name, so log searches need that label.
        return "WritingPetitionRequest(applicantName=" + this.applicantName + ", applicantFatherName=" + this.applicantFatherName + ", applicantJob=" + this.applicantJob + ", applicantAddress=" + this.applicantAddress + ", defendantName=" + this.defendantName + ", defendantFatherName=" + this.defendantFatherName + ", defendantJob=" + this.defendantJob + ", defendantAddress=" + this.defendantAddress + ", attachments=" + this.attachments + ", petitionSubject=" + this.petitionSubject + ", phone=" + this.phone + ", email=" + this.email + ")";
    }

    /**
     * Mutable accumulator for the twelve fields; no setter is required before build(), and setters
     * chain because each returns this.
     */
    public static final class PetitionRequestBuilder {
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
         * Hands the current values to the constructor in its parameter order and returns a new
         * instance on every call; the builder keeps its values, so later setter calls change only
         * instances built afterwards.
         */
        public PetitionRequestData build() {
            return new PetitionRequestData(this.applicantName, this.applicantFatherName, this.applicantJob, this.applicantAddress, this.defendantName, this.defendantFatherName, this.defendantJob, this.defendantAddress, this.attachments, this.petitionSubject, this.phone, this.email);
        }

        /**
         * Every field starts as an empty string, so build() with no setter calls yields empty
         * strings rather than nulls; a setter given null still stores null.
         */
        public PetitionRequestBuilder() {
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
         * Like every setter here, stores the value unchecked and overwrites any earlier one, so
         * the last call before build() wins.
         */
        public PetitionRequestData.PetitionRequestBuilder setPhone(String value) {
            this.phone = value;
            return this;
        }

        public PetitionRequestData.PetitionRequestBuilder setEmail(String value) {
            this.email = value;
            return this;
        }

        public PetitionRequestData.PetitionRequestBuilder setApplicantName(String value) {
            this.applicantName = value;
            return this;
        }

        public PetitionRequestData.PetitionRequestBuilder setApplicantFatherName(String value) {
            this.applicantFatherName = value;
            return this;
        }

        public PetitionRequestData.PetitionRequestBuilder setApplicantJob(String value) {
            this.applicantJob = value;
            return this;
        }

        public PetitionRequestData.PetitionRequestBuilder setApplicantAddress(String value) {
            this.applicantAddress = value;
            return this;
        }

        public PetitionRequestData.PetitionRequestBuilder setDefendantName(String value) {
            this.defendantName = value;
            return this;
        }

        public PetitionRequestData.PetitionRequestBuilder setDefendantFatherName(String value) {
            this.defendantFatherName = value;
            return this;
        }

        public PetitionRequestData.PetitionRequestBuilder setDefendantJob(String value) {
            this.defendantJob = value;
            return this;
        }

        public PetitionRequestData.PetitionRequestBuilder setDefendantAddress(String value) {
            this.defendantAddress = value;
            return this;
        }

        public PetitionRequestData.PetitionRequestBuilder setAttachments(String value) {
            this.attachments = value;
            return this;
        }

        /**
         * Supplies the value Gson writes under mozo_dadkhast; unset, it stays an empty string.
         */
        public PetitionRequestData.PetitionRequestBuilder setPetitionSubject(String value) {
            this.petitionSubject = value;
            return this;
        }
    }
}
