package com.ixvozo.ui.activities;

import com.ixvozo.shop.ui.fragments.PremiumState;

public final class ShopFragmentSwitchMap {
    /**
     * Indexed by PremiumState ordinal: IS_PREMIUM_NOW maps to 1, IS_NOT_PREMIUM_NOW maps to 2, and
     * any other state maps to 0.
     */
    public static final int[] $SwitchMap$com$ixvozo$shop$ui$fragments$PremiumState = new int[PremiumState.values().length];

    static {
        $SwitchMap$com$ixvozo$shop$ui$fragments$PremiumState[PremiumState.IS_PREMIUM_NOW.ordinal()] = 1;
        $SwitchMap$com$ixvozo$shop$ui$fragments$PremiumState[PremiumState.IS_NOT_PREMIUM_NOW.ordinal()] = 2;
    }
}
