package com.ixvozo.ui.activities;

import com.ixvozo.shop.ui.fragments.PurchaseStatus;

public final class ShopFragmentSwitchMap {
    /**
     * Indexed by PurchaseStatus ordinal: IS_PREMIUM_NOW maps to 1, IS_NOT_PREMIUM_NOW maps to 2, and
     * any other state maps to 0.
     */
    public static final int[] $SwitchMap$com$ixvozo$shop$ui$fragments$PremiumState = new int[PurchaseStatus.values().length];

    static {
        $SwitchMap$com$ixvozo$shop$ui$fragments$PremiumState[PurchaseStatus.IS_PREMIUM_NOW.ordinal()] = 1;
        $SwitchMap$com$ixvozo$shop$ui$fragments$PremiumState[PurchaseStatus.IS_NOT_PREMIUM_NOW.ordinal()] = 2;
    }
}
