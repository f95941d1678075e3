/*
 * Holds the two navigation arguments of the articles screen and rebuilds them from a Bundle.
 * fromBundle reads the keys that FragmentDirections.ShowArticlesAction.getArguments writes, so the
 * key names in both places must stay the same. parentId is required, while showAllArticles
 * defaults to false. Two instances with equal fields are equal and hash alike.
 */
package com.ixvozo.rules.ui.fragments;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ArticlesFragmentArgs implements NavArgs {
  public static final Companion companion = new Companion(null);

  private final int parentId;

  private final boolean showAllArticles;

  public ArticlesFragmentArgs(int parentId, boolean showAllArticles) {
    this.parentId = parentId;
    this.showAllArticles = showAllArticles;
  }

  public static final ArticlesFragmentArgs fromBundle(Bundle bundle) {
    return ArticlesFragmentArgs.companion.fromBundle(bundle);
  }

  public final int getParentId() {
    return this.parentId;
  }

  public final boolean getShowAllArticles() {
    return this.showAllArticles;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof ArticlesFragmentArgs)) {
      return false;
    }
    ArticlesFragmentArgs o = (ArticlesFragmentArgs) other;
    if (this.parentId != o.parentId) {
      return false;
    }
    if (this.showAllArticles != o.showAllArticles) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Combines both fields as parentId * 31 + flag, so parentId 5 with showAllArticles true gives
    // 155 + 1 = 156. Very large ids wrap around in int arithmetic, which only changes the hash
    // value.
    int result = this.parentId * 31;
    int showAll = this.showAllArticles ? 1 : 0;
    return result + showAll;
  }

  @Override
  public String toString() {
    return "ArticlesFragmentArgs(parentId=" + this.parentId + ", showAllArticles=" + this.showAllArticles + ")";
  }

  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    public final ArticlesFragmentArgs fromBundle(Bundle bundle) {
      // The class loader is set before any read so that values are unpacked with this app's
      // loader. A null bundle fails here with a NullPointerException.
      bundle.setClassLoader(ArticlesFragmentArgs.class.getClassLoader());
      int parentId;
      if (bundle.containsKey("parentId")) {
        parentId = bundle.getInt("parentId");
      }
      else {
        // parentId has no default, so a bundle without it fails at once instead of yielding some
        // arbitrary id.
        throw new IllegalArgumentException("Required argument \"parentId\" is missing and does not have an android:defaultValue");
      }
      boolean showAllArticles = false;
      if (bundle.containsKey("showAllArticles")) {
        showAllArticles = bundle.getBoolean("showAllArticles");
      }
      return new ArticlesFragmentArgs(parentId, showAllArticles);
    }
  }
}
