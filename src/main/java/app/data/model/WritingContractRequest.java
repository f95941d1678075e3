/*
 * Holds a contract-drafting request as an immutable PetitionRequest: seven strings about the
 * requester and the contract plus the numeric contractValue, each written by Gson under the key in
 * its annotation. Instances come from the eight-argument constructor or from
 * WritingContractRequestBuilder, which starts the strings empty and the value at 0 and hands them
 * to the constructor in build(). Equality, hashing and the text form cover all eight fields in
 * constructor parameter order.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class WritingContractRequest implements PetitionRequest {
    @SerializedName(value = "activity_type")
    private final String activityType;
    @SerializedName(value = "address")
    private final String address;
    @SerializedName(value = "contract_subject")
    private final String contractSubject;
    @SerializedName(value = "contract_type")
    private final String contractType;
    /**
     * Stored as long, so large contract values in rials fit. Zero and negative values are not
     * rejected.
     */
    @SerializedName(value = "contract_value")
    private final long contractValue;
    @SerializedName(value = "email")
    private final String email;
    @SerializedName(value = "name")
    private final String name;
    @SerializedName(value = "phone")
    private final String phone;

    /**
     * All seven strings are checked for null before any assignment. contractValue is the sixth
     * parameter, between contractSubject and phone, and the seven strings around it can be swapped
     * without a compile error, so callers must keep this order.
     */
    public WritingContractRequest(String name, String activityType, String address, String contractType, String contractSubject, long contractValue, String phone, String email) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(activityType, "activityType");
        Intrinsics.checkNotNullParameter(address, "address");
        Intrinsics.checkNotNullParameter(contractType, "contractType");
        Intrinsics.checkNotNullParameter(contractSubject, "contractSubject");
        Intrinsics.checkNotNullParameter(phone, "phone");
        Intrinsics.checkNotNullParameter(email, "email");
        this.name = name;
        this.activityType = activityType;
        this.address = address;
        this.contractType = contractType;
        this.contractSubject = contractSubject;
        this.contractValue = contractValue;
        this.phone = phone;
        this.email = email;
    }

    @Override
    public String getTitle() {
        // A constant, the same for every instance.
        return "تنظیم قرارداد";
    }

    /**
     * Folds the eight fields in constructor order, multiplying by 31 at each step, with a null
     * string counting as 0 and contractValue passed through Long.hashCode. For example, all
     * strings empty and contractValue 1 give 1*31^2 = 961, since only phone and email follow it.
     */
    public int hashCode() {
        String str = this.name;
        int i = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.activityType;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.address;
        int hashCode3 = (hashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.contractType;
        int hashCode4 = (hashCode3 + (str4 != null ? str4.hashCode() : 0)) * 31;
        String str5 = this.contractSubject;
        int hashCode5 = (((hashCode4 + (str5 != null ? str5.hashCode() : 0)) * 31) + Long.hashCode(this.contractValue)) * 31;
        String str6 = this.phone;
        int hashCode6 = (hashCode5 + (str6 != null ? str6.hashCode() : 0)) * 31;
        String str7 = this.email;
        if (str7 != null) {
            i = str7.hashCode();
        }
        return hashCode6 + i;
    }

    /**
     * Equal only when all eight fields match, strings by content and contractValue by value, in
     * step with hashCode.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof WritingContractRequest) {
                WritingContractRequest writingContractRequest = (WritingContractRequest) obj;
                return Intrinsics.areEqual(this.name, writingContractRequest.name) && Intrinsics.areEqual(this.activityType, writingContractRequest.activityType) && Intrinsics.areEqual(this.address, writingContractRequest.address) && Intrinsics.areEqual(this.contractType, writingContractRequest.contractType) && Intrinsics.areEqual(this.contractSubject, writingContractRequest.contractSubject) && this.contractValue == writingContractRequest.contractValue && Intrinsics.areEqual(this.phone, writingContractRequest.phone) && Intrinsics.areEqual(this.email, writingContractRequest.email);
            }
            return false;
        }
        return true;
    }

    public String toString() {
        return "WritingContractRequest(name=" + this.name + ", activityType=" + this.activityType + ", address=" + this.address + ", contractType=" + this.contractType + ", contractSubject=" + this.contractSubject + ", contractValue=" + this.contractValue + ", phone=" + this.phone + ", email=" + this.email + ")";
    }

    /**
     * Can be reused: each build() creates a new request from the current values, and the empty and
     * 0 defaults let build() pass the constructor's null checks without every setter being called.
     */
    public static final class WritingContractRequestBuilder {
        private long contractValue;
        private String name = "";
        private String activityType = "";
        private String address = "";
        private String contractType = "";
        private String contractSubject = "";
        private String phone = "";
        private String email = "";

        /**
         * Adds no validation, so an unset contractValue arrives as 0.
         */
        public final WritingContractRequest build() {
            return new WritingContractRequest(this.name, this.activityType, this.address, this.contractType, this.contractSubject, this.contractValue, this.phone, this.email);
        }

        /**
         * Each string setter throws on null at the call itself and returns this for chaining.
         */
        public final WritingContractRequestBuilder setActivityType(String value) {
            Intrinsics.checkNotNullParameter(value, "value");
            this.activityType = value;
            return this;
        }

        public final WritingContractRequestBuilder setAddress(String value) {
            Intrinsics.checkNotNullParameter(value, "value");
            this.address = value;
            return this;
        }

        public final WritingContractRequestBuilder setContractSubject(String value) {
            Intrinsics.checkNotNullParameter(value, "value");
            this.contractSubject = value;
            return this;
        }

        public final WritingContractRequestBuilder setContractType(String value) {
            Intrinsics.checkNotNullParameter(value, "value");
            this.contractType = value;
            return this;
        }

        /**
         * Unlike the string setters, this accepts any value without a check.
         */
        public final WritingContractRequestBuilder setContractValue(long i) {
            this.contractValue = i;
            return this;
        }

        public final WritingContractRequestBuilder setEmail(String value) {
            Intrinsics.checkNotNullParameter(value, "value");
            this.email = value;
            return this;
        }

        public final WritingContractRequestBuilder setName(String value) {
            Intrinsics.checkNotNullParameter(value, "value");
            this.name = value;
            return this;
        }

        public final WritingContractRequestBuilder setPhone(String value) {
            Intrinsics.checkNotNullParameter(value, "value");
            this.phone = value;
            return this;
        }
    }
}
