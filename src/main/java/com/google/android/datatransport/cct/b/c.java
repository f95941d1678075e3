/*
 * Passes a d_2 object's values to the given context under string keys such as "sdkVersion" and
 * "model", leaving out any value that is unset. The integer counts as unset only when it equals
 * Integer.MIN_VALUE, and every other value counts as unset when it is null.
 */
package com.google.android.datatransport.cct.b;

import java.io.IOException;

public final class c
implements com.google.firebase.i.c<d_2> {
    @Override
    public void a(d_2 clientInfo, com.google.firebase.i.d_2 context) throws com.google.firebase.i.b, IOException {
        // Only Integer.MIN_VALUE is skipped, so a value of 0 or -1 is still passed on.
        if (clientInfo.i() != Integer.MIN_VALUE) {
            context.b("sdkVersion", clientInfo.i());
        }
        if (clientInfo.f() != null) {
            context.e("model", clientInfo.f());
        }
        if (clientInfo.d() != null) {
            context.e("hardware", clientInfo.d());
        }
        if (clientInfo.b() != null) {
            context.e("device", clientInfo.b());
        }
        if (clientInfo.h() != null) {
            context.e("product", clientInfo.h());
        }
        if (clientInfo.g() != null) {
            context.e("osBuild", clientInfo.g());
        }
        if (clientInfo.e() != null) {
            context.e("manufacturer", clientInfo.e());
        }
        if (clientInfo.c() != null) {
            context.e("fingerprint", clientInfo.c());
        }
    }
}
