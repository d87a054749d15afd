/*
 * Turns the raw shipping options body into CommerceShippingOption objects. parseShippingOptions
 * reads the whole body as one JSON array and converts each element with parseShippingOption. A
 * body that is not a JSON array, or any element that is not an object, is logged and rethrown as
 * RuntimeException, so the caller gets no partial list. Within an element, fields use org.json's
 * opt accessors. A missing isSelected reads as false, and a missing string reads as empty, which
 * the code maps to null for type and serviceType.
 */
package com.lorroza.android.commerce.external.api.shipping;

import android.text.TextUtils;

import com.lorroza.android.commerce.external.api.model.shipping.CommerceShippingOption;
import com.lorroza.android.commons.util.Logger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShippingResponseParser {
    private static final Logger LOG = new Logger(ShippingResponseParser.class);

    public static List<CommerceShippingOption> parseShippingOptions(ResponseBody body) {
        final JSONArray json;
        try {
            // body.string() reads and consumes the whole response body. The body cannot be read a
            // second time.
            json = new JSONArray(body.string());
        } catch (JSONException | IOException e) {
            LOG.error("Could not parse response!", e);
            throw new RuntimeException(e.getMessage(), e);
        }

        final List<CommerceShippingOption> shippingOptions = new ArrayList<>();
        // Elements keep the server's order. One bad element at index i aborts the whole loop.
        for (int i = 0; i < json.length(); i++) {
            try {
                shippingOptions.add(parseShippingOption(json.getJSONObject(i)));
            } catch (JSONException e) {
                LOG.error("Could not parse response!", e);
                throw new RuntimeException(e.getMessage(), e);
            }
        }
        return shippingOptions;
    }

    private static CommerceShippingOption parseShippingOption(JSONObject jsonShippingOption) throws JSONException {
        boolean isSelected = jsonShippingOption.optBoolean("isSelected");
        String shippingOptionId = jsonShippingOption.optString("shippingOptionId");
        String shippingOptionName = jsonShippingOption.optString("shippingOptionName");

        String typeString = jsonShippingOption.optString("type");
        // An unknown non-empty type such as "PICKUP" makes valueOf throw IllegalArgumentException.
        // It is not a JSONException, so nothing here catches it, and it propagates out of
        // parseShippingOptions.
        ShippingOptionType type = !TextUtils.isEmpty(typeString) ? ShippingOptionType.valueOf(typeString) : null;

        String serviceTypeString = jsonShippingOption.optString("serviceType");
        ShippingOptionServiceType serviceType = null;
        if (!TextUtils.isEmpty(serviceTypeString)) {
            // An unknown service type name is logged and the service type is left null.
            try {
                serviceType = ShippingOptionServiceType.valueOf(serviceTypeString);
            } catch (IllegalArgumentException e) {
                LOG.error("Unexpected ShippingOptionServiceType: " + serviceTypeString, e);
            }
        }

        // isMissing is always false for options read from the response.
        return new CommerceShippingOption(false, isSelected, shippingOptionId, shippingOptionName, type, serviceType);
    }
}
