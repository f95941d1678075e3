/*
 * Builds the navigation action from the bookmarked-addresses screen to the address screen. It
 * mirrors the list screen's action, using the same "addressId" and "addressTitle" bundle keys that
 * AddressFragmentArgs reads, but a different action id. Callers get it only from the static
 * Companion factory, and BookmarkedAddressesFragment uses it for show-on-map clicks.
 */
package com.ixvozo.addresses.ui;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import app.resource.ViewIds;

import kotlin.jvm.internal.Intrinsics;

public final class BookmarkedAddressesDirections {
   public static final ActionFactory Companion = new ActionFactory();

   public static final class ActionFactory {
      private ActionFactory() {
      }

      /**
       * Returned as NavDirections, so the fragment can hand it directly to its NavController.
       */
      public final NavDirections actionToAddress(int addressId, String addressTitle) {
         return new BookmarkedAddressesToAddressAction(addressId, addressTitle);
      }
   }

   /**
    * Private, so instances come only from the factory. Two actions with the same id and title are
    * equal and hash the same.
    */
   private static final class BookmarkedAddressesToAddressAction implements NavDirections {
      private final int addressId;
      private final String addressTitle;

      public BookmarkedAddressesToAddressAction(int addressId, String addressTitle) {
         this.addressId = addressId;
         this.addressTitle = addressTitle;
      }

      @Override
      public Bundle getArguments() {
         Bundle arguments = new Bundle();
         // The key names must match those AddressFragmentArgs.createFromBundle checks, or that
         // reader throws for a missing argument.
         arguments.putInt("addressId", this.addressId);
         arguments.putString("addressTitle", this.addressTitle);
         return arguments;
      }

      @Override
      public int getActionId() {
         // Picks this screen's transition in the navigation graph; the destination's arguments
         // stay the same as from the list screen.
         return ViewIds.bookmarked_addresses_to_address;
      }

      public boolean equals(Object other) {
         if (this != other) {
            if (other instanceof BookmarkedAddressesToAddressAction) {
               BookmarkedAddressesToAddressAction that = (BookmarkedAddressesToAddressAction) other;
               if (this.addressId == that.addressId && Intrinsics.areEqual(this.addressTitle, that.addressTitle)) {
                  return true;
               }
            }

            return false;
         } else {
            return true;
         }
      }

      public int hashCode() {
         int idHash = this.addressId;
         String title = this.addressTitle;
         int titleHash = 0;
         if (title != null) {
            titleHash = title.hashCode();
         }

         // For example, id 5 with a null title gives 5*31+0 = 155.
         return idHash * 31 + titleHash;
      }

      public String toString() {
         StringBuilder builder = new StringBuilder();
         builder.append("BookmarkedAddressesToAddress(addressId=");
         builder.append(this.addressId);
         builder.append(", addressTitle=");
         builder.append(this.addressTitle);
         builder.append(")");
         return builder.toString();
      }
   }
}
