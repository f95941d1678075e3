package app.util;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.preference.PreferenceManager;

import com.blackOak.ixvozo.R;

/**
 * Launches URLs in Chrome Custom Tabs with dark mode support
 */
public final class CustomTabLauncher {

    /**
     * Open a URL in a Chrome Custom Tab
     *
     * @param url The URL to open
     * @param context The context to use for launching the custom tab
     */
    public static void openUrlInCustomTab(String url, Context context) {

        // Get dark mode preference from SharedPreferences
        boolean darkMode = isDarkModeEnabled(context);

        // 2: dark color scheme, 1: light color scheme
        int colorScheme = darkMode ? 2 : 1;
        // The color scheme follows the app's own dark-mode setting rather than the system theme.
        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder()
                .addDefaultShareMenuItem()
                .setShowTitle(true)
                .setColorScheme(colorScheme)
            .build();

        // Launch Custom Tab
        customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The NEW_TASK flag added above lets a non-activity context launch the tab.
        customTabsIntent.launchUrl(context, Uri.parse(url));
    }

    /**
     * Check if dark mode is enabled in the app
     */
    public static boolean isDarkModeEnabled(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // A missing key reads as light mode.
        return prefs.getBoolean(context.getString(R.string.key_dark_mode), false);
    }
}
