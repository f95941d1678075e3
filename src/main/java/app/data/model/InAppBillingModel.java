/*
 * Records one in-app purchase as read by Gson from product_name and create_time. Only the product
 * name has a getter. The creation time is used only in equals, hashCode and toString.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class InAppBillingModel {
    @SerializedName("product_name")
    private String productName;
    @SerializedName("create_time")
    private String createTime;

    public final String getProductName() {
        return this.productName;
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof InAppBillingModel) {
                InAppBillingModel userinappbillingmodels = (InAppBillingModel) object;
                return Intrinsics.areEqual(this.productName, userinappbillingmodels.productName) && Intrinsics.areEqual(this.createTime, userinappbillingmodels.createTime);
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: with both fields null the hash is 0*31 + 0 = 0. A product name alone gives its
        // string hash times 31.
        int hashCode = (this.productName != null ? this.productName.hashCode() : 0) * 31;
        String createTime = this.createTime;
        return hashCode + (createTime != null ? createTime.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "InAppBillingModel(productName=" + this.productName + ", createTime=" + this.createTime + ")";
    }

}
