/*
 * Immutable entry that pairs a Category with an Address and an optional Bookmark. Whether the
 * entry is bookmarked depends only on the bookmark being present, not on its id. Equality and
 * hashing combine all three fields in a null-safe way, so two entries are equal only when
 * category, address and bookmark each match.
 */
package com.ixvozo.addresses.models;

import kotlin.jvm.internal.Intrinsics;

public final class CatWithAddresses {
   private final Address address;
   private final Category category;
   private final Bookmark bookmark;

   public CatWithAddresses(Category category, Address address, Bookmark bookmark) {
      super();
      this.category = category;
      this.address = address;
      this.bookmark = bookmark;
   }

   public final Address getAddress() {
      return this.address;
   }

   public final Category getCategory() {
      return this.category;
   }

   /**
    * A null bookmark means the address is not bookmarked. The adapter's icon choice and the diff
    * callback's content check both rely on this test alone.
    */
   public final boolean hasBookmark() {
      return this.bookmark != null;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other instanceof CatWithAddresses) {
         CatWithAddresses that = (CatWithAddresses)other;
         // The areEqual checks treat two null fields as equal and a null field as unequal to a
         // non-null one.
         if (Intrinsics.areEqual(this.category, that.category) && Intrinsics.areEqual(this.address, that.address) && Intrinsics.areEqual(this.bookmark, that.bookmark)) {
            return true;
         }
      }

      return false;
   }

   @Override
   public int hashCode() {
      int categoryHash = this.category != null ? this.category.hashCode() : 0;
      int addressHash = this.address != null ? this.address.hashCode() : 0;
      int bookmarkHash = this.bookmark != null ? this.bookmark.hashCode() : 0;
      // Nulls count as 0. For example, with category hash 2, address hash 3 and no bookmark, the
      // result is (2*31+3)*31+0 = 2015.
      return (categoryHash * 31 + addressHash) * 31 + bookmarkHash;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("CatWithAddresses(category=");
      builder.append(this.category);
      builder.append(", address=");
      builder.append(this.address);
      builder.append(", bookmark=");
      builder.append(this.bookmark);
      builder.append(")");
      return builder.toString();
   }
}
