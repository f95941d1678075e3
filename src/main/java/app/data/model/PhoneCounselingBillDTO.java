/*
 * Holds a phone-counselling bill read by Gson: the JSON amount lands in cost and payment_url in
 * paymentUrl, each exposed by a getter. Equality, hashing and the text form cover both fields.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneCounselingBillDTO {
    @SerializedName("amount")
    private int cost;

    @SerializedName("payment_url")
    private String paymentUrl;

    public final int getCost() {
        return this.cost;
    }

    public final String getPaymentUrl() {
        return this.paymentUrl;
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof PhoneCounselingBillDTO) {
                PhoneCounselingBillDTO billdtos = (PhoneCounselingBillDTO) object;
                return this.cost == billdtos.cost && Intrinsics.areEqual(this.paymentUrl, billdtos.paymentUrl);
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: cost 100 with a null paymentUrl hashes to 100*31 + 0 = 3100.
        int costHash = (0 * 31) + this.cost;
        String paymentUrl = this.paymentUrl;
        return (costHash * 31) + (paymentUrl != null ? paymentUrl.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "PhoneCounselingBillDTO(cost=" + this.cost + ", paymentUrl=" + this.paymentUrl + ")";
    }
}
