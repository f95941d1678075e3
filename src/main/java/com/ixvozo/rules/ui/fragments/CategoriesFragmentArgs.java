/*
 * Holds the parent category id for the categories screen, read from the parentId key that
 * ShowSubCategoriesAction writes. When the key is absent, the id is 1. Equality and hash depend
 * only on parentId.
 */
package com.ixvozo.rules.ui.fragments;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CategoriesFragmentArgs implements NavArgs {
  public static final Companion companion = new Companion(null);

  private final int parentId;

  /**
   * Passes mask 1 so the default applies: the 0 is ignored and the result has parentId 1.
   */
  public CategoriesFragmentArgs() {
    this(0, 1, null);
  }

  public CategoriesFragmentArgs(int parentId) {
    this.parentId = parentId;
  }

  // Default-argument constructor: parentId falls back to 1 when bit 1 of mask is set
  public CategoriesFragmentArgs(int parentId, int mask, DefaultConstructorMarker marker) {
    this((mask & 1) != 0 ? 1 : parentId);
  }

  public static final CategoriesFragmentArgs fromBundle(Bundle bundle) {
    return CategoriesFragmentArgs.companion.fromBundle(bundle);
  }

  public final int getParentId() {
    return this.parentId;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof CategoriesFragmentArgs)) {
      return false;
    }
    CategoriesFragmentArgs o = (CategoriesFragmentArgs) other;
    if (this.parentId != o.parentId) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    return this.parentId;
  }

  @Override
  public String toString() {
    return "CategoriesFragmentArgs(parentId=" + this.parentId + ")";
  }

  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    public final CategoriesFragmentArgs fromBundle(Bundle bundle) {
      // Set before reading so that unpacking uses this app's class loader.
      bundle.setClassLoader(CategoriesFragmentArgs.class.getClassLoader());
      // Starts at 1 to match the constructor default, so an empty bundle yields the same args as
      // the no-argument constructor.
      int parentId = 1;
      if (bundle.containsKey("parentId")) {
        parentId = bundle.getInt("parentId");
      }
      return new CategoriesFragmentArgs(parentId);
    }
  }
}
