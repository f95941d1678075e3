/*
 * Builds the navigation action from the register screen to the OTP screen. The static
 * actionRegisterToOtp forwards to Companion, which checks phone for null and wraps both values in
 * a RegisterToOtp. That object supplies action id R.id.register_to_otp and a Bundle that
 * OtpFragmentArgs.fromBundle reads.
 */
package com.obretro.authentication.ui.register;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.blackOak.ixvozo.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RegisterFragmentDirections {
    public static final Companion Companion = new Companion(null);

    /**
     * Delegates to Companion so callers can get the action without going through the Companion
     * field.
     */
    public static final NavDirections actionRegisterToOtp(long remainingTime, String phone) {
        return Companion.actionRegisterToOtp(remainingTime, phone);
    }

    private static final class RegisterToOtp implements NavDirections {
        private final long remainingTime;
        private final String phone;

        public RegisterToOtp(long remainingTime, String phone) {
            Intrinsics.checkNotNullParameter(phone, "phone");
            this.remainingTime = remainingTime;
            this.phone = phone;
        }

        @Override // androidx.navigation.NavDirections
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // Keys must stay the same as those in OtpFragmentArgs.fromBundle and
            // LoaderFragmentDirections, or the OTP screen loses the time and fails on the phone.
            bundle.putLong("remainingTime", remainingTime);
            bundle.putString("phone", phone);
            return bundle;
        }

        @Override // androidx.navigation.NavDirections
        public int getActionId() {
            return R.id.register_to_otp;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if ((obj instanceof RegisterToOtp) && remainingTime == ((RegisterToOtp) obj).remainingTime && Intrinsics.areEqual(phone, ((RegisterToOtp) obj).phone)) {
                    return true;
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // For example, remainingTime 60 contributes 60 times 31, which is 1860, before the
            // phone hash is added. Equal pairs therefore always hash alike, matching equals.
            int longValue = Long.hashCode(remainingTime) * 31;
            String str = phone;
            return longValue + (str != null ? str.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "RegisterToOtp(remainingTime=" + remainingTime + ", phone=" + phone + ")";
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final NavDirections actionRegisterToOtp(long remainingTime, String phone) {
            Intrinsics.checkNotNullParameter(phone, "phone");
            return new RegisterToOtp(remainingTime, phone);
        }
    }
}
