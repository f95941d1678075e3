/*
 * Holds the bill argument of the phone-counseling bill screen as a value object and rebuilds it
 * from a navigation Bundle. The Companion's fromBundle does the parsing, and the static fromBundle
 * delegates to it so callers can use either form. equals and hashCode depend only on the bill, so
 * two args with equal bills are interchangeable.
 */
package com.ixvozo.consultancy.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.ixvozo.consultancy.models.PhoneCounselingBill;

import java.io.Serializable;
import java.util.Objects;

public final class PhoneCounselingBillFragmentArgs implements NavArgs {
    public static final Companion companion = new Companion();
    private final PhoneCounselingBill bill;

    public PhoneCounselingBillFragmentArgs(PhoneCounselingBill bill) {
        this.bill = bill;
    }

    public static final PhoneCounselingBillFragmentArgs fromBundle(Bundle bundle) {
        return companion.fromBundle(bundle);
    }

    public final PhoneCounselingBill getBill() {
        return this.bill;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PhoneCounselingBillFragmentArgs) {
                PhoneCounselingBillFragmentArgs other = (PhoneCounselingBillFragmentArgs)obj;
                if (Objects.equals(this.bill, other.bill)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A null bill hashes to 0, consistent with equals treating two null bills as equal through
        // Objects.equals.
        PhoneCounselingBill bill = this.bill;
        if (bill != null) {
            return bill.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        return "PhoneCounselingBillFragmentArgs(bill=" + this.bill + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        public final PhoneCounselingBillFragmentArgs fromBundle(Bundle bundle) {
            PhoneCounselingBill bill;
            // Sets the class loader before reading, so the bill stored under "bill" can be
            // unmarshalled into this app's class.
            bundle.setClassLoader(PhoneCounselingBillFragmentArgs.class.getClassLoader());
            if (bundle.containsKey("bill")) {
                // The checks run in order: the key must exist, the bill type must be Parcelable or
                // Serializable, and the stored value must not be null; each failure throws its own
                // exception.
                if (Parcelable.class.isAssignableFrom(PhoneCounselingBill.class) || Serializable.class.isAssignableFrom(PhoneCounselingBill.class)) {
                    bill = (PhoneCounselingBill)bundle.get("bill");
                    if (bill == null) {
                        throw new IllegalArgumentException("Argument \"bill\" is marked as non-null but was passed a null value.");
                    }
                } else {
                    throw new UnsupportedOperationException(PhoneCounselingBill.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                throw new IllegalArgumentException("Required argument \"bill\" is missing and does not have an android:defaultValue");
            }
            return new PhoneCounselingBillFragmentArgs(bill);
        }
    }
}
