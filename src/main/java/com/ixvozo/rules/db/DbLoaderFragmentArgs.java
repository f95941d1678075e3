/*
 * Holds the loader screen's single navigation argument, a goToBookmarks flag, and rebuilds it from
 * a Bundle. The static fromBundle forwards to the Companion instance, which reads the flag and
 * falls back to false when the key is absent, the same default as the no-argument constructor.
 * equals, hashCode and toString depend on that flag alone, so two instances with the same flag are
 * interchangeable.
 */
package com.ixvozo.rules.db;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DbLoaderFragmentArgs implements NavArgs {
    private final boolean goToBookmarks;

    public DbLoaderFragmentArgs(boolean goToBookmarks) {
        this.goToBookmarks = goToBookmarks;
    }

    public DbLoaderFragmentArgs() {
        this(false);
    }

    public final boolean getGoToBookmarks() {
        return this.goToBookmarks;
    }

    public static final DbLoaderFragmentArgs fromBundle(Bundle bundle) {
        return Companion.fromBundle(bundle);
    }

    public static final class Companion {
        private Companion() {
        }

        public final DbLoaderFragmentArgs fromBundle(Bundle bundle) {
            // The Bundle is given this class's loader before it is read, so any unparcelling it
            // does uses the app's classes.
            bundle.setClassLoader(DbLoaderFragmentArgs.class.getClassLoader());
            boolean tmpGoToBookmarks;
            // A Bundle without the key yields false rather than failing, so callers may omit the
            // argument.
            if (bundle.containsKey("goToBookmarks")) {
                tmpGoToBookmarks = bundle.getBoolean("goToBookmarks");
            } else {
                tmpGoToBookmarks = false;
            }
            return new DbLoaderFragmentArgs(tmpGoToBookmarks);
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    /**
     * Shared Companion instance that the static fromBundle delegates to.
     */
    public static final Companion Companion = new Companion(null);

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DbLoaderFragmentArgs)) {
            return false;
        }
        DbLoaderFragmentArgs that = (DbLoaderFragmentArgs) other;
        return this.goToBookmarks == that.goToBookmarks;
    }

    @Override
    public int hashCode() {
        // Gives 1 for true and 0 for false, consistent with equals, which compares only the flag.
        int result = 0;
        boolean value = this.goToBookmarks;
        if (value) {
            result = 1;
        }

        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("DBLoaderFragmentArgs(goToBookmarks=");
        builder.append(this.goToBookmarks);
        builder.append(")");
        return builder.toString();
    }
}
