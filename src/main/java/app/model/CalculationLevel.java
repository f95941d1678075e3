/*
 * Declares three calculation levels; their declaration order fixes ordinal() at 0, 1 and 2.
 */
package app.model;

public enum CalculationLevel {
    FIRST_LEVEL, SECOND_LEVEL, THIRD_LEVEL
}
