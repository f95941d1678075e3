/*
 * Creates and shows snackbars whose display time grows with message length and which slide in with
 * right-to-left layout.
 */
package app.util;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public final class SnackbarExtensionsKt {
    public static final Snackbar createSnackbar(View $this$createSnackbar, CharSequence message) {
        // The duration is a millisecond count from getTimeNeededToRead, for example 2500 for short
        // text, not a LENGTH_ constant.
        Snackbar snackbar = Snackbar.make($this$createSnackbar, message, TextExtensionsKt.getTimeNeededToRead(message));
        snackbar.setAnimationMode(Snackbar.ANIMATION_MODE_SLIDE);
        View view = snackbar.getView();
        view.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        return snackbar;
    }

    public static final void showSnackbar(View $this$showSnackbar, CharSequence message) {
        createSnackbar($this$showSnackbar, message).show();
    }
}
