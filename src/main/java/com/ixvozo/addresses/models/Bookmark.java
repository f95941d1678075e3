/*
 * Immutable value holding one int bookmark id. Equality and the hash both depend only on that id,
 * so two instances with the same id behave as the same key in maps and sets.
 */
package com.ixvozo.addresses.models;

public final class Bookmark {
   private final int bookmarkId;

   public Bookmark(int id) {
      this.bookmarkId = id;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other instanceof Bookmark) {
         Bookmark that = (Bookmark)other;
         if (this.bookmarkId == that.bookmarkId) {
            return true;
         }
      }

      return false;
   }

   public final int getBookmarkId() {
      return this.bookmarkId;
   }

   public int hashCode() {
      // The hash is the raw id; for example, id 7 hashes to 7. This stays consistent with equals,
      // which compares only the id.
      return this.bookmarkId;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("Bookmark(bookmarkID=");
      builder.append(this.bookmarkId);
      builder.append(")");
      return builder.toString();
   }
}
