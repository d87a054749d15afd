/*
 * Holds one event ready for transmission: a millisecond timestamp, an event name and a JSON
 * payload. toJSONObject builds the wire form. It lifts the optional custom schema name to the top
 * level and carries the whole payload as a string under "data". toString gives a multi-line view
 * for debugging.
 */
package com.lorroza.android.tracker.api;

import com.lorroza.android.commons.util.Logger;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class TrackingEvent {
    private static final Logger LOG = new Logger(TrackingEvent.class);

    private static final int JSON_INDENT_SPACES = 4; // for pretty printing
    private static final String KEY_SCHEMA = "custom_schema_name";
    private static final String KEY_DATA = "data";

    public final long t;
    public final String event;
    public final JSONObject data;

    public TrackingEvent(Date date, String event, JSONObject data) {
        // A null date falls back to the current time, so t always holds epoch milliseconds; for
        // example, a Date at the epoch gives 0.
        this.t = (date == null ? new Date() : date).getTime();
        this.event = event;
        this.data = data;
    }

    /**
     * Returns null when there is no payload or the payload lacks the schema key.
     */
    public String getCustomSchemaName() {
        if (data != null && data.has(KEY_SCHEMA)) {
            return data.optString(KEY_SCHEMA, null);
        }
        return null;
    }

    /**
     * Example: data {"custom_schema_name":"x","n":1} gives
     * {"custom_schema_name":"x","data":"{\"custom_schema_name\":\"x\",\"n\":1}"}, so the schema
     * name also stays inside the data string. Null data gives an empty object. The event name and
     * t are never written here.
     */
    public static JSONObject toJSONObject(TrackingEvent event) throws JSONException {
        JSONObject json = new JSONObject();
        // Flatten the data object.
        if (event.data != null) {
            if (event.data.has(KEY_SCHEMA)) {
                json.put(KEY_SCHEMA, event.data.get(KEY_SCHEMA));
            }
            json.put(KEY_DATA, event.data.toString());
        }
        return json;
    }

    @Override
    public String toString() {

        StringBuilder sb = new StringBuilder();
        sb.append("TrackingEvent{");

        try {
            sb.append("\n")
                    .append("t = ").append(t)
                    .append("\n")
                    .append("event = ").append(event)
                    .append("\n")
                    .append("schema = ").append(getCustomSchemaName())
                    .append("\n")
                    .append("data = ").append((data != null) ? data.toString(JSON_INDENT_SPACES) : "null")
                    .append("\n");
        } catch (JSONException je) {
            // If pretty printing fails, the text built so far is kept and the closing brace is
            // still appended.
            LOG.error("Error converting to pretty printed string", je);
        }

        sb.append("}");
        return sb.toString();
    }

}
