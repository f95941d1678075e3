/*
 * Passes an f_2 object's two values to the context under "clientType" and "androidClientInfo",
 * leaving out null ones. The client type goes as the string from its name() call.
 */
package com.google.android.datatransport.cct.b;

import java.io.IOException;

public final class n
implements com.google.firebase.i.c<f_2> {
    @Override
    public void a(f_2 clientInfo, com.google.firebase.i.d_2 context) throws com.google.firebase.i.b, IOException {
        if (clientInfo.c() != null) {
            context.e("clientType", clientInfo.c().name());
        }
        if (clientInfo.b() != null) {
            context.e("androidClientInfo", clientInfo.b());
        }
    }
}
