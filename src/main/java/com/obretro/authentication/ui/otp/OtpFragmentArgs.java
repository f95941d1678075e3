/*
 * Holds the arguments the OTP screen receives: a remaining time and a required phone string.
 * fromBundle rebuilds them from the Bundle written by the loader or register navigation actions.
 * It fills in a default time and rejects a missing or null phone. equals, hashCode and toString
 * treat the pair as a value.
 */
package com.obretro.authentication.ui.otp;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class OtpFragmentArgs implements NavArgs {
    public static final Companion Companion = new Companion(null);
    private final long remainingTime;
    private final String phone;

    public OtpFragmentArgs(long remainingTime, String phone) {
        Intrinsics.checkNotNullParameter(phone, "phone");
        this.remainingTime = remainingTime;
        this.phone = phone;
    }

    public static final OtpFragmentArgs fromBundle(Bundle bundle) {
        return Companion.fromBundle(bundle);
    }

    public final String getPhone() {
        return phone;
    }

    public final long getRemainingTime() {
        return remainingTime;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if ((obj instanceof OtpFragmentArgs) && remainingTime == ((OtpFragmentArgs) obj).remainingTime && Intrinsics.areEqual(phone, ((OtpFragmentArgs) obj).phone)) {
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Same scheme as the direction classes: Long.hashCode of the time times 31, plus the phone
        // hash, so a time of 120 contributes 3720.
        int longValue = Long.hashCode(remainingTime) * 31;
        String str = phone;
        return longValue + (str != null ? str.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "OtpFragmentArgs(remainingTime=" + remainingTime + ", phone=" + phone + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final OtpFragmentArgs fromBundle(Bundle bundle) {
            long remainingTime;
            String string;
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            bundle.setClassLoader(OtpFragmentArgs.class.getClassLoader());
            if (bundle.containsKey("remainingTime")) {
                remainingTime = bundle.getLong("remainingTime");
            } else {
                // An absent key yields 120; for example, a bundle holding only a phone gives
                // OtpFragmentArgs with remainingTime=120 and that phone.
                remainingTime = 120;
            }
            if (bundle.containsKey("phone")) {
                string = bundle.getString("phone");
                // The key can be present with a null value, so containsKey alone does not prove
                // there is a phone. That case throws instead of building args with null.
                if (string == null) {
                    throw new IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value.");
                }
                return new OtpFragmentArgs(remainingTime, string);
            }
            // phone has no default, so a bundle without that key always fails here.
            throw new IllegalArgumentException("Required argument \"phone\" is missing and does not have an android:defaultValue");
        }
    }
}
