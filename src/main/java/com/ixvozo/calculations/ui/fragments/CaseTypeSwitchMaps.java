package com.ixvozo.calculations.ui.fragments;

import app.inheritance.DisputeType;

/**
 * Maps each DisputeType ordinal to a 1-based switch label. Both arrays hold the same numbering for
 * separate switches. Unlisted constants stay 0 and take the default branch.
 */
public final class CaseTypeSwitchMaps {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        int[] iArr = new int[DisputeType.values().length];
        $EnumSwitchMapping$0 = iArr;
        iArr[DisputeType.FINANCIAL.ordinal()] = 1;
        $EnumSwitchMapping$0[DisputeType.NON_FINANCIAL.ordinal()] = 2;
        $EnumSwitchMapping$0[DisputeType.CRIMINAL.ordinal()] = 3;
        $EnumSwitchMapping$0[DisputeType.OTHER.ordinal()] = 4;
        int[] iArr2 = new int[DisputeType.values().length];
        $EnumSwitchMapping$1 = iArr2;
        iArr2[DisputeType.FINANCIAL.ordinal()] = 1;
        $EnumSwitchMapping$1[DisputeType.NON_FINANCIAL.ordinal()] = 2;
        $EnumSwitchMapping$1[DisputeType.CRIMINAL.ordinal()] = 3;
        $EnumSwitchMapping$1[DisputeType.OTHER.ordinal()] = 4;
    }
}
