package com.lorroza.android.commerce.external.api.model.discount;

import com.google.gson.annotations.JsonAdapter;
import com.lorroza.android.commerce.external.api.discount.CriteriaDeserializer;

/**
 * Criteria of a discount, deserialized into the matching implementation by CriteriaDeserializer
 */
@JsonAdapter(CriteriaDeserializer.class)
public interface CommerceDiscountCriteria {
    /**
     * Each implementation returns one fixed constant that identifies its concrete class.
     */
    CommerceDiscountCriteriaType getType();
}
