/*
 * Describes a petition about company changes and decisions. It carries contact details, the
 * company's name and code, and a free-text description. Gson writes the fields under the annotated
 * snake_case keys, and the constructor requires all five strings to be non-null. getTitle supplies
 * a fixed string literal used as the petition's label. Equality and hashing compare all five
 * fields in declaration order.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class CompanyDecisionRegistrationRequest implements PetitionRequest {
    @SerializedName("phone_number")
    private final String phoneNumber;
    @SerializedName("email_address")
    private final String emailAddress;
    @SerializedName("company_name")
    private final String companyName;
    @SerializedName("company_code")
    private final String companyCode;
    @SerializedName("request_description")
    private final String requestDescription;

    public CompanyDecisionRegistrationRequest(String phoneNumber, String emailAddress, String companyName, String companyCode, String requestDescription) {
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        Intrinsics.checkNotNullParameter(emailAddress, "emailAddress");
        // Unlike the other checks, this one reports a null value under the name company_name,
        // which is also the label toString prints.
        Intrinsics.checkNotNullParameter(companyName, "company_name");
        Intrinsics.checkNotNullParameter(companyCode, "companyCode");
        Intrinsics.checkNotNullParameter(requestDescription, "requestDescription");
        this.phoneNumber = phoneNumber;
        this.emailAddress = emailAddress;
        this.companyName = companyName;
        this.companyCode = companyCode;
        this.requestDescription = requestDescription;
    }

    @Override
    public String getTitle() {
        // Fixed label, identical for every instance.
        return "\u062a\u063a\u06cc\u06cc\u0631\u0627\u062a \u0648 \u062a\u0635\u0645\u06cc\u0645\u0627\u062a \u0634\u0631\u06a9\u062a";
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof CompanyDecisionRegistrationRequest) {
                CompanyDecisionRegistrationRequest requests = (CompanyDecisionRegistrationRequest) object;
                // Two requests are equal only when every string matches. The description counts
                // too, so the same request with changed wording is unequal.
                return Intrinsics.areEqual(this.phoneNumber, requests.phoneNumber) && Intrinsics.areEqual(this.emailAddress, requests.emailAddress) && Intrinsics.areEqual(this.companyName, requests.companyName) && Intrinsics.areEqual(this.companyCode, requests.companyCode) && Intrinsics.areEqual(this.requestDescription, requests.requestDescription);
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is built in stages over the five strings using the multiply-by-31 fold. Each
        // stage's trailing + 0 leaves the running value unchanged.
        int hashCode = ((((0 * 31) + (this.phoneNumber != null ? this.phoneNumber.hashCode() : 0)) * 31) + (this.emailAddress != null ? this.emailAddress.hashCode() : 0)) * 31;
        String companyName = this.companyName;
        int hashCode2 = ((hashCode + (companyName != null ? companyName.hashCode() : 0)) * 31) + 0;
        String companyCode = this.companyCode;
        int hashCode3 = ((hashCode2 + (companyCode != null ? companyCode.hashCode() : 0)) * 31) + 0;
        String requestDescription = this.requestDescription;
        return hashCode3 + (requestDescription != null ? requestDescription.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "CompanyDecisionRegistrationRequest(phoneNumber=" + this.phoneNumber + ", emailAddress=" + this.emailAddress + ", company_name=" + this.companyName + ", companyCode=" + this.companyCode + ", requestDescription=" + this.requestDescription + ")";
    }

}
