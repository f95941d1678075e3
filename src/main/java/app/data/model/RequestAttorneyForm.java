/*
 * Carries an attorney request as an immutable PetitionRequest whose five strings Gson writes under
 * the capitalized JSON keys in the annotations, unlike the lowercase keys the other request types
 * here use. Instances come from the constructor directly or from RequestAttorneyFormBuilder, which
 * starts each field as an empty string and passes whatever was set to the constructor in build().
 * equals, hashCode and toString all cover the same five fields.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class RequestAttorneyForm implements PetitionRequest {
    @SerializedName(value = "Description")
    private final String description;
    @SerializedName(value = "Email")
    private final String email;
    @SerializedName(value = "Name")
    private final String name;
    @SerializedName(value = "Phone")
    private final String phone;
    @SerializedName(value = "Subject")
    private final String subject;

    /**
     * Every argument is checked for null before any assignment, so a null throws and no partly set
     * object is returned; empty strings pass the check.
     */
    public RequestAttorneyForm(String name, String email, String phone, String subject, String description) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(phone, "phone");
        Intrinsics.checkNotNullParameter(subject, "subject");
        Intrinsics.checkNotNullParameter(description, "description");
        this.name = name;
        this.email = email;
        this.phone = phone;
        this.subject = subject;
        this.description = description;
    }

    /**
     * Folds name, email, phone, subject and description in that order, multiplying by 31 at each
     * step and counting a null as 0; with all five empty the result is 0.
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
        int hashCode4 = (hashCode3 + (str4 != null ? str4.hashCode() : 0)) * 31;
        String str5 = this.description;
        if (str5 != null) {
            i = str5.hashCode();
        }
        return hashCode4 + i;
    }

    @Override
    public String getTitle() {
        // A constant, the same for every instance.
        return "درخواست وکیل";
    }

    /**
     * Equal only when all five strings match by content, in step with hashCode.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof RequestAttorneyForm) {
                RequestAttorneyForm requestAttorneyForm = (RequestAttorneyForm) obj;
                return Intrinsics.areEqual(this.name, requestAttorneyForm.name) && Intrinsics.areEqual(this.email, requestAttorneyForm.email) && Intrinsics.areEqual(this.phone, requestAttorneyForm.phone) && Intrinsics.areEqual(this.subject, requestAttorneyForm.subject) && Intrinsics.areEqual(this.description, requestAttorneyForm.description);
            }
            return false;
        }
        return true;
    }

    public String toString() {
        return "RequestAttorneyForm(name=" + this.name + ", email=" + this.email + ", phone=" + this.phone + ", subject=" + this.subject + ", description=" + this.description + ")";
    }

    /**
     * Can be reused: each build() makes a new form from the current values, and a field that was
     * never set stays empty rather than null, so build() never fails the constructor's null
     * checks.
     */
    public static final class RequestAttorneyFormBuilder {
        private String name = "";
        private String email = "";
        private String phone = "";
        private String subject = "";
        private String description = "";

        public final RequestAttorneyForm build() {
            return new RequestAttorneyForm(this.name, this.email, this.phone, this.subject, this.description);
        }

        public final RequestAttorneyFormBuilder setDescription(String description) {
            Intrinsics.checkNotNullParameter(description, "description");
            this.description = description;
            return this;
        }

        public final RequestAttorneyFormBuilder setEmail(String email) {
            Intrinsics.checkNotNullParameter(email, "email");
            this.email = email;
            return this;
        }

        /**
         * Returns this for chaining; a null argument throws here, before build() is ever reached.
         */
        public final RequestAttorneyFormBuilder setName(String name) {
            Intrinsics.checkNotNullParameter(name, "name");
            this.name = name;
            return this;
        }

        public final RequestAttorneyFormBuilder setPhone(String phone) {
            Intrinsics.checkNotNullParameter(phone, "phone");
            this.phone = phone;
            return this;
        }

        public final RequestAttorneyFormBuilder setSubject(String subject) {
            Intrinsics.checkNotNullParameter(subject, "subject");
            this.subject = subject;
            return this;
        }
    }
}
