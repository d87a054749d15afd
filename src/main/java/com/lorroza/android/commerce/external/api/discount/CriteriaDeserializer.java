/*
 * Gson deserializer for the abstract discount-criteria type. It reads the "type" string from the
 * JSON object and maps it to CommerceDiscountCriteriaType. It then deserializes the same JSON
 * again as the matching concrete class through the context, so Gson fills that subclass's fields
 * in the usual way.
 */
package com.lorroza.android.commerce.external.api.discount;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.lorroza.android.commerce.external.api.model.discount.CommerceAnyOrderDiscountCriteria;
import com.lorroza.android.commerce.external.api.model.discount.CommerceCartTotalDiscountCriteria;
import com.lorroza.android.commerce.external.api.model.discount.CommerceCategoryDiscountCriteria;
import com.lorroza.android.commerce.external.api.model.discount.CommerceDiscountCriteria;
import com.lorroza.android.commerce.external.api.model.discount.CommerceDiscountCriteriaType;
import com.lorroza.android.commerce.external.api.model.discount.CommerceProductDiscountCriteria;

import java.lang.reflect.Type;

public class CriteriaDeserializer implements JsonDeserializer<CommerceDiscountCriteria> {

  @Override
  public CommerceDiscountCriteria deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
      throws JsonParseException {

    // The input must be a JSON object with a string "type" field; when the field is absent, get
    // returns null and the getAsString call throws.
    CommerceDiscountCriteriaType criteriaType = CommerceDiscountCriteriaType.fromValue(
        (json.getAsJsonObject().get("type").getAsString()));

    switch (criteriaType) {
      case ANY_ORDER:
        // Each branch names a concrete subclass, so Gson builds that class from the unchanged
        // JSON.
        return context.deserialize(json, CommerceAnyOrderDiscountCriteria.class);
      case CART_TOTAL:
        return context.deserialize(json, CommerceCartTotalDiscountCriteria.class);
      case CATEGORY:
        return context.deserialize(json, CommerceCategoryDiscountCriteria.class);
      case PRODUCT:
        return context.deserialize(json, CommerceProductDiscountCriteria.class);
      // Reached only for an enum constant with no case above; a new criteria type needs its own
      // case here.
      default:
        throw new IllegalArgumentException("Unknown criteria type, bailing out..: " + criteriaType.value());
    }
  }
}
