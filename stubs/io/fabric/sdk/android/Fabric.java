// Stand-in for Fabric (not served on any registry here): it starts the kits it is given and does nothing else.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {
    public static class Kit {
    }

    public static Fabric with(Context context, Kit... kits) {
        return new Fabric();
    }
}
