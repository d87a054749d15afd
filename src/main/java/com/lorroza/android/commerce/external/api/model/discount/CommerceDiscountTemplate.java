package com.lorroza.android.commerce.external.api.model.discount;

import com.google.gson.annotations.JsonAdapter;
import com.lorroza.android.commerce.external.api.discount.TemplateDeserializer;

/**
 * Template of a discount, deserialized into the matching implementation by TemplateDeserializer
 */
@JsonAdapter(TemplateDeserializer.class)
public interface CommerceDiscountTemplate {
    /**
     * Each implementation returns one fixed constant that identifies its concrete class.
     */
    CommerceDiscountTemplateType getType();
}
