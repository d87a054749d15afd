/*
 * Builds TrafficSources from one JSON object: the per-channel list and an overall set of metric
 * values. The channel list is deserialized from the same object through the context, while the
 * totals come from an optional "totals" object. Totals with commerce data are merged with their
 * visits count and deserialized, totals without it get zeros plus visits, and no totals leaves a
 * default-constructed instance.
 */
package com.lorroza.android.analytics.external;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.lorroza.android.analytics.model.trafficsources.TrafficChannels;
import com.lorroza.android.analytics.model.trafficsources.TrafficSources;
import com.lorroza.android.analytics.model.trafficsources.TrafficSourcesMetricValues;

import java.lang.reflect.Type;
import java.math.BigDecimal;

public class TrafficSourcesDeserializer implements JsonDeserializer<TrafficSources> {

    @Override public TrafficSources deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        JsonObject object = json.getAsJsonObject();

        // The whole object goes to the context, so whatever adapter the Gson instance has for
        // TrafficChannels reads the channel data from it.
        TrafficChannels trafficChannels = context.deserialize(object, TrafficChannels.class);
        // Kept as the result when the JSON has no "totals" key at all.
        TrafficSourcesMetricValues trafficSourcesMetricValues = new TrafficSourcesMetricValues();
        if (object.has("totals")) {
            JsonObject total = object.getAsJsonObject("totals");
            if (total.has("commerce") && total.get("commerce") != JsonNull.INSTANCE) {
                JsonObject commerceObject = total.getAsJsonObject("commerce");
                // Adds "visits" into the commerce object of the incoming JSON so one deserialize
                // call yields all totals fields.
                commerceObject.add("visits", total.get("visits")); // copy visits into the commerce object
                trafficSourcesMetricValues = context.deserialize(commerceObject, TrafficSourcesMetricValues.class);
            } else {
                // Totals without commerce become zeros plus visits; "totals": {"visits": 7} gives
                // ZERO, 0, 0, 0, 0 and 7. A missing "visits" makes getAsInt fail.
                trafficSourcesMetricValues = new TrafficSourcesMetricValues(BigDecimal.ZERO, 0F, 0F, 0F, 0, total.get("visits").getAsInt());
            }
        }

        return new TrafficSources(trafficChannels, trafficSourcesMetricValues);
    }

}
