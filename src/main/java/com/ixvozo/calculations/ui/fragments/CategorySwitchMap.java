package com.ixvozo.calculations.ui.fragments;

import base.app.calc.model.ExpertiseCategory;

/**
 * Three independent ordinal-to-label tables for ExpertiseCategory. Each array holds 0 for
 * constants it does not list, so those take the default branch of the matching switch.
 */
public final class CategorySwitchMap {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;
    public static final int[] $EnumSwitchMapping$2;

    static {
        int[] iArr = new int[ExpertiseCategory.values().length];
        $EnumSwitchMapping$0 = iArr;
        iArr[ExpertiseCategory.RENT_COST.ordinal()] = 1;
        $EnumSwitchMapping$0[ExpertiseCategory.TENURE_WAGE.ordinal()] = 2;
        $EnumSwitchMapping$0[ExpertiseCategory.MAPPING.ordinal()] = 3;
        $EnumSwitchMapping$0[ExpertiseCategory.WATER.ordinal()] = 4;
        $EnumSwitchMapping$0[ExpertiseCategory.DAMAGE.ordinal()] = 5;
        $EnumSwitchMapping$0[ExpertiseCategory.EMPLOYER_EMPLOYEE_DISCORD.ordinal()] = 6;
        $EnumSwitchMapping$0[ExpertiseCategory.PRICING.ordinal()] = 7;
        $EnumSwitchMapping$0[ExpertiseCategory.ACCOUNTING.ordinal()] = 8;
        $EnumSwitchMapping$0[ExpertiseCategory.HANDWRITING_RECOGNITION.ordinal()] = 9;
        $EnumSwitchMapping$0[ExpertiseCategory.CONTRACT_BREACH.ordinal()] = 10;
        // Lists the same ten categories as the first table but numbers them differently. Labels
        // only mean something within one array, so an array must stay paired with its own switch.
        int[] iArr2 = new int[ExpertiseCategory.values().length];
        $EnumSwitchMapping$1 = iArr2;
        iArr2[ExpertiseCategory.PRICING.ordinal()] = 1;
        $EnumSwitchMapping$1[ExpertiseCategory.WATER.ordinal()] = 2;
        $EnumSwitchMapping$1[ExpertiseCategory.ACCOUNTING.ordinal()] = 3;
        $EnumSwitchMapping$1[ExpertiseCategory.DAMAGE.ordinal()] = 4;
        $EnumSwitchMapping$1[ExpertiseCategory.CONTRACT_BREACH.ordinal()] = 5;
        $EnumSwitchMapping$1[ExpertiseCategory.RENT_COST.ordinal()] = 6;
        $EnumSwitchMapping$1[ExpertiseCategory.TENURE_WAGE.ordinal()] = 7;
        $EnumSwitchMapping$1[ExpertiseCategory.MAPPING.ordinal()] = 8;
        $EnumSwitchMapping$1[ExpertiseCategory.HANDWRITING_RECOGNITION.ordinal()] = 9;
        $EnumSwitchMapping$1[ExpertiseCategory.EMPLOYER_EMPLOYEE_DISCORD.ordinal()] = 10;
        // Covers a different set of categories; only HANDWRITING_RECOGNITION appears in all three
        // tables. Lookups go through ordinal() at class initialization, so reordering enum
        // constants keeps the labels correct.
        int[] iArr3 = new int[ExpertiseCategory.values().length];
        $EnumSwitchMapping$2 = iArr3;
        iArr3[ExpertiseCategory.HANDWRITING_RECOGNITION.ordinal()] = 1;
        $EnumSwitchMapping$2[ExpertiseCategory.STATISTICS.ordinal()] = 2;
        $EnumSwitchMapping$2[ExpertiseCategory.INSURANCE.ordinal()] = 3;
        $EnumSwitchMapping$2[ExpertiseCategory.DOCUMENTATION.ordinal()] = 4;
        $EnumSwitchMapping$2[ExpertiseCategory.ALIMONY.ordinal()] = 5;
        $EnumSwitchMapping$2[ExpertiseCategory.MEDICAL.ordinal()] = 6;
        $EnumSwitchMapping$2[ExpertiseCategory.TRADE.ordinal()] = 7;
        $EnumSwitchMapping$2[ExpertiseCategory.SEWAGE.ordinal()] = 8;
        $EnumSwitchMapping$2[ExpertiseCategory.VEHICLE.ordinal()] = 9;
        $EnumSwitchMapping$2[ExpertiseCategory.WELL_DRILLING.ordinal()] = 10;
        $EnumSwitchMapping$2[ExpertiseCategory.WATER_POLLUTION.ordinal()] = 11;
        $EnumSwitchMapping$2[ExpertiseCategory.ARCHITECTURAL_DRAWING.ordinal()] = 12;
        $EnumSwitchMapping$2[ExpertiseCategory.AQUIFERS.ordinal()] = 13;
        $EnumSwitchMapping$2[ExpertiseCategory.BUILDING_PLAN_COLLATING.ordinal()] = 14;
        $EnumSwitchMapping$2[ExpertiseCategory.BUILDING_CONTRACT_COLLATING.ordinal()] = 15;
        $EnumSwitchMapping$2[ExpertiseCategory.RIVERBED.ordinal()] = 16;
        $EnumSwitchMapping$2[ExpertiseCategory.AERIAL_IMAGERY.ordinal()] = 17;
    }
}
