/*
 * Acts as a routing screen that decides, as soon as it is created, where authentication continues.
 * If OtpPreferences reports an active OTP, it navigates to the OTP screen with the remaining time
 * and phone. Otherwise it navigates to the register screen.
 */
package com.obretro.authentication.ui.loader;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;

import com.blackOak.ixvozo.R;
import app.otp.OtpPreferences;

import java.util.HashMap;

public final class LoaderFragment extends Fragment {
    private HashMap findViewByIdCache;

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle bundle) {
        int actionId;
        super.onCreate(bundle);
        if (OtpPreferences.isOtpActive()) {
            NavController navController = FragmentKt.findNavController(this);
            long otpRemainingTime = OtpPreferences.getOtpRemainingTime();
            String otpPhone = OtpPreferences.getOtpPhone();
            navController.navigate(LoaderFragmentDirections.Companion.actionLoaderFragmentToOtp(otpRemainingTime, otpPhone));
            // Returning here keeps the register navigation below from also running after the OTP
            // navigation.
            return;
        }
        NavController registerNavController = FragmentKt.findNavController(this);
        actionId = R.id.loaderFragment_to_register;
        registerNavController.navigate(actionId);
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        // Empties the view cache after the view is destroyed; the null check covers the case where
        // no cache map was created.
        clearFindViewByIdCache();
    }

    public void clearFindViewByIdCache() {
        HashMap findViewByIdCache = this.findViewByIdCache;
        if (findViewByIdCache != null) {
            findViewByIdCache.clear();
        }
    }
}
