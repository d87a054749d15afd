/*
 * Lets Gson turn a product JSON object into the RemoteProduct subtype that matches its productType
 * field. That field may be a name string or a numeric code, and the chosen class is then
 * deserialized through the same context.
 */
package com.lorroza.android.products.api

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.lorroza.android.products.model.DigitalRemoteProduct
import com.lorroza.android.products.model.GiftCardRemoteProduct
import com.lorroza.android.products.model.PhysicalRemoteProduct
import com.lorroza.android.products.model.ServiceRemoteProduct
import com.lorroza.android.squarespaceapi.inventory.model.ProductType
import com.lorroza.android.squarespaceapi.inventory.model.RemoteGiftCard
import com.lorroza.android.squarespaceapi.inventory.model.RemoteProduct
import java.lang.reflect.Type

class RemoteProductJsonDeserializer : JsonDeserializer<RemoteProduct> {

  @Throws(JsonParseException::class)
  override fun deserialize(
    productObject: JsonElement,
    typeOfT: Type,
    context: JsonDeserializationContext
  ): RemoteProduct {

    // A missing key, JSON null, object or array gives a null type here, so it goes to the else
    // branch.
    return when (productTypeFromElement(productObject.asJsonObject["productType"])) {
      ProductType.PHYSICAL -> context.deserialize(productObject, PhysicalRemoteProduct::class.java)
      ProductType.SERVICE -> context.deserialize(productObject, ServiceRemoteProduct::class.java)
      ProductType.DIGITAL -> context.deserialize(productObject, DigitalRemoteProduct::class.java)
      ProductType.GIFT_CARD -> context.deserialize(productObject, GiftCardRemoteProduct::class.java)
      // Unknown or missing product type falls back to a gift card
      else -> context.deserialize(productObject, RemoteGiftCard::class.java)
    }
  }

  /**
   * Booleans and non-primitive elements yield null, as does a missing element through the safe
   * calls.
   */
  private fun productTypeFromElement(element: JsonElement?): ProductType? {
    return element
      ?.takeIf {
        it.isJsonPrimitive
      }?.asJsonPrimitive
      ?.let {
        when {
          it.isString -> ProductType.fromName(it.asString)
          // asInt truncates a fractional value, so 2.7 is looked up as code 2.
          it.isNumber -> ProductType.fromCode(it.asInt)
          else -> null
        }
      }
  }
}
