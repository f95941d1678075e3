/*
 * Holds the navigation arguments for the loader screen: a single goToBookmarks flag, read from a
 * Bundle by fromBundle and compared by value.
 */
package com.ixvozo.addresses.db;

import android.os.Bundle;

import androidx.navigation.NavArgs;

public final class DBLoaderFragmentArgs implements NavArgs {
  /**
   * The Companion holds the Bundle parsing that the static fromBundle delegates to.
   */
  public static final Companion Companion = new Companion(null);
  private final boolean goToBookmarks;

  public DBLoaderFragmentArgs() {
    // Mask 1 selects the default, so the no-argument form ends with goToBookmarks false.
    this(false, 1, null);
  }

  public DBLoaderFragmentArgs(boolean goToBookmarks) {
    this.goToBookmarks = goToBookmarks;
  }

  // Bit 0 of mask set means goToBookmarks falls back to its default (false)
  public DBLoaderFragmentArgs(boolean goToBookmarks, int mask, kotlin.jvm.internal.DefaultConstructorMarker default_constructor_marker) {
    this((mask & 1) != 0 ? false : goToBookmarks);
  }

  public static final DBLoaderFragmentArgs fromBundle(Bundle bundle) {
    return Companion.create(bundle);
  }

  public final boolean getGoToBookmarks() {
    return goToBookmarks;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof DBLoaderFragmentArgs)) {
      return false;
    }
    DBLoaderFragmentArgs otherArgs = (DBLoaderFragmentArgs) other;
    if (this.goToBookmarks != otherArgs.goToBookmarks) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Consistent with equals: true hashes to 1 and false to 0.
    return goToBookmarks ? 1 : 0;
  }

  @Override
  public String toString() {
    return "DBLoaderFragmentArgs(goToBookmarks="
        + goToBookmarks
        + ")";
  }

  public static final class Companion {
    private Companion() {
    }

    public Companion(kotlin.jvm.internal.DefaultConstructorMarker default_constructor_marker) {
      this();
    }

    public final DBLoaderFragmentArgs create(Bundle bundle) {
      // Sets the loader the Bundle uses to unparcel its contents before anything is read.
      bundle.setClassLoader(DBLoaderFragmentArgs.class.getClassLoader());
      boolean goToBookmarks;
      // A missing key means false, the same default as the no-argument constructor; a key whose
      // value is not a boolean also reads as false through getBoolean.
      if (!bundle.containsKey("goToBookmarks")) {
        goToBookmarks = false;
      } else {
        goToBookmarks = bundle.getBoolean("goToBookmarks");
      }
      DBLoaderFragmentArgs _result = new DBLoaderFragmentArgs(goToBookmarks);
      return _result;
    }
  }
}
