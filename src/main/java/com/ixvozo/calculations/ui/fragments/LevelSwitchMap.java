/*
 * Builds a table, once on class load, that turns a CalculationLevel ordinal into a switch case
 * number.
 */
package com.ixvozo.calculations.ui.fragments;

import app.model.CalculationLevel;

/**
 * Maps CalculationLevel ordinals to labels 1 to 3; an unlisted level reads 0.
 */
public final class LevelSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sizing by values().length gives one slot for every level.
        int[] iArr = new int[CalculationLevel.values().length];
        $EnumSwitchMapping$0 = iArr;
        iArr[CalculationLevel.FIRST_LEVEL.ordinal()] = 1;
        $EnumSwitchMapping$0[CalculationLevel.SECOND_LEVEL.ordinal()] = 2;
        $EnumSwitchMapping$0[CalculationLevel.THIRD_LEVEL.ordinal()] = 3;
    }
}
