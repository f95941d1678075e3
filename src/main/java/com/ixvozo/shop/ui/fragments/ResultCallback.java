/*
 * Reports the result of a purchase flow as a SKU, a PurchaseStatus and a list of purchase-history
 * strings, with a bridge that lets callers omit the list.
 */
package com.ixvozo.shop.ui.fragments;

import kotlin.collections.CollectionsKt;

import java.util.List;

public interface ResultCallback {
  void onResult(String sku, PurchaseStatus status, List<String> purchaseHistoryRecord);

  public final class DefaultImpls {
    // Default-argument bridge: purchaseHistoryRecord falls back to an empty list when bit 3 of mask is set
    public static void onResult$default(ResultCallback callback, String sku, PurchaseStatus status, List purchaseHistoryRecord, int mask, Object obj) {
      // A non-null final argument makes the call throw UnsupportedOperationException. Otherwise,
      // with the 4 bit clear, the given list is passed through unchanged.
      if (obj == null) {
        if ((mask & 4) != 0) {
          purchaseHistoryRecord = CollectionsKt.emptyList();
        }
        callback.onResult(sku, status, purchaseHistoryRecord);
        return;
      }
      throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onResult");
    }
  }
}
