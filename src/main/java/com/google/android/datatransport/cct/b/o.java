/*
 * Pairs six value classes with the matching classes of this package on one builder, such as d_2
 * with c and j_2 with v, and returns what the builder's c() yields.
 */
package com.google.android.datatransport.cct.b;

public class o {
    public static com.google.firebase.i.a a() {
        com.google.firebase.i.g.c builder = new com.google.firebase.i.g.c();
        builder.f(e_2.class, new l_2());
        builder.f(h_2.class, new s());
        builder.f(f_2.class, new n());
        builder.f(g_2.class, new q());
        builder.f(d_2.class, new c());
        builder.f(j_2.class, new v());
        return builder.c();
    }
}
