/*
 * Passes a j_2 object's two values to the context under "mobileSubtype" and "networkType", as the
 * strings from their name() calls, leaving out any value that is null.
 */
package com.google.android.datatransport.cct.b;

import java.io.IOException;

public final class v
implements com.google.firebase.i.c<j_2> {
    @Override
    public void a(j_2 networkInfo, com.google.firebase.i.d_2 context) throws com.google.firebase.i.b, IOException {
        if (networkInfo.b() != null) {
            context.e("mobileSubtype", networkInfo.b().name());
        }
        if (networkInfo.c() != null) {
            context.e("networkType", networkInfo.c().name());
        }
    }
}
