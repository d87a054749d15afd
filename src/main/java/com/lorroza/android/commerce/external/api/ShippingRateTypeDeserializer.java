package com.lorroza.android.commerce.external.api;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.lorroza.android.commerce.external.api.model.shipping.ShippingRateType;

import java.lang.reflect.Type;

/**
 * The API sends a rate type as its numeric code. A code this app does not know reads as null
 * rather than failing the whole order.
 */
public class ShippingRateTypeDeserializer implements JsonDeserializer<ShippingRateType> {

  @Override
  public ShippingRateType deserialize(JsonElement json, Type typeOfT,
      JsonDeserializationContext context) throws JsonParseException {
    if (json == null || json.isJsonNull()) {
      return null;
    }
    return ShippingRateType.Companion.fromCodeOrNull(json.getAsInt());
  }
}
