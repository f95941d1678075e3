/*
 * Immutable category made of an int id and a title. Two categories are equal only when both fields
 * match. A null title equals only another null title and hashes as 0.
 */
package com.ixvozo.addresses.models;

import kotlin.jvm.internal.Intrinsics;

public final class Category {
   private final int id;
   private final String title;

   public Category(int id2, String title2) {
      this.id = id2;
      this.title = title2;
   }

   public final int getId() {
      return this.id;
   }

   public final String getTitle() {
      return this.title;
   }
   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other instanceof Category) {
         Category that = (Category)other;
         // Both fields must match, so two categories with the same id but different titles count
         // as different.
         if (this.id == that.id && Intrinsics.areEqual(this.title, that.title)) {
            return true;
         }
      }

      return false;
   }
   @Override
   public int hashCode() {
      int idHash = this.id;
      String title = this.title;
      int titleHash = 0;
      if (title != null) {
         titleHash = title.hashCode();
      }
      // Id and title hash combine as in the other models. For example, id 4 with a null title
      // gives 4*31+0 = 124.
      return idHash * 31 + titleHash;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("Category(id=");
      builder.append(this.id);
      builder.append(", title=");
      builder.append(this.title);
      builder.append(")");
      return builder.toString();
   }
}
