package com.ixvozo.calculations.ui.fragments;

import base.app.calc.model.CaseType;

/**
 * Maps each CaseType ordinal to a 1-based switch label. Both arrays hold the same numbering for
 * separate switches. Unlisted constants stay 0 and take the default branch.
 */
public final class CaseTypeSwitchMaps {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        int[] iArr = new int[CaseType.values().length];
        $EnumSwitchMapping$0 = iArr;
        iArr[CaseType.FINANCIAL.ordinal()] = 1;
        $EnumSwitchMapping$0[CaseType.NON_FINANCIAL.ordinal()] = 2;
        $EnumSwitchMapping$0[CaseType.CRIMINAL.ordinal()] = 3;
        $EnumSwitchMapping$0[CaseType.OTHER.ordinal()] = 4;
        int[] iArr2 = new int[CaseType.values().length];
        $EnumSwitchMapping$1 = iArr2;
        iArr2[CaseType.FINANCIAL.ordinal()] = 1;
        $EnumSwitchMapping$1[CaseType.NON_FINANCIAL.ordinal()] = 2;
        $EnumSwitchMapping$1[CaseType.CRIMINAL.ordinal()] = 3;
        $EnumSwitchMapping$1[CaseType.OTHER.ordinal()] = 4;
    }
}
