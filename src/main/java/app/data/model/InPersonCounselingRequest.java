/*
 * Describes a request for in-person counselling, serialized by Gson under the keys name, phone,
 * email and subject. The nested builder collects the four values one setter at a time and passes
 * them to the constructor in build, which requires them to be non-null. getTitle gives a fixed
 * string literal naming this kind of petition. Equality and hashing cover all four fields.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class InPersonCounselingRequest implements PetitionRequest {
    @SerializedName("name")
    private final String name;
    @SerializedName("phone")
    private final String phone;
    @SerializedName("email")
    private final String email;
    @SerializedName("subject")
    private final String counselingSubject;

    public InPersonCounselingRequest(String name, String phone, String email, String counselingSubject) {
        // Each check throws, naming the parameter, when given null, before any field is written.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(phone, "phone");
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(counselingSubject, "counselingSubject");
        this.name = name;
        this.phone = phone;
        this.email = email;
        this.counselingSubject = counselingSubject;
    }

    @Override
    public String getTitle() {
        // The same literal for every instance.
        return "\u0645\u0634\u0627\u0648\u0631\u0647 \u062d\u0636\u0648\u0631\u06cc";
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof InPersonCounselingRequest) {
                InPersonCounselingRequest inpersoncounselingrequests = (InPersonCounselingRequest) object;
                return Intrinsics.areEqual(this.name, inpersoncounselingrequests.name) && Intrinsics.areEqual(this.phone, inpersoncounselingrequests.phone) && Intrinsics.areEqual(this.email, inpersoncounselingrequests.email) && Intrinsics.areEqual(this.counselingSubject, inpersoncounselingrequests.counselingSubject);
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds name, phone, email and then subject with the multiply-by-31 pattern, counting null
        // as 0.
        int hashCode = ((((0 * 31) + (this.name != null ? this.name.hashCode() : 0)) * 31) + (this.phone != null ? this.phone.hashCode() : 0)) * 31;
        String email = this.email;
        int hashCode2 = ((hashCode + (email != null ? email.hashCode() : 0)) * 31) + 0;
        String counselingSubject = this.counselingSubject;
        return hashCode2 + (counselingSubject != null ? counselingSubject.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "InPersonCounselingRequest(name=" + this.name + ", phone=" + this.phone + ", email=" + this.email + ", counselingSubject=" + this.counselingSubject + ")";
    }


    /**
     * Every field starts as the empty string, so build() succeeds even when some setters were
     * never called. For example, calling only setName yields a request whose phone, email and
     * subject are empty.
     */
    public static final class InPersonCounselingRequestBuilder {
        private String name = "";
        private String phone = "";
        private String email = "";
        private String subject = "";

        public final InPersonCounselingRequest build() {
            // Reads the current values on each call, so one builder can produce several requests.
            // Later setter calls do not change requests already built.
            return new InPersonCounselingRequest(this.name, this.phone, this.email, this.subject);
        }

        /**
         * Stores into subject, which build passes on as counselingSubject. Null is rejected here,
         * so the builder never holds a null.
         */
        public final InPersonCounselingRequestBuilder setCounselingSubject(String value) {
            Intrinsics.checkNotNullParameter(value, "value");
            subject = value;
            // Returns the builder itself so that calls can be chained.
            return InPersonCounselingRequestBuilder.this;
        }

        public final InPersonCounselingRequestBuilder setEmail(String value) {
            Intrinsics.checkNotNullParameter(value, "value");
            email = value;
            return InPersonCounselingRequestBuilder.this;
        }

        public final InPersonCounselingRequestBuilder setName(String value) {
            Intrinsics.checkNotNullParameter(value, "value");
            name = value;
            return InPersonCounselingRequestBuilder.this;
        }

        public final InPersonCounselingRequestBuilder setPhone(String value) {
            Intrinsics.checkNotNullParameter(value, "value");
            phone = value;
            return InPersonCounselingRequestBuilder.this;
        }
    }
}
