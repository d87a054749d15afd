/*
 * Maps the two measurement systems to the integer codes 1 and 2 and back, and the code also serves
 * as the text form.
 */
package com.lorroza.android.squarespaceapi.inventory.model;

/**
 * Support for specific measurement standards
 */
public enum MeasurementStandard {

    IMPERIAL(1),
    METRIC(2);

    private final Integer value;

    MeasurementStandard(int value) {
        this.value = value;
    }

    public Integer value() {
        return value;
    }

    @Override
    public String toString() {
        // Prints the code, so METRIC becomes "2" rather than the constant name.
        return value.toString();
    }

    /**
     * Overloads the enum's built-in valueOf(String) with a lookup by code.
     */
    public static MeasurementStandard valueOf(int value) {
        switch(value) {
            case 1: return IMPERIAL;
            case 2: return METRIC;
            default:
                throw new IllegalArgumentException("Unknown measurement value");
        }
    }
}
