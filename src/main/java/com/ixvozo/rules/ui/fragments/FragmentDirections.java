/*
 * Builds the NavDirections used to leave the categories screen: to premium, to sub-categories or
 * to articles. Each Companion factory returns an action that pairs an id from IdRes with a Bundle
 * of arguments. The keys written there are the ones CategoriesFragmentArgs and
 * ArticlesFragmentArgs read back. The premium action carries no arguments, and the two action
 * classes compare and hash by their fields alone.
 */
package com.ixvozo.rules.ui.fragments;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import app.resources2.IdRes;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FragmentDirections {
  public static final Companion companion = new Companion(null);

  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    public final NavDirections actionCategoriesToPremium() {
      // No argument Bundle is attached, so only the action id identifies this move.
      return new ActionOnlyNavDirections(IdRes.categories_to_premium);
    }

    // Default-argument bridge: showAllArticles falls back to false when bit 2 of mask is set
    public static NavDirections actionShowArticles$default(Companion companion, int parentId, boolean showAllArticles, int mask, Object obj) {
      if ((mask & 2) != 0) {
        showAllArticles = false;
      }
      return companion.actionShowArticles(parentId, showAllArticles);
    }

    public final NavDirections actionShowArticles(int parentId, boolean showAllArticles) {
      return new ShowArticlesAction(parentId, showAllArticles);
    }

    public final NavDirections actionShowSubCategories(int parentId) {
      return new ShowSubCategoriesAction(parentId);
    }
  }

  /**
   * Private, so callers only ever see it as the NavDirections returned by actionShowSubCategories.
   */
  private static final class ShowSubCategoriesAction implements NavDirections {
    private final int parentId;

    public ShowSubCategoriesAction() {
      // Mask 1 makes the defaulting constructor use parentId 1 instead of the 0 passed here.
      this(0, 1, null);
    }

    public ShowSubCategoriesAction(int parentId) {
      this.parentId = parentId;
    }

    // Default-argument constructor: parentId falls back to 1 when bit 1 of mask is set
    public ShowSubCategoriesAction(int parentId, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? 1 : parentId);
    }

    @Override
    public int getActionId() { return IdRes.showSubCategories; }

    @Override
    public boolean equals(Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof ShowSubCategoriesAction)) {
        return false;
      }
      ShowSubCategoriesAction o = (ShowSubCategoriesAction) other;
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
      return "ShowSubCategories(parentId=" + this.parentId + ")";
    }

    @Override
    public Bundle getArguments() {
      // A new Bundle is built on each call. It holds only parentId, which
      // CategoriesFragmentArgs.fromBundle reads.
      Bundle result = new Bundle();
      result.putInt("parentId", this.parentId);
      return result;
    }
  }

  private static final class ShowArticlesAction implements NavDirections {
    private final int parentId;

    private final boolean showAllArticles;

    public ShowArticlesAction(int parentId, boolean showAllArticles) {
      this.parentId = parentId;
      this.showAllArticles = showAllArticles;
    }

    @Override
    public Bundle getArguments() {
      // Writes both keys, so on the receiving side ArticlesFragmentArgs.fromBundle never falls
      // back to its default for showAllArticles.
      Bundle result = new Bundle();
      result.putInt("parentId", this.parentId);
      result.putBoolean("showAllArticles", this.showAllArticles);
      return result;
    }

    @Override
    public int getActionId() { return IdRes.showArticles; }

    @Override
    public boolean equals(Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof ShowArticlesAction)) {
        return false;
      }
      ShowArticlesAction o = (ShowArticlesAction) other;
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
      // Uses the same formula as ArticlesFragmentArgs.hashCode, so parentId 2 with showAllArticles
      // false gives 62.
      int result = this.parentId * 31;
      int showAll = this.showAllArticles ? 1 : 0;
      return result + showAll;
    }

    @Override
    public String toString() {
      return "ShowArticles(parentId=" + this.parentId + ", showAllArticles=" + this.showAllArticles + ")";
    }
  }
}
