/*
 * Passes an e_2 request's single value to the context under the key "logRequest", with no check.
 */
package com.google.android.datatransport.cct.b;

import java.io.IOException;

public final class l_2
implements com.google.firebase.i.c<e_2> {
    @Override
    public void a(e_2 request, com.google.firebase.i.d_2 context) throws com.google.firebase.i.b, IOException {
        context.e("logRequest", request.b());
    }
}
