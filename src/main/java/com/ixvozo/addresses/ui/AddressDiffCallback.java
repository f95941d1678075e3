/*
 * Holds the single DiffUtil item callback that AddressAdapter uses. Two rows are the same item
 * when their address ids match, and their contents are the same when both have or both lack a
 * bookmark.
 */
package com.ixvozo.addresses.ui;

import androidx.recyclerview.widget.DiffUtil;

import com.ixvozo.addresses.models.CatWithAddresses;

public final class AddressDiffCallback {
   private static final DiffUtil.ItemCallback<CatWithAddresses> diffCallback = new DiffUtil.ItemCallback<CatWithAddresses>() {
      @Override
      public boolean areContentsTheSame(CatWithAddresses oldItem, CatWithAddresses newItem) {
         // Only bookmark presence is compared, so a change to other fields under the same address
         // id is reported as no content change.
         return oldItem.hasBookmark() == newItem.hasBookmark();
      }

      @Override
      public boolean areItemsTheSame(CatWithAddresses oldItem, CatWithAddresses newItem) {
         // Identity uses only the address id, so the category and bookmark do not affect whether
         // two rows are the same item.
         return oldItem.getAddress().getId() == newItem.getAddress().getId();
      }
   };
   public static final DiffUtil.ItemCallback<CatWithAddresses> getDiffCallback() {
      return diffCallback;
   }
}
