/*
 * Reports whether a package is installed by asking PackageManager for its info;
 * NameNotFoundException means it is absent.
 */
package app.util;

import android.content.pm.PackageManager;

public final class PackageUtils {

    public static final boolean isPackageInstalled(String packagename, PackageManager pm) {
        boolean found;

        try {
            pm.getPackageInfo(packagename, 0);
            found = true;

        } catch (PackageManager.NameNotFoundException e) {
            found = false;
        }
        return found;
    }
}
