/*
 * Gson deserializer for discount templates, chosen by the JSON "type" field. Fixed-amount and
 * percentage templates go back to Gson as their concrete classes. Free-shipping templates are
 * built by hand so each shipping option's fields can be read leniently. The top-level
 * isShippingOptionMissing flag is the default for any option lacking its own flag. Unknown
 * shipping type or service type names are logged and left null rather than failing the parse.
 */
package com.lorroza.android.commerce.external.api.discount;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.lorroza.android.commerce.external.api.model.discount.CommerceDiscountTemplate;
import com.lorroza.android.commerce.external.api.model.discount.CommerceDiscountTemplateType;
import com.lorroza.android.commerce.external.api.model.discount.CommerceFixedAmountDiscountTemplate;
import com.lorroza.android.commerce.external.api.model.discount.CommerceFreeShippingDiscountTemplate;
import com.lorroza.android.commerce.external.api.model.discount.CommercePercentageDiscountTemplate;
import com.lorroza.android.commerce.external.api.model.shipping.CommerceShippingOption;
import com.lorroza.android.commerce.external.api.shipping.ShippingOptionServiceType;
import com.lorroza.android.commerce.external.api.shipping.ShippingOptionType;
import com.lorroza.android.commons.util.Logger;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class TemplateDeserializer implements JsonDeserializer<CommerceDiscountTemplate> {

    private static final Logger LOG = new Logger(TemplateDeserializer.class);

    @Override
    public CommerceDiscountTemplate deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {

        // Requires a JSON object with a string "type"; if the field is absent, getAsString is
        // called on null and throws before the switch.
        CommerceDiscountTemplateType templateType = CommerceDiscountTemplateType.fromValue(
                (json.getAsJsonObject().get("type").getAsString()));

        switch (templateType) {
            case FIXED_AMOUNT:
                return context.deserialize(json, CommerceFixedAmountDiscountTemplate.class);
            case FREE_SHIPPING:
                return deserializeFreeShipping(json.getAsJsonObject());
            case PERCENTAGE:
                return context.deserialize(json, CommercePercentageDiscountTemplate.class);
            // Reached only for an enum constant with no case above; a new template type needs a
            // branch here.
            default:
                throw new IllegalArgumentException("Unknown template type, bailing out..: " + templateType.value());
        }
    }

    /**
     * The option list stays null when allShippingOptions is absent and becomes empty when the
     * array is empty.
     */
    private CommerceFreeShippingDiscountTemplate deserializeFreeShipping(JsonObject freeShippingObject) {
        // Defaults to false when absent; it is passed down as the fallback for each option's own
        // flag.
        boolean isShippingOptionMissing =  freeShippingObject.has("isShippingOptionMissing") ?
                freeShippingObject.getAsJsonPrimitive("isShippingOptionMissing").getAsBoolean() : false;

        List<CommerceShippingOption> shippingOptions = null;
        if (freeShippingObject.has("allShippingOptions")) {
            JsonArray jsonArray = freeShippingObject.getAsJsonArray("allShippingOptions");
            shippingOptions = new ArrayList<>(jsonArray.size());
            for (int i = 0; i < jsonArray.size(); i++) {
                // Each array element must be a JSON object; getAsJsonObject throws for any other
                // element.
                shippingOptions.add(deserializeShippingOption(jsonArray.get(i).getAsJsonObject(), isShippingOptionMissing));
            }
        }
        return new CommerceFreeShippingDiscountTemplate(shippingOptions);
    }

    /**
     * Reads each field only if present. isShippingOptionMissing falls back to the inherited flag,
     * isSelected to false, and the strings and enums to null. Example:
     * {"shippingOptionId":"a","isSelected":true} with the inherited flag true gives missing=true,
     * selected=true, id "a", name null and both enums null.
     */
    private CommerceShippingOption deserializeShippingOption(JsonObject jsonObject, boolean isShippingOptionMissing) {
        if(jsonObject != null) {
            final boolean isOptionMissing = jsonObject.has("isShippingOptionMissing") ?
                    jsonObject.get("isShippingOptionMissing").getAsBoolean() : isShippingOptionMissing;
            final boolean isSelected = jsonObject.has("isSelected")
                    ? jsonObject.get("isSelected").getAsBoolean() : false;
            final String shippingOptionId = jsonObject.has("shippingOptionId")
                    ? jsonObject.get("shippingOptionId").getAsString() : null;
            final String name = jsonObject.has("shippingOptionName")
                    ? jsonObject.get("shippingOptionName").getAsString() : null;

            ShippingOptionType shippingOptionType = null;
            if(jsonObject.has("type")) {
                String typeString = jsonObject.get("type").getAsString();
                // valueOf needs the exact constant name, case included. Any other string throws
                // IllegalArgumentException, which is logged so the option is still built with a
                // null type.
                try {
                    shippingOptionType = ShippingOptionType.valueOf(typeString);
                } catch (IllegalArgumentException e) {
                    LOG.error("Unexpected ShippingOptionType: "+ typeString, e);
                }
            }

            ShippingOptionServiceType shippingOptionServiceType = null;
            if (jsonObject.has("serviceType")) {
                String serviceTypeString = jsonObject.get("serviceType").getAsString();
                // Guarded like type above: an unknown service type name is logged and the service
                // type is left null.
                try {
                    shippingOptionServiceType = ShippingOptionServiceType.valueOf(serviceTypeString);
                } catch (IllegalArgumentException e) {
                    LOG.error("Unexpected ShippingOptionServiceType: "+ serviceTypeString, e);
                }
            }

            return new CommerceShippingOption(isOptionMissing, isSelected, shippingOptionId, name, shippingOptionType,
                    shippingOptionServiceType);
        }
        return null;
    }

}
