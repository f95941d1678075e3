/*
 * Builds three fixed lookup tables, once when the class is first loaded, each turning a
 * ServiceType ordinal into a case number for a different switch statement.
 */
package com.ixvozo.calculations.ui.fragments;

import app.inheritance.ServiceType;

/**
 * Three independent ordinal-to-label tables for ServiceType. Each array holds 0 for
 * constants it does not list, so those take the default branch of the matching switch.
 */
public final class CategorySwitchMap {
    /**
     * Numbers ten service types 1 to 10 in one order.
     */
    public static final int[] $EnumSwitchMapping$0;
    /**
     * Holds the same ten types as the first table in a different order. For example, PRICING is 7
     * in the first table but 1 here.
     */
    public static final int[] $EnumSwitchMapping$1;
    /**
     * Covers seventeen types, numbered 1 to 17. Only HANDWRITING_RECOGNITION also appears in the
     * other two tables.
     */
    public static final int[] $EnumSwitchMapping$2;

    static {
        // Sizing by values().length gives one slot per constant, so indexing by any ordinal stays
        // in bounds.
        int[] iArr = new int[ServiceType.values().length];
        $EnumSwitchMapping$0 = iArr;
        iArr[ServiceType.RENT_COST.ordinal()] = 1;
        $EnumSwitchMapping$0[ServiceType.TENURE_WAGE.ordinal()] = 2;
        $EnumSwitchMapping$0[ServiceType.MAPPING.ordinal()] = 3;
        $EnumSwitchMapping$0[ServiceType.WATER.ordinal()] = 4;
        $EnumSwitchMapping$0[ServiceType.DAMAGE.ordinal()] = 5;
        $EnumSwitchMapping$0[ServiceType.EMPLOYER_EMPLOYEE_DISCORD.ordinal()] = 6;
        $EnumSwitchMapping$0[ServiceType.PRICING.ordinal()] = 7;
        $EnumSwitchMapping$0[ServiceType.ACCOUNTING.ordinal()] = 8;
        $EnumSwitchMapping$0[ServiceType.HANDWRITING_RECOGNITION.ordinal()] = 9;
        $EnumSwitchMapping$0[ServiceType.CONTRACT_BREACH.ordinal()] = 10;
        int[] iArr2 = new int[ServiceType.values().length];
        $EnumSwitchMapping$1 = iArr2;
        iArr2[ServiceType.PRICING.ordinal()] = 1;
        $EnumSwitchMapping$1[ServiceType.WATER.ordinal()] = 2;
        $EnumSwitchMapping$1[ServiceType.ACCOUNTING.ordinal()] = 3;
        $EnumSwitchMapping$1[ServiceType.DAMAGE.ordinal()] = 4;
        $EnumSwitchMapping$1[ServiceType.CONTRACT_BREACH.ordinal()] = 5;
        $EnumSwitchMapping$1[ServiceType.RENT_COST.ordinal()] = 6;
        $EnumSwitchMapping$1[ServiceType.TENURE_WAGE.ordinal()] = 7;
        $EnumSwitchMapping$1[ServiceType.MAPPING.ordinal()] = 8;
        $EnumSwitchMapping$1[ServiceType.HANDWRITING_RECOGNITION.ordinal()] = 9;
        $EnumSwitchMapping$1[ServiceType.EMPLOYER_EMPLOYEE_DISCORD.ordinal()] = 10;
        int[] iArr3 = new int[ServiceType.values().length];
        $EnumSwitchMapping$2 = iArr3;
        // HANDWRITING_RECOGNITION takes label 1 here but 9 in both other tables, so the three
        // tables cannot be swapped for one another.
        iArr3[ServiceType.HANDWRITING_RECOGNITION.ordinal()] = 1;
        $EnumSwitchMapping$2[ServiceType.STATISTICS.ordinal()] = 2;
        $EnumSwitchMapping$2[ServiceType.INSURANCE.ordinal()] = 3;
        $EnumSwitchMapping$2[ServiceType.DOCUMENTATION.ordinal()] = 4;
        $EnumSwitchMapping$2[ServiceType.ALIMONY.ordinal()] = 5;
        $EnumSwitchMapping$2[ServiceType.MEDICAL.ordinal()] = 6;
        $EnumSwitchMapping$2[ServiceType.TRADE.ordinal()] = 7;
        $EnumSwitchMapping$2[ServiceType.SEWAGE.ordinal()] = 8;
        $EnumSwitchMapping$2[ServiceType.VEHICLE.ordinal()] = 9;
        $EnumSwitchMapping$2[ServiceType.WELL_DRILLING.ordinal()] = 10;
        $EnumSwitchMapping$2[ServiceType.WATER_POLLUTION.ordinal()] = 11;
        $EnumSwitchMapping$2[ServiceType.ARCHITECTURAL_DRAWING.ordinal()] = 12;
        $EnumSwitchMapping$2[ServiceType.AQUIFERS.ordinal()] = 13;
        $EnumSwitchMapping$2[ServiceType.BUILDING_PLAN_COLLATING.ordinal()] = 14;
        $EnumSwitchMapping$2[ServiceType.BUILDING_CONTRACT_COLLATING.ordinal()] = 15;
        $EnumSwitchMapping$2[ServiceType.RIVERBED.ordinal()] = 16;
        $EnumSwitchMapping$2[ServiceType.AERIAL_IMAGERY.ordinal()] = 17;
    }
}
