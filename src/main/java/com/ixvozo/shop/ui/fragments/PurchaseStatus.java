/*
 * Lists the eight outcomes reported to ResultCallback.onResult for market, network and purchase
 * checks.
 */
package com.ixvozo.shop.ui.fragments;

public enum PurchaseStatus {
  IS_PREMIUM_NOW,
  IS_NOT_PREMIUM_NOW,
  MARKET_IS_NOT_INSTALL,
  CONNECTION_FAILED,
  NETWORK_ERROR,
  PURCHASE_SUCCESSFUL,
  PURCHASE_NOT_SUCCESSFUL,
  PURCHASE_CANCEL;
}
