package com.ixvozo.calculations.ui.fragments;

import base.app.calc.levels.Level;

/**
 * Maps Level ordinals to labels 1 to 3; an unlisted level reads 0.
 */
public final class LevelSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[Level.values().length];
        $EnumSwitchMapping$0 = iArr;
        iArr[Level.FIRST_LEVEL.ordinal()] = 1;
        $EnumSwitchMapping$0[Level.SECOND_LEVEL.ordinal()] = 2;
        $EnumSwitchMapping$0[Level.THIRD_LEVEL.ordinal()] = 3;
    }
}
