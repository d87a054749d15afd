/*
 * Turns the overview's "top" object into a map from AggregationMetric to its rank list. Each known
 * metric's value goes back to the deserialization context, so the adapter registered there for
 * CommerceRankList parses the divisions.
 */
package com.lorroza.android.analytics.external;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.lorroza.android.analytics.business.AggregationMetric;
import com.lorroza.android.analytics.model.commerce.CommerceRankList;
import com.lorroza.android.analytics.model.commerce.CommerceTops;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * Builds CommerceTops from an object keyed by metric name ("VISITS", "REVENUE", ...), each value
 * a rank list by division. Unknown metric names are skipped.
 */
public class CommerceTopsDeserializer implements JsonDeserializer<CommerceTops> {

    @Override public CommerceTops deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        JsonObject object = json.getAsJsonObject();
        Map<AggregationMetric, CommerceRankList> ranks = new HashMap<>();
        for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
            AggregationMetric metric;
            try {
                // This is the enum's built-in lookup by constant name, not the companion's lookup
                // by numeric id, so "REVENUE" matches, while "revenue" or "1" throws and that
                // entry is skipped.
                metric = AggregationMetric.valueOf(entry.getKey());
            } catch (IllegalArgumentException e) {
                continue;
            }
            ranks.put(metric, context.deserialize(entry.getValue(), CommerceRankList.class));
        }
        return new CommerceTops(ranks);
    }
}
