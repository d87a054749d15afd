package com.lorroza.android.commerce.external.api.discount;

import com.lorroza.android.commons.util.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the body of a rejected discount create or update. The server lists the reasons as error
 * codes, such as PROMO_CODE_ALREADY_EXISTS, in the "validationErrors" array.
 */
public class DiscountResponseParser {
    private static final Logger LOG = new Logger(DiscountResponseParser.class);

    private static final String VALIDATION_ERRORS = "validationErrors";

    private DiscountResponseParser() {
    }

    /**
     * The codes in body order. A body that is not such a JSON object gives an empty list.
     */
    public static List<String> parseDiscountUpdateErrorResponse(String response) {
        List<String> errors = new ArrayList<>();
        try {
            JSONArray codes = new JSONObject(response).optJSONArray(VALIDATION_ERRORS);
            if (codes != null) {
                for (int i = 0; i < codes.length(); i++) {
                    errors.add(codes.getString(i));
                }
            }
        } catch (JSONException e) {
            LOG.error("Could not parse discount error response", e);
        }
        return errors;
    }
}
