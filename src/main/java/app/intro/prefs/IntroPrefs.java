/*
 * Reads from Hawk storage whether the intro has been visited.
 */
package app.intro.prefs;

import com.orhanobut.hawk.Hawk;

public final class IntroPrefs {
    public static final boolean isIntroVisited() {
        // Hawk returns false when the IntroVisited key was never stored.
        Object visited = Hawk.get("IntroVisited", false);
        return (Boolean)visited;
    }
}
