/*
 * Turns a JSON object holding a "sources" array into a TrafficChannels list, one
 * TrafficChannelValues per element with its name, key and metric values. When a source carries a
 * non-null "commerce" object, the source's "visits" is copied into it and the whole object is
 * deserialized as TrafficSourcesMetricValues through the context. Otherwise the metrics are built
 * directly with zeros and only visits filled in.
 */
package com.lorroza.android.analytics.external;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.lorroza.android.analytics.model.trafficsources.TrafficChannelValues;
import com.lorroza.android.analytics.model.trafficsources.TrafficChannels;
import com.lorroza.android.analytics.model.trafficsources.TrafficSourcesMetricValues;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class TrafficChannelsDeserializer implements JsonDeserializer<TrafficChannels> {

    @Override public TrafficChannels deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        JsonObject object = json.getAsJsonObject();
        // getAsJsonArray returns null when "sources" is absent, and the loop below then throws
        // NullPointerException.
        JsonArray sources = object.getAsJsonArray("sources");

        List<TrafficChannelValues> channelValues = new ArrayList<>();

        for (JsonElement source : sources) {
            JsonObject sourceJsonObject = source.getAsJsonObject();
            // A source lacking "name" or "key" makes get return null and getAsString throw
            // NullPointerException.
            String name = sourceJsonObject.get("name").getAsString();
            String key = sourceJsonObject.get("key").getAsString();
            TrafficSourcesMetricValues trafficSourcesMetricValues;
            // A missing key and an explicit JSON null both take the zero-metrics branch.
            if (sourceJsonObject.has("commerce") && sourceJsonObject.get("commerce") != JsonNull.INSTANCE) {
                JsonObject commerceObject = sourceJsonObject.get("commerce").getAsJsonObject();
                // This mutates the incoming tree: the commerce object gains a "visits" entry so
                // that one deserialize call fills every field, visits included.
                commerceObject.add("visits", sourceJsonObject.get("visits")); // copy visits into the commerce object
                trafficSourcesMetricValues = context.deserialize(commerceObject, TrafficSourcesMetricValues.class);
            } else {
                // Without commerce data each other metric is zero; a source with "visits": 42 and
                // no commerce becomes ZERO, 0, 0, 0, 0 and 42. "visits" must be present here or
                // getAsInt fails.
                trafficSourcesMetricValues = new TrafficSourcesMetricValues(BigDecimal.ZERO, 0F, 0F, 0F, 0, sourceJsonObject.get("visits").getAsInt());
            }
            channelValues.add(new TrafficChannelValues(name, key, trafficSourcesMetricValues));
        }
        return new TrafficChannels(channelValues);
    }

}
