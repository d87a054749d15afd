package com.lorroza.android.squarespaceapi.inventory;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.lorroza.android.squarespaceapi.inventory.model.ProductType;
import com.lorroza.android.squarespaceapi.inventory.model.RemoteDigitalProduct;
import com.lorroza.android.squarespaceapi.inventory.model.RemoteGiftCard;
import com.lorroza.android.squarespaceapi.inventory.model.RemotePhysicalProduct;
import com.lorroza.android.squarespaceapi.inventory.model.RemoteProduct;
import com.lorroza.android.squarespaceapi.inventory.model.RemoteServiceProduct;

import java.lang.reflect.Type;

/**
 * Utility class to deserialize the given json product data to {@link RemoteProduct}.
 * Picks the concrete product class from the "productType" field.
 */
public class RemoteProductDeserializer implements JsonDeserializer<RemoteProduct> {
    @Override
    public RemoteProduct deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Gson's getAsJsonObject throws IllegalStateException when the payload is not a JSON
        // object, so arrays and primitives never reach the type switch.
        JsonObject asJsonObject = json.getAsJsonObject();
        // A missing, null or non-primitive productType yields null here, and the final else then
        // reads the payload as RemoteGiftCard.
        final ProductType productType = productTypeFromElement(asJsonObject.get("productType"));

        if (productType == ProductType.PHYSICAL) {
            // Each branch passes a concrete class, so Gson fills the public fields declared on
            // that class.
            return context.deserialize(json, RemotePhysicalProduct.class);

        } else if(productType == ProductType.SERVICE) {
            return context.deserialize(json, RemoteServiceProduct.class);

        } else if(productType == ProductType.DIGITAL) {
            return context.deserialize(json, RemoteDigitalProduct.class);

        } else if(productType == ProductType.GIFT_CARD){
            return context.deserialize(json, RemoteGiftCard.class);

        } else {
            // unknown or missing types fall back to RemoteGiftCard
            return context.deserialize(json, RemoteGiftCard.class);
        }
    }

    /**
     * @param jsonElement <code>Integer</code> -> product type as integer <code>String</code> -> product type as string
     * @return {@link ProductType} when given element is a string or number primitive </br> null otherwise
     */
    private ProductType productTypeFromElement(JsonElement jsonElement) {
        if (jsonElement != null && jsonElement.isJsonPrimitive()) {
            JsonPrimitive primitive = jsonElement.getAsJsonPrimitive();
            if(primitive.isString()) {
                return ProductType.fromName(primitive.getAsString());
            } else if (primitive.isNumber()) {
                // getAsInt drops any fraction, so a code of 1.9 is looked up as 1.
                return ProductType.fromCode(primitive.getAsInt());
            }
        }
        // Booleans, objects, arrays and JSON null all end here.
        return null;
    }
}
