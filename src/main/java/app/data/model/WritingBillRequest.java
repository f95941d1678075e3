/*
 * Holds a bill-drafting request as an immutable PetitionRequest. It has thirteen strings about the
 * applicant, the defendant, the petition and the contact details, plus the numeric docNumber, and
 * Gson writes each under the snake_case key in its annotation. Because the keys differ from the
 * Java names, renaming a Java field leaves the JSON unchanged as long as its annotation stays.
 * Callers use the fourteen-argument constructor or WritingBillRequestBuilder, whose build() passes
 * every value on in constructor order. equals, hashCode and toString cover all fourteen fields in
 * that order.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class WritingBillRequest implements PetitionRequest {
    /**
     * Gson writes the annotation value as the key, so changing one of these strings changes the
     * JSON that is sent, while the Java name and every caller stay the same.
     */
    @SerializedName(value = "kahan_address")
    private final String applicantAddress;
    @SerializedName(value = "khahan_father_name")
    private final String applicantFatherName;
    @SerializedName(value = "kahan_job")
    private final String applicantJob;
    @SerializedName(value = "khahan_name")
    private final String applicantName;
    @SerializedName(value = "dalayel_zamaem")
    private final String attachments;
    @SerializedName(value = "shobe_dadgah")
    private final String courtBranch;
    @SerializedName(value = "khande_address")
    private final String defendantAddress;
    @SerializedName(value = "khande_father_name")
    private final String defendantFatherName;
    @SerializedName(value = "khande_job")
    private final String defendantJob;
    @SerializedName(value = "khande_name")
    private final String defendantName;
    /**
     * Stored as long, so 16-digit case numbers fit. Leading zeros are lost when the number is
     * serialized.
     */
    @SerializedName(value = "shomare_parvande")
    private final long docNumber;
    @SerializedName(value = "email")
    private final String email;
    @SerializedName(value = "mozo_dadkhast")
    private final String petitionSubject;
    @SerializedName(value = "phone")
    private final String phone;

    /**
     * docNumber, the only number, sits between petitionSubject and courtBranch. All the other
     * arguments are Strings, so swapping two of them still compiles, and callers such as build()
     * must keep exactly this order. All thirteen strings are null-checked before any field is set,
     * so a null leaves no partly built object.
     */
    public WritingBillRequest(String applicantName, String applicantFatherName, String applicantJob, String applicantAddress, String defendantName, String defendantFatherName, String defendantJob, String defendantAddress, String attachments, String petitionSubject, long docNumber, String courtBranch, String phone, String email) {
        Intrinsics.checkNotNullParameter(applicantName, "applicantName");
        Intrinsics.checkNotNullParameter(applicantFatherName, "applicantFatherName");
        Intrinsics.checkNotNullParameter(applicantJob, "applicantJob");
        Intrinsics.checkNotNullParameter(applicantAddress, "applicantAddress");
        Intrinsics.checkNotNullParameter(defendantName, "defendantName");
        Intrinsics.checkNotNullParameter(defendantFatherName, "defendantFatherName");
        Intrinsics.checkNotNullParameter(defendantJob, "defendantJob");
        Intrinsics.checkNotNullParameter(defendantAddress, "defendantAddress");
        Intrinsics.checkNotNullParameter(attachments, "attachments");
        Intrinsics.checkNotNullParameter(petitionSubject, "petitionSubject");
        Intrinsics.checkNotNullParameter(courtBranch, "courtBranch");
        Intrinsics.checkNotNullParameter(phone, "phone");
        Intrinsics.checkNotNullParameter(email, "email");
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
        this.docNumber = docNumber;
        this.courtBranch = courtBranch;
        this.phone = phone;
        this.email = email;
    }

    @Override
    public String getTitle() {
        // A constant, the same for every instance.
        return "تنظیم لایحه";
    }

    /**
     * Chains the fourteen fields in constructor parameter order, not declaration order,
     * multiplying by 31 at each step; a null string counts as 0, and docNumber is reduced by
     * Long.hashCode, which XORs its two 32-bit halves. Overflow simply wraps. For example, all
     * strings empty and docNumber 7 give 7*31^3 = 208537, because only the three strings after
     * docNumber multiply it and they add 0.
     */
    public int hashCode() {
        String str = this.applicantName;
        int i = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.applicantFatherName;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.applicantJob;
        int hashCode3 = (hashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.applicantAddress;
        int hashCode4 = (hashCode3 + (str4 != null ? str4.hashCode() : 0)) * 31;
        String str5 = this.defendantName;
        int hashCode5 = (hashCode4 + (str5 != null ? str5.hashCode() : 0)) * 31;
        String str6 = this.defendantFatherName;
        int hashCode6 = (hashCode5 + (str6 != null ? str6.hashCode() : 0)) * 31;
        String str7 = this.defendantJob;
        int hashCode7 = (hashCode6 + (str7 != null ? str7.hashCode() : 0)) * 31;
        String str8 = this.defendantAddress;
        int hashCode8 = (hashCode7 + (str8 != null ? str8.hashCode() : 0)) * 31;
        String str9 = this.attachments;
        int hashCode9 = (hashCode8 + (str9 != null ? str9.hashCode() : 0)) * 31;
        String str10 = this.petitionSubject;
        int hashCode10 = (((hashCode9 + (str10 != null ? str10.hashCode() : 0)) * 31) + Long.hashCode(this.docNumber)) * 31;
        String str11 = this.courtBranch;
        int hashCode11 = (hashCode10 + (str11 != null ? str11.hashCode() : 0)) * 31;
        String str12 = this.phone;
        int hashCode12 = (hashCode11 + (str12 != null ? str12.hashCode() : 0)) * 31;
        String str13 = this.email;
        if (str13 != null) {
            i = str13.hashCode();
        }
        return hashCode12 + i;
    }

    /**
     * Equal only when every field matches, with docNumber compared by value and strings by
     * content; when adding a field, update this list together with hashCode.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof WritingBillRequest) {
                WritingBillRequest writingBillRequest = (WritingBillRequest) obj;
                return Intrinsics.areEqual(this.applicantName, writingBillRequest.applicantName) && Intrinsics.areEqual(this.applicantFatherName, writingBillRequest.applicantFatherName) && Intrinsics.areEqual(this.applicantJob, writingBillRequest.applicantJob) && Intrinsics.areEqual(this.applicantAddress, writingBillRequest.applicantAddress) && Intrinsics.areEqual(this.defendantName, writingBillRequest.defendantName) && Intrinsics.areEqual(this.defendantFatherName, writingBillRequest.defendantFatherName) && Intrinsics.areEqual(this.defendantJob, writingBillRequest.defendantJob) && Intrinsics.areEqual(this.defendantAddress, writingBillRequest.defendantAddress) && Intrinsics.areEqual(this.attachments, writingBillRequest.attachments) && Intrinsics.areEqual(this.petitionSubject, writingBillRequest.petitionSubject) && this.docNumber == writingBillRequest.docNumber && Intrinsics.areEqual(this.courtBranch, writingBillRequest.courtBranch) && Intrinsics.areEqual(this.phone, writingBillRequest.phone) && Intrinsics.areEqual(this.email, writingBillRequest.email);
            }
            return false;
        }
        return true;
    }

    public String toString() {
        // Prints the fields under their Java names, not their JSON keys.
        return "WritingBillRequest(applicantName=" + this.applicantName + ", applicantFatherName=" + this.applicantFatherName + ", applicantJob=" + this.applicantJob + ", applicantAddress=" + this.applicantAddress + ", defendantName=" + this.defendantName + ", defendantFatherName=" + this.defendantFatherName + ", defendantJob=" + this.defendantJob + ", defendantAddress=" + this.defendantAddress + ", attachments=" + this.attachments + ", petitionSubject=" + this.petitionSubject + ", docNumber=" + this.docNumber + ", courtBranch=" + this.courtBranch + ", phone=" + this.phone + ", email=" + this.email + ")";
    }

    /**
     * Fields start empty and docNumber starts at 0, so build() never fails the constructor's null
     * checks even when some setters were not called. Each build() creates a fresh request, so the
     * builder can be reused and changed without affecting earlier results.
     */
    public static final class WritingBillRequestBuilder {
        private long docNumber;
        private String applicantName = "";
        private String applicantFatherName = "";
        private String applicantJob = "";
        private String applicantAddress = "";
        private String defendantName = "";
        private String defendantFatherName = "";
        private String defendantJob = "";
        private String defendantAddress = "";
        private String attachments = "";
        private String petitionSubject = "";
        private String courtBranch = "";
        private String phone = "";
        private String email = "";

        /**
         * Does no validation of its own: an unset docNumber arrives as 0 and unset strings arrive
         * as empty.
         */
        public final WritingBillRequest build() {
            return new WritingBillRequest(this.applicantName, this.applicantFatherName, this.applicantJob, this.applicantAddress, this.defendantName, this.defendantFatherName, this.defendantJob, this.defendantAddress, this.attachments, this.petitionSubject, this.docNumber, this.courtBranch, this.phone, this.email);
        }

        /**
         * Each string setter checks its argument and throws at that call, so a null is reported
         * where it is set rather than at build(); it returns this for chaining.
         */
        public final WritingBillRequestBuilder setApplicantAddress(String value) {
            Intrinsics.checkNotNullParameter(value, "value");
            this.applicantAddress = value;
            return this;
        }

        public final WritingBillRequestBuilder setApplicantFatherName(String value) {
            Intrinsics.checkNotNullParameter(value, "value");
            this.applicantFatherName = value;
            return this;
        }

        public final WritingBillRequestBuilder setApplicantJob(String value) {
            Intrinsics.checkNotNullParameter(value, "value");
            this.applicantJob = value;
            return this;
        }

        public final WritingBillRequestBuilder setApplicantName(String value) {
            Intrinsics.checkNotNullParameter(value, "value");
            this.applicantName = value;
            return this;
        }

        public final WritingBillRequestBuilder setAttachments(String value) {
            Intrinsics.checkNotNullParameter(value, "value");
            this.attachments = value;
            return this;
        }

        public final WritingBillRequestBuilder setCourtBranch(String value) {
            Intrinsics.checkNotNullParameter(value, "value");
            this.courtBranch = value;
            return this;
        }

        public final WritingBillRequestBuilder setDefendantAddress(String value) {
            Intrinsics.checkNotNullParameter(value, "value");
            this.defendantAddress = value;
            return this;
        }

        public final WritingBillRequestBuilder setDefendantFatherName(String value) {
            Intrinsics.checkNotNullParameter(value, "value");
            this.defendantFatherName = value;
            return this;
        }

        public final WritingBillRequestBuilder setDefendantJob(String value) {
            Intrinsics.checkNotNullParameter(value, "value");
            this.defendantJob = value;
            return this;
        }

        public final WritingBillRequestBuilder setDefendantName(String value) {
            Intrinsics.checkNotNullParameter(value, "value");
            this.defendantName = value;
            return this;
        }

        /**
         * Takes any long, including 0 or a negative value, without a check, unlike the string
         * setters.
         */
        public final WritingBillRequestBuilder setDocNumber(long i) {
            this.docNumber = i;
            return this;
        }

        public final WritingBillRequestBuilder setEmail(String value) {
            Intrinsics.checkNotNullParameter(value, "value");
            this.email = value;
            return this;
        }

        public final WritingBillRequestBuilder setPetitionSubject(String value) {
            Intrinsics.checkNotNullParameter(value, "value");
            this.petitionSubject = value;
            return this;
        }

        public final WritingBillRequestBuilder setPhone(String value) {
            Intrinsics.checkNotNullParameter(value, "value");
            this.phone = value;
            return this;
        }
    }
}
