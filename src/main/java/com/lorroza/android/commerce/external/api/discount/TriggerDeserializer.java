/*
 * Turns a JSON discount trigger into one of two concrete classes. It reads the object's "type"
 * string and maps it to a CommerceDiscountTriggerType. It then passes the same element back to
 * Gson's context so that the chosen class, auto or coupon, is bound by ordinary deserialization.
 */
package com.lorroza.android.commerce.external.api.discount;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.lorroza.android.commerce.external.api.model.discount.CommerceAutoDiscountTrigger;
import com.lorroza.android.commerce.external.api.model.discount.CommerceCouponDiscountTrigger;
import com.lorroza.android.commerce.external.api.model.discount.CommerceDiscountTrigger;
import com.lorroza.android.commerce.external.api.model.discount.CommerceDiscountTriggerType;

import java.lang.reflect.Type;

public class TriggerDeserializer implements JsonDeserializer<CommerceDiscountTrigger> {

  @Override
  public CommerceDiscountTrigger deserialize(JsonElement triggerObject, Type typeOfT,
      JsonDeserializationContext context) throws JsonParseException {
    // The element must be a JSON object with a "type" member. Gson's getAsJsonObject throws
    // IllegalStateException for a non-object, and a missing "type" gives null, so getAsString
    // fails before fromValue runs.
    CommerceDiscountTriggerType type = CommerceDiscountTriggerType.fromValue(
        triggerObject.getAsJsonObject().get("type")
            .getAsString());
    switch (type) {
      case AUTO:
        return context.deserialize(triggerObject, CommerceAutoDiscountTrigger.class);
      case CODE:
        return context.deserialize(triggerObject, CommerceCouponDiscountTrigger.class);
      default:
        // Any other enum constant ends here with an IllegalArgumentException carrying the raw type
        // value, not a JsonParseException.
        throw new IllegalArgumentException("Unknown trigger type, bailing out..: " + type.value());
    }
  }
}
