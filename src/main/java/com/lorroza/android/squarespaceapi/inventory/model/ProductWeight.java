/*
 * Holds a weight value and its unit, checks both when the object is built, and never changes them
 * afterwards. Conversion and normalization return new instances, or this same instance when the
 * unit already matches. Normalization picks kilograms for a metric unit and pounds for anything
 * else.
 */
package com.lorroza.android.squarespaceapi.inventory.model;

import com.lorroza.android.squarespaceapi.inventory.unit.WeightUnit;

/**
 * A non-negative weight value together with its unit.
 */
public class ProductWeight implements Comparable<ProductWeight> {

    private final float value;
    private final WeightUnit unit;

    public ProductWeight(float value, WeightUnit unit) {
        if (value < 0) {
            throw new IllegalArgumentException("Weight value can not be negative: " + value);
        }

        if (unit == null) {
            throw new IllegalArgumentException("Weight unit must not be null");
        }

        this.value = value;
        this.unit = unit;
    }

    public float getValue() {
        return value;
    }

    public WeightUnit getUnit() {
        return unit;
    }

    /**
     * Every instance has the same hash, so equal objects share a hash, but all weights fall into
     * one hash bucket.
     */
    @Override
    public int hashCode() {
        // constant hash, consistent with equals
        return 42;
    }

    public ProductWeight convert(WeightUnit targetUnit) {
        // Returns this instance, which skips both the conversion and the allocation.
        if (this.getUnit() == targetUnit) return this;
        float val = getUnit().to(targetUnit).convert(getValue());
        return new ProductWeight(val, targetUnit);
    }

    public ProductWeight normalize() {
        MeasurementStandard standard = this.getUnit().getMeasurementStandard();
        WeightUnit normalized = normalizedUnitFor(standard);
        return this.convert(normalized);
    }

    @Override
    public String toString() {
        return this.getValue()+" "+this.getUnit();
    }

    @Override
    public boolean equals(Object other) {
        // Needs the same unit and the exact same float value, so a weight and its converted copy
        // in another unit are not equal.
        return (other instanceof ProductWeight) &&
                ((ProductWeight)other).unit == this.unit &&
                ((ProductWeight)other).value == this.value;
    }

    @Override
    public int compareTo(ProductWeight another) {
        // Converts the other weight into this weight's unit before comparing, so another must not
        // be null.
        return Float.compare(this.value, another.convert(this.unit).value);
    }

    public static WeightUnit normalizedUnitFor(MeasurementStandard standard) {
        return standard == MeasurementStandard.METRIC ?
                WeightUnit.KILOGRAM :
                WeightUnit.POUND;
    }

}
