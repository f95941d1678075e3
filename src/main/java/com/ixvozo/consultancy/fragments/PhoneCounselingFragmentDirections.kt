/*
 * Builds the navigation action from the phone counseling screen to the bill screen, carrying a
 * PhoneCounselingBill. toBill wraps the bill in PhoneCounselingToBill, whose action id selects the
 * destination and whose getArguments packs the bill into a Bundle under the key "bill".
 */
package com.ixvozo.consultancy.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.CheckResult
import androidx.navigation.NavDirections
import com.blackOak.ixvozo.R
import com.ixvozo.consultancy.models.PhoneCounselingBill
import java.io.Serializable

class PhoneCounselingFragmentDirections {
  private data class PhoneCounselingToBill(
    public val bill: PhoneCounselingBill
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.phone_counseling_to_bill

    @CheckResult
    public override fun getArguments(): Bundle {
        val result = Bundle()
        // Parcelable is tried before Serializable; a bill that is neither throws
        // UnsupportedOperationException when the arguments are built, not when toBill is called.
        if (Parcelable::class.java.isAssignableFrom(PhoneCounselingBill::class.java)) {
          result.putParcelable("bill", this.bill as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PhoneCounselingBill::class.java)) {
          result.putSerializable("bill", this.bill as Serializable)
        } else {
          throw UnsupportedOperationException(PhoneCounselingBill::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }
  }

  public companion object {
    @CheckResult
    public fun toBill(bill: PhoneCounselingBill): NavDirections = PhoneCounselingToBill(bill)
  }
}
