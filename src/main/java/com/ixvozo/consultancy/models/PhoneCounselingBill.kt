/*
 * Holds the details of a phone counseling booking together with the cost and payment link returned
 * for it, and lets it travel between Android components as a Parcelable. One secondary constructor
 * merges the user's request with the server's bill reply. The Parcel constructor and writeToParcel
 * must handle the seven fields in the same order, four strings, two ints, then the URL.
 */
package com.ixvozo.consultancy.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.data.model.PhoneCounselingBillDTO
import app.data.model.PhoneCounselingRequest

@Keep
data class PhoneCounselingBill(
    val name: String,
    val phone: String,
    val email: String,
    val subject: String,
    val time: Int,
    val cost: Int,
    val paymentUrl: String
) : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them; a null string becomes an empty
     * string instead of failing the non-null property.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",        // name
        parcel.readString() ?: "",        // phone
        parcel.readString() ?: "",        // email
        parcel.readString() ?: "",        // subject
        parcel.readInt(),                 // time
        parcel.readInt(),                 // cost
        parcel.readString() ?: ""         // paymentUrl
    )

    /**
     * Contact details, subject and time come from the request, while cost and paymentUrl come from
     * the DTO.
     */
    constructor(dto: PhoneCounselingBillDTO, request: PhoneCounselingRequest) : this(
        name = request.name,
        phone = request.phone,
        email = request.email,
        subject = request.subject,
        time = request.time,
        cost = dto.cost,
        paymentUrl = dto.paymentUrl
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(phone)
        parcel.writeString(email)
        parcel.writeString(subject)
        parcel.writeInt(time)
        parcel.writeInt(cost)
        parcel.writeString(paymentUrl)
    }

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PhoneCounselingBill> {
            override fun createFromParcel(parcel: Parcel): PhoneCounselingBill {
                return PhoneCounselingBill(parcel)
            }

            override fun newArray(size: Int): Array<PhoneCounselingBill?> {
                return arrayOfNulls(size)
            }
        }
    }
}
