/*
 * Persists the user's name, login flag and messaging token in Hawk under fixed keys and reads them
 * back with defaults. Saving a name also sets it as the Firebase Analytics user id.
 */
package app.util;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.orhanobut.hawk.Hawk;

public final class UserPreferences {
    public static final String getUserName() {
        // An empty string is returned when no name has been stored.
        return (String) Hawk.get("USER_NAME", "");
    }

    public static final void saveUserName(String userName, Context context) {
        Hawk.put("USER_NAME", userName);
        logLoginEvent(userName, context);
    }

    private static final void logLoginEvent(String userName, Context context) {

        // With a null context the name is still stored, but the analytics user id is not set.
        if (context != null) {
            FirebaseAnalytics firebaseAnalytics =
                    FirebaseAnalytics.getInstance(context);
            firebaseAnalytics.setUserId(userName);
        }
    }

    public static final boolean isLoggedIn() {
        // Returns false until setLoggedIn has stored a value.
        return (Boolean) Hawk.get("ISLOGIN", Boolean.FALSE);
    }

    public static final void setLoggedIn(boolean isLoggedIn) {
        Hawk.put("ISLOGIN", isLoggedIn);
    }

    public static final String getFcmToken() {
        return (String) Hawk.get("FCM_Token", "");
    }

    public static final void setFcmToken(String token) {
        Hawk.put("FCM_Token", token);
    }
}
