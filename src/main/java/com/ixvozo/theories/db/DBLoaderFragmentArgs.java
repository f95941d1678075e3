/*
 * Holds the single navigation argument goToBookmarks and rebuilds it from a Bundle. A missing key,
 * the no-argument constructor and the default-argument constructor with bit 0 set all give false.
 * The static fromBundle forwards to the shared Companion instance. Equality and hash depend on
 * goToBookmarks alone, so two instances with the same flag are interchangeable.
 */
package com.ixvozo.theories.db;

import android.os.Bundle;

public final class DBLoaderFragmentArgs implements androidx.navigation.NavArgs {
  public static final Companion COMPANION = new Companion(null);

  private final boolean goToBookmarks;

  public DBLoaderFragmentArgs() {
    // Mask 1 sets bit 0, so the default false is taken and the passed false is ignored.
    this(false, 1, null);
  }

  public DBLoaderFragmentArgs(boolean goToBookmarks) {
    this.goToBookmarks = goToBookmarks;
  }

  // Default-argument constructor: bit 0 of mask selects the default for goToBookmarks.
  public DBLoaderFragmentArgs(boolean goToBookmarks, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
    this((mask & 1) != 0 ? false : goToBookmarks);
  }

  public static final DBLoaderFragmentArgs fromBundle(Bundle bundle) {
    return COMPANION.fromBundle(bundle);
  }

  public final boolean getGoToBookmarks() {
    return this.goToBookmarks;
  }

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof DBLoaderFragmentArgs) {
        DBLoaderFragmentArgs args = (DBLoaderFragmentArgs)other;
        if (this.goToBookmarks == args.goToBookmarks) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }

  @Override
  public int hashCode() {
    // The hash is 1 for true and 0 for false.
    int hash = this.goToBookmarks ? 1 : 0;
    return hash != 0 ? 1 : hash;
  }

  @Override
  public String toString() {
    return "DBLoaderFragmentArgs(goToBookmarks=" + this.goToBookmarks + ")";
  }

  public static final class Companion {
    private Companion() {
    }

    public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
      this();
    }

    public final DBLoaderFragmentArgs fromBundle(Bundle bundle) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bundle, "bundle");
      // The class loader is set on the bundle before any value is read from it.
      bundle.setClassLoader(DBLoaderFragmentArgs.class.getClassLoader());
      boolean goToBookmarks;
      // Without the key, goToBookmarks falls back to false, the same default as the no-argument
      // constructor.
      if (bundle.containsKey("goToBookmarks")) {
        goToBookmarks = bundle.getBoolean("goToBookmarks");
      } else {
        goToBookmarks = false;
      }

      return new DBLoaderFragmentArgs(goToBookmarks);
    }
  }
}
