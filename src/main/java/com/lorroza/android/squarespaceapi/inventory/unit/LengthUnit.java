package com.lorroza.android.squarespaceapi.inventory.unit;

import com.lorroza.android.squarespaceapi.inventory.model.MeasurementStandard;

/**
 * Units of a product's shipping size, as named in the API.
 */
public enum LengthUnit {
    CENTIMETER(MeasurementStandard.METRIC),
    INCH(MeasurementStandard.IMPERIAL);

    private final MeasurementStandard measurementStandard;

    LengthUnit(MeasurementStandard measurementStandard) {
        this.measurementStandard = measurementStandard;
    }

    public MeasurementStandard getMeasurementStandard() {
        return measurementStandard;
    }
}
