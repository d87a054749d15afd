package com.lorroza.android.squarespaceapi.inventory.unit;

import com.lorroza.android.squarespaceapi.inventory.model.MeasurementStandard;

/**
 * Units of a product's shipping weight, as named in the API.
 */
public enum WeightUnit {
    KILOGRAM(MeasurementStandard.METRIC, 1f),
    POUND(MeasurementStandard.IMPERIAL, 0.45359237f);

    private final MeasurementStandard measurementStandard;
    private final float kilograms;

    WeightUnit(MeasurementStandard measurementStandard, float kilograms) {
        this.measurementStandard = measurementStandard;
        this.kilograms = kilograms;
    }

    public MeasurementStandard getMeasurementStandard() {
        return measurementStandard;
    }

    /**
     * @return the conversion of a value in this unit into the target unit
     */
    public Converter to(final WeightUnit target) {
        return value -> value * kilograms / target.kilograms;
    }

    public interface Converter {
        float convert(float value);
    }
}
