/*
 * Describes a company-registration petition with contact details plus the company type and theme,
 * serialized by Gson under snake_case keys. All four strings must be non-null at construction and
 * are final afterwards. getTitle returns a fixed string literal that identifies this kind of
 * petition. equals, hashCode and toString cover the four fields.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class CompanyRegistrationRequest implements PetitionRequest {
    @SerializedName("phone_number")
    private final String phoneNumber;
    @SerializedName("email_address")
    private final String emailAddress;
    @SerializedName("company_type")
    private final String companyType;
    @SerializedName("company_theme")
    private final String companyTheme;

    public CompanyRegistrationRequest(String phoneNumber, String emailAddress, String companyType, String companyTheme) {
        // Each null check throws before any assignment, so this constructor never leaves a field
        // null.
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        Intrinsics.checkNotNullParameter(emailAddress, "emailAddress");
        Intrinsics.checkNotNullParameter(companyType, "companyType");
        Intrinsics.checkNotNullParameter(companyTheme, "companyTheme");
        this.phoneNumber = phoneNumber;
        this.emailAddress = emailAddress;
        this.companyType = companyType;
        this.companyTheme = companyTheme;
    }

    @Override
    public String getTitle() {
        // Constant label, independent of the field values.
        return "\u062b\u0628\u062a \u0634\u0631\u06a9\u062a";
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof CompanyRegistrationRequest) {
                CompanyRegistrationRequest companyrequests = (CompanyRegistrationRequest) object;
                return Intrinsics.areEqual(this.phoneNumber, companyrequests.phoneNumber) && Intrinsics.areEqual(this.emailAddress, companyrequests.emailAddress) && Intrinsics.areEqual(this.companyType, companyrequests.companyType) && Intrinsics.areEqual(this.companyTheme, companyrequests.companyTheme);
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the phone number and email address first, then the type, then the theme,
        // multiplying by 31 between steps. Swapping the type and theme values therefore generally
        // changes the hash.
        int hashCode = ((((0 * 31) + (this.phoneNumber != null ? this.phoneNumber.hashCode() : 0)) * 31) + (this.emailAddress != null ? this.emailAddress.hashCode() : 0)) * 31;
        String companyType = this.companyType;
        int hashCode2 = ((hashCode + (companyType != null ? companyType.hashCode() : 0)) * 31) + 0;
        String companyTheme = this.companyTheme;
        return hashCode2 + (companyTheme != null ? companyTheme.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "CompanyRegistrationRequest(phoneNumber=" + this.phoneNumber + ", emailAddress=" + this.emailAddress + ", companyType=" + this.companyType + ", companyTheme=" + this.companyTheme + ")";
    }

}
