/*
 * Holds the single optional argument of the register screen, a showMessage flag that defaults to
 * false. fromBundle reads it from a navigation Bundle, and the constructors take it directly or
 * through a default mask. Equality and hashing depend only on the flag.
 */
package com.obretro.authentication.ui.register;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RegisterFragmentArgs implements NavArgs {
    public static final Companion Companion = new Companion(null);
    private final boolean showMessage;

    public RegisterFragmentArgs() {
        // Passing mask 1 sets bit 0, so the masked constructor ignores the false given here and
        // uses the default, which is also false.
        this(false, 1, null);
    }

    public RegisterFragmentArgs(boolean showMessage) {
        this.showMessage = showMessage;
    }

    // Bit 0 of the mask selects the default value for showMessage
    public RegisterFragmentArgs(boolean showMessage, int mask, DefaultConstructorMarker marker) {
        // With mask 0 the given value is kept, so (true, 0, null) yields showMessage true; with
        // mask 1 the result is false.
        this((mask & 1) != 0 ? false : showMessage);
    }

    public static final RegisterFragmentArgs fromBundle(Bundle bundle) {
        return Companion.fromBundle(bundle);
    }

    public final boolean getShowMessage() {
        return showMessage;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if ((obj instanceof RegisterFragmentArgs) && showMessage == ((RegisterFragmentArgs) obj).showMessage) {
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Maps true to 1 and false to 0.
        boolean flag = showMessage;
        if (flag) {
            return 1;
        }
        return flag ? 1 : 0;
    }

    @Override
    public String toString() {
        return "RegisterFragmentArgs(showMessage=" + showMessage + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final RegisterFragmentArgs fromBundle(Bundle bundle) {
            boolean showMessage;
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            bundle.setClassLoader(RegisterFragmentArgs.class.getClassLoader());
            if (bundle.containsKey("showMessage")) {
                showMessage = bundle.getBoolean("showMessage");
            } else {
                // A missing key falls back to the same false default that the no-argument
                // constructor uses.
                showMessage = false;
            }
            return new RegisterFragmentArgs(showMessage);
        }
    }
}
