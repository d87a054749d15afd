package com.lorroza.android.commerce.external.api.model.discount;

import com.google.gson.annotations.JsonAdapter;
import com.lorroza.android.commerce.external.api.discount.TriggerDeserializer;

/**
 * Trigger of a discount, deserialized into the matching implementation by TriggerDeserializer
 */
@JsonAdapter(TriggerDeserializer.class)
public interface CommerceDiscountTrigger {
    /**
     * Each implementation returns one fixed constant that identifies its concrete class.
     */
    CommerceDiscountTriggerType getType();
}
