/*
 * Turns the rank object of one metric into a map from division to its ranked items. Keys are
 * matched to divisions through CommerceRankDivision.fromKey, and each array element becomes a
 * CommerceRankItem in array order, so the server's ranking order is kept.
 */
package com.lorroza.android.analytics.external;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.lorroza.android.analytics.model.commerce.CommerceRankDivision;
import com.lorroza.android.analytics.model.commerce.CommerceRankItem;
import com.lorroza.android.analytics.model.commerce.CommerceRankList;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds a CommerceRankList from an object keyed by division ("products", "devices"), each an
 * array of {"label", "value"} entries. Unknown divisions are skipped.
 */
public class CommerceRankListDeserializer implements JsonDeserializer<CommerceRankList> {

    @Override public CommerceRankList deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        JsonObject object = json.getAsJsonObject();
        Map<CommerceRankDivision, List<CommerceRankItem>> rankings = new HashMap<>();
        for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
            CommerceRankDivision division = CommerceRankDivision.Companion.fromKey(entry.getKey());
            // A value that is not an array, such as null or an object, is skipped just like an
            // unknown key, so getRanking returns an empty list for that division.
            if (division == null || !entry.getValue().isJsonArray()) {
                continue;
            }
            List<CommerceRankItem> items = new ArrayList<>();
            for (JsonElement element : entry.getValue().getAsJsonArray()) {
                // E.g. {"label": "Mug", "value": 12} becomes CommerceRankItem("Mug", 12); each
                // element must be an object that has both fields.
                JsonObject item = element.getAsJsonObject();
                items.add(new CommerceRankItem(item.get("label").getAsString(), item.get("value").getAsNumber()));
            }
            // JSON object keys are unique, so each division is put only once.
            rankings.put(division, items);
        }
        return new CommerceRankList(rankings);
    }
}
