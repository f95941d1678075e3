package app.storage.prefs;

import android.content.Context;

import com.orhanobut.hawk.Hawk;
import com.orhanobut.hawk.HawkBuilder;

/**
 * The app's key-value store: one facade over Hawk, so it shares its keys with the direct Hawk readers.
 */
public final class PreferenceStore {
    private PreferenceStore() {
    }

    public static HawkBuilder init(Context context) {
        return Hawk.init(context);
    }

    public static <T> T get(String key, T defaultValue) {
        return Hawk.get(key, defaultValue);
    }

    public static <T> boolean put(String key, T value) {
        return Hawk.put(key, value);
    }

    public static int getInt(String key, int defaultValue) {
        return Hawk.get(key, defaultValue);
    }

    public static void putInt(String key, int value) {
        Hawk.put(key, value);
    }
}
