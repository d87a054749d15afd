package com.lorroza.android.commerce.external.api.model.features;

/**
 * Model of ApiFeature object
 */
public class ApiFeature {
    public String feature;
    /**
     * Primitive int, so an absent limit reads as 0.
     */
    public int limit;
}
