package com.obretro.authentication.ui.register;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.blackOak.ixvozo.R;

import i.y.d.e_2;
import i.y.d.g_2;

/**
 * Navigation actions leaving the register screen; the OTP action carries the timer and phone.
 */
public final class RegisterFragmentDirections {
    public static final Companion Companion = new Companion(null);

    private static final class RegisterToOtp implements NavDirections {
        private final long remainingTime;
        private final String phone;

        public RegisterToOtp(long remainingTime, String phone) {
            g_2.d(phone, "phone");
            this.remainingTime = remainingTime;
            this.phone = phone;
        }

        /**
         * Key names must stay identical to those OtpFragmentArgs.fromBundle reads. A mismatch
         * makes it default remainingTime to 120, or throw for the missing phone.
         */
        @Override // androidx.navigation.NavDirections
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            bundle.putLong("remainingTime", remainingTime);
            bundle.putString("phone", phone);
            return bundle;
        }

        @Override // androidx.navigation.NavDirections
        public int getActionId() {
            return R.id.register_to_otp;
        }

        /**
         * Equal when both remainingTime and phone match.
         */
        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if ((obj instanceof RegisterToOtp) && remainingTime == ((RegisterToOtp) obj).remainingTime && g_2.b(phone, ((RegisterToOtp) obj).phone)) {
                    return true;
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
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

        public Companion(e_2 marker) {
            this();
        }

        /**
         * remainingTime is passed through unchecked; only a missing bundle key gets the 120
         * default.
         */
        public final NavDirections actionRegisterToOtp(long remainingTime, String phone) {
            g_2.d(phone, "phone");
            return new RegisterToOtp(remainingTime, phone);
        }
    }
}
