/*
 * Typed navigation arguments for the address screen: an int address id and a non-null title.
 * fromBundle hands off to the Companion, which requires both keys in the bundle and a non-null
 * title, and throws IllegalArgumentException otherwise. Equality and hashing cover both fields.
 */
package com.ixvozo.addresses.ui;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class AddressFragmentArgs implements NavArgs {
   /**
    * The single shared factory instance; its private constructor prevents any other.
    */
   public static final Companion Companion = new Companion();
   private final int addressId;
   private final String addressTitle;

   public AddressFragmentArgs(int addressId, String addressTitle) {
      this.addressId = addressId;
      this.addressTitle = addressTitle;
   }

   public static final AddressFragmentArgs fromBundle(Bundle bundle) {
      // Fails with IllegalArgumentException instead of returning partial arguments when the bundle
      // is incomplete.
      return Companion.createFromBundle(bundle);
   }

   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof AddressFragmentArgs) {
            AddressFragmentArgs that = (AddressFragmentArgs)other;
            if (this.addressId == that.addressId && Intrinsics.areEqual(this.addressTitle, that.addressTitle)) {
               return true;
            }
         }
         return false;
      } else {
         return true;
      }
   }

   public final int getAddressId() {
      return this.addressId;
   }

   public int hashCode() {
      int idHash = this.addressId;
      String title = this.addressTitle;
      int titleHash = 0;
      if (title != null) {
         titleHash = title.hashCode();
      }

      // For example, id 10 with a null title gives 10*31+0 = 310.
      return idHash * 31 + titleHash;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("AddressFragmentArgs(addressId=");
      builder.append(this.addressId);
      builder.append(", addressTitle=");
      builder.append(this.addressTitle);
      builder.append(")");
      return builder.toString();
   }

   public static final class Companion {
      private Companion() {
      }

      public final AddressFragmentArgs createFromBundle(Bundle bundle) {
         // The class loader is set before any value is read, so the bundle unpacks its contents
         // with this app's classes.
         bundle.setClassLoader(AddressFragmentArgs.class.getClassLoader());
         // Keys are checked in order. When both keys are missing, the error names addressId,
         // because the title is never looked at.
         if (bundle.containsKey("addressId")) {
            int addressId = bundle.getInt("addressId");
            if (bundle.containsKey("addressTitle")) {
               String addressTitle = bundle.getString("addressTitle");
               // A key can be present yet hold null; that case throws instead of creating
               // arguments with a null title.
               if (addressTitle == null) {
                  throw new IllegalArgumentException("Argument \"addressTitle\" is marked as non-null but was passed a null value.");
               } else {
                  return new AddressFragmentArgs(addressId, addressTitle);
               }
            } else {
               throw new IllegalArgumentException("Required argument \"addressTitle\" is missing and does not have an android:defaultValue");
            }
         } else {
            throw new IllegalArgumentException("Required argument \"addressId\" is missing and does not have an android:defaultValue");
         }
      }
   }
}
