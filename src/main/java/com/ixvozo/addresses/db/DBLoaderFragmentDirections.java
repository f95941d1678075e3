/*
 * Builds the two navigation actions that leave the loader screen, one toward the address list and
 * one toward bookmarked addresses; each carries only an action id from ViewIds and no arguments.
 */
package com.ixvozo.addresses.db;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import app.resource.ViewIds;

public final class DBLoaderFragmentDirections {
  public static final Actions actions = new Actions(null);

  public static final class Actions {
    private Actions() {
    }

    public Actions(kotlin.jvm.internal.DefaultConstructorMarker default_constructor_marker) {
      this();
    }

    /**
     * Returns a fresh object on each call.
     */
    public final NavDirections actionDbLoaderToAddresses() {
      NavDirections _result = new ActionOnlyNavDirections(ViewIds.addresses_db_loader_to_addresses);
      return _result;
    }

    public final NavDirections actionDbLoaderToBookmarkedAddresses() {
      NavDirections _result = new ActionOnlyNavDirections(ViewIds.addresses_db_loader_to_bookmarked_addresses);
      return _result;
    }
  }
}
