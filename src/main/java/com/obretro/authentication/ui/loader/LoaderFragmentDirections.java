/*
 * Builds the navigation action from the loader screen to the OTP screen.
 * Companion.actionLoaderFragmentToOtp returns a LoaderFragmentToOtp value. Its getArguments puts
 * remainingTime and phone into a Bundle under the keys that OtpFragmentArgs.fromBundle reads back,
 * and its action id is R.id.loaderFragment_to_otp.
 */
package com.obretro.authentication.ui.loader;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.blackOak.ixvozo.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LoaderFragmentDirections {
    public static final Companion Companion = new Companion(null);

    /**
     * Instances with the same remainingTime and phone are equal and share a hash code.
     */
    private static final class LoaderFragmentToOtp implements NavDirections {
        private final long remainingTime;
        private final String phone;

        public LoaderFragmentToOtp(long remainingTime, String phone) {
            Intrinsics.checkNotNullParameter(phone, "phone");
            this.remainingTime = remainingTime;
            this.phone = phone;
        }

        @Override // androidx.navigation.NavDirections
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // These key strings must match the ones read in OtpFragmentArgs.fromBundle. Renaming
            // one side makes fromBundle fall back to 120 for the time, or throw because the phone
            // is missing.
            bundle.putLong("remainingTime", remainingTime);
            bundle.putString("phone", phone);
            return bundle;
        }

        @Override // androidx.navigation.NavDirections
        public int getActionId() {
            return R.id.loaderFragment_to_otp;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if ((obj instanceof LoaderFragmentToOtp) && remainingTime == ((LoaderFragmentToOtp) obj).remainingTime && Intrinsics.areEqual(phone, ((LoaderFragmentToOtp) obj).phone)) {
                    return true;
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // For example, remainingTime 120 gives Long.hashCode 120; times 31 that is 3720, and
            // the phone's hash is added to it.
            int longValue = Long.hashCode(remainingTime) * 31;
            String str = phone;
            return longValue + (str != null ? str.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "LoaderFragmentToOtp(remainingTime=" + remainingTime + ", phone=" + phone + ")";
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final NavDirections actionLoaderFragmentToOtp(long remainingTime, String phone) {
            Intrinsics.checkNotNullParameter(phone, "phone");
            return new LoaderFragmentToOtp(remainingTime, phone);
        }
    }
}
