/*
 * Describes a brand-registration petition that Gson serializes under snake_case keys and that is
 * offered as a PetitionRequest. Its constructor rejects null strings and every field is final.
 * getTitle returns a fixed string literal, which FormRequest can take as the form type. Equality
 * and hashing cover the three strings and both flags.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class BrandRegistrationRequest implements PetitionRequest {
    @SerializedName("phone_number")
    private final String phoneNumber;
    @SerializedName("email_address")
    private final String emailAddress;
    @SerializedName("brand_name")
    private final String brandName;
    @SerializedName("is_english_name")
    private final boolean isEnglishName;
    @SerializedName("use_stock")
    private final boolean useStock;

    public BrandRegistrationRequest(String phoneNumber, String emailAddress, String brandName, boolean isEnglishName, boolean useStock) {
        // These Kotlin-style checks throw before any field is set, naming the offending parameter.
        // The two booleans need no check.
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        Intrinsics.checkNotNullParameter(emailAddress, "emailAddress");
        Intrinsics.checkNotNullParameter(brandName, "brandName");
        this.phoneNumber = phoneNumber;
        this.emailAddress = emailAddress;
        this.brandName = brandName;
        this.isEnglishName = isEnglishName;
        this.useStock = useStock;
    }

    @Override
    public String getTitle() {
        // Constant label, the same for every instance and independent of the field values.
        return "\u062b\u0628\u062a \u0628\u0631\u0646\u062f";
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof BrandRegistrationRequest) {
                BrandRegistrationRequest registerbrandModels = (BrandRegistrationRequest) object;
                return Intrinsics.areEqual(this.phoneNumber, registerbrandModels.phoneNumber) && Intrinsics.areEqual(this.emailAddress, registerbrandModels.emailAddress) && Intrinsics.areEqual(this.brandName, registerbrandModels.brandName) && this.isEnglishName == registerbrandModels.isEnglishName && this.useStock == registerbrandModels.useStock;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = ((((0 * 31) + (this.phoneNumber != null ? this.phoneNumber.hashCode() : 0)) * 31) + (this.emailAddress != null ? this.emailAddress.hashCode() : 0)) * 31;
        String brandName = this.brandName;
        // Booleans count as 1 or 0, so two requests that differ only in useStock differ by exactly
        // 1 in their hash.
        return ((((hashCode + (brandName != null ? brandName.hashCode() : 0)) * 31) + (this.isEnglishName ? 1 : 0)) * 31) + (this.useStock ? 1 : 0);
    }

    @Override
    public String toString() {
        // The value of isEnglishName is printed under the label isEnglish.
        return "BrandRegistrationRequest(phoneNumber=" + this.phoneNumber + ", emailAddress=" + this.emailAddress + ", brandName=" + this.brandName + ", isEnglish=" + this.isEnglishName + ", useStock=" + this.useStock + ")";
    }

}
