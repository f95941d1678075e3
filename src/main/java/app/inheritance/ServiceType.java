package app.inheritance;

/**
 * Expert (assessment) service types, in the order of content_assessment_type. The types before
 * STATISTICS take an amount; HANDWRITING_RECOGNITION is ordinal 7 and the types from STATISTICS on
 * have fixed cost ranges keyed by ordinal.
 */
public enum ServiceType {
    PRICING,
    ACCOUNTING,
    DAMAGE,
    CONTRACT_BREACH,
    RENT_COST,
    TENURE_WAGE,
    MAPPING,
    HANDWRITING_RECOGNITION,
    WATER,
    EMPLOYER_EMPLOYEE_DISCORD,
    STATISTICS,
    INSURANCE,
    DOCUMENTATION,
    ALIMONY,
    MEDICAL,
    TRADE,
    SEWAGE,
    VEHICLE,
    WELL_DRILLING,
    WATER_POLLUTION,
    ARCHITECTURAL_DRAWING,
    AQUIFERS,
    BUILDING_PLAN_COLLATING,
    BUILDING_CONTRACT_COLLATING,
    RIVERBED,
    AERIAL_IMAGERY
}
