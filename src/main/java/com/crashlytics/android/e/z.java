/*
 * Holds a set of report files plus an identifier and exposes them through the o0 interface, always
 * with kind JAVA. The file at index 0 acts as the primary file for d() and f(), and remove()
 * deletes every file in the array. Callers get a read-only view of a private copy of p0.g_4.
 */
package com.crashlytics.android.e;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

class z implements o0 {
    private final File[] a_4;
    private final Map<String, String> b;
    private final String c_3;

    public z(String identifier, File[] files) {
        this.a_4 = files;
        this.b = new HashMap(p0.g_4);
        this.c_3 = identifier;
    }

    @Override // com.crashlytics.android.e.o0
    public o0.a a() {
        return o0.a.JAVA;
    }

    @Override // com.crashlytics.android.e.o0
    public Map<String, String> b() {
        return Collections.unmodifiableMap(this.b);
    }

    @Override // com.crashlytics.android.e.o0
    public File[] c() {
        return this.a_4;
    }

    @Override // com.crashlytics.android.e.o0
    public String d() {
        // Index 0 needs a non-empty array; an empty one throws ArrayIndexOutOfBoundsException here
        // and in f().
        return this.a_4[0].getName();
    }

    @Override // com.crashlytics.android.e.o0
    public String e() {
        return this.c_3;
    }

    @Override // com.crashlytics.android.e.o0
    public File f() {
        return this.a_4[0];
    }

    @Override // com.crashlytics.android.e.o0
    public void remove() {
        for (File file : this.a_4) {
            g.a.a.a.c.p().j("CrashlyticsCore", "Removing invalid report file at " + file.getPath());
            file.delete();
        }
    }
}
