package com.lorroza.android.tracker.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An <code>Event</code> for tracking.
 * <p/>
 * A Tracker Event consists of a name, an identifier, a timestamp, and data stored as a JSON
 * <code>String</code>.
 *
 * @deprecated Please see {@link com.lorroza.android.tracker2.Tracker}
 */
@SuppressWarnings("DeprecatedIsStillUsed")
@DatabaseTable
@Deprecated
public class Event {

    /**
     * Json object key for labeling the event as a legacy event
     *
     * @see Builder#isLegacyEvent
     */
    private static final String LEGACY_EVENT_KEY = "legacy";

    /**
     * The database assigns this on insert; it stays 0 on an event that has not been stored.
     */
    @DatabaseField(generatedId = true)
    private long id;

    /**
     * Not nullable; an event created by the Builder starts at 0 retries.
     */
    @DatabaseField(canBeNull = false)
    private int retryCount;

    @DatabaseField
    private String authToken = "";

    /**
     * Not nullable, so a name must be set on the Builder before the event is inserted.
     */
    @DatabaseField(canBeNull = false)
    private String name;

    @DatabaseField
    private String identifier;

    /**
     * Not nullable; the Builder defaults it to the time the Builder itself was created.
     */
    @DatabaseField(canBeNull = false)
    private Date timestamp;

    @DatabaseField
    private String dataJson;

    protected Event() {
        // Required for ORMLite object construction
    }

    /**
     * Only the Builder calls this, so retryCount and authToken keep their field defaults.
     */
    private Event(String name, String identifier, Date timestamp, String dataJson) {
        this.name = name;
        this.identifier = identifier;
        this.timestamp = timestamp;
        this.dataJson = dataJson;
    }

    /**
     * Returns the data that was stored as a <code>JSONObject</code> on this <code>Event</code>.
     *
     * @return Attached data parsed from the data <code>String</code>, or null if there is none.
     */
    public JSONObject getData() {
        // An event with no stored data yields null rather than an empty object.
        if (dataJson == null) {
            return null;
        }
        try {
            // A new object is parsed on every call, so changes made to it are never written back
            // to dataJson.
            return new JSONObject(dataJson);
        } catch (JSONException e) {
            // Malformed stored JSON surfaces as an unchecked exception instead of null.
            throw new RuntimeException(e);
        }
    }

    /**
     * Checks if the JSONObject for the data attached to this {@link Event} would
     * contain information to label it as a legacy event
     */
    public boolean isLegacyEvent() {
        final JSONObject data = getData();
        // False when there is no data, no legacy key, or a value that is not boolean true.
        return null != data && data.optBoolean(LEGACY_EVENT_KEY, false);
    }

    /**
     * Return's this event's unique identifier.
     *
     * @return The unique identifier.
     */
    public long getId() {
        return id;
    }

    /**
     * Returns the name of the event.
     *
     * @return The name of the event.
     */
    public String getName() {
        return name;
    }

    /**
     * Returns the identifier of the event.
     *
     * @return The identifier.
     */
    public String getIdentifier() {
        return identifier;
    }

    /**
     * Returns the timestamp of the event.
     *
     * @return The timestamp of the event.
     */
    public Date getTimestamp() {
        return timestamp;
    }

    /**
     * Returns the raw JSON data.
     *
     * @return The raw JSON data.
     */
    protected String getDataJson() {
        return dataJson;
    }

    /**
     * Returns the retry count.
     *
     * @return The retry count.
     */
    public int getRetryCount() {
        return retryCount;
    }

    /**
     * Sets the retry count.
     *
     * @param retryCount The retry count.
     */
    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    /**
     * Returns the event as a string.
     *
     * @return The event as a string.
     */
    @Override
    public String toString() {
        String className = getClass().getSimpleName();
        String string = className + "[ " + name + " for " + identifier + " at: " + timestamp + "] data: " + dataJson;
        return string;
    }

    /**
     * Builds <code>Event</code>s for the <code>Tracker</code>. Data attributes are added to the
     * event, then a call to <code>.build</code> builds the Event.
     *
     * @deprecated Please see {@link com.lorroza.android.tracker2.Tracker}
     */
    @SuppressWarnings({"unused", "deprecation"})
    @Deprecated
    public static class Builder implements EventBranchBuilder, EventAttributeBuilder, EventBuildBuilder {

        private JSONObject jsonObject;
        private String identifier;
        private Date timestamp;
        private String name;
        private boolean isLegacyEvent;

        /**
         * @deprecated Instead of using this to create {@link Builder}, use
         * {@link com.lorroza.android.tracker2.Tracker}'s sendEvent suite of events.
         */
        @Deprecated
        public Builder() {
            // Allows for the Events to keep their legacy flag if built via this constructor
            this(true);
        }

        /**
         * @param isLegacyEvent Whether built events are labeled as legacy events.
         */
        public Builder(boolean isLegacyEvent) {
            // The timestamp is taken when the builder is created, not when build is called;
            // timestamp(Date) overrides it.
            jsonObject = new JSONObject();
            timestamp = new Date();
            this.isLegacyEvent = isLegacyEvent;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder timestamp(Date timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        @Override
        public EventAttributeBuilder addAllAttributes(JSONObject jsonObject) throws JSONException {
            // Null or empty input adds nothing. putOpt skips null values, and incoming keys
            // overwrite keys already present.
            if (jsonObject != null && jsonObject.length() > 0) {
                Iterator<String> keys = jsonObject.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    this.jsonObject.putOpt(key, jsonObject.get(key));
                }
            }
            return this;
        }

        @Override
        public EventAttributeBuilder addEventAttribute(String key, Object value) throws JSONException {
            // A null key or value is dropped silently instead of raising. An existing key is
            // replaced.
            if (key != null && value != null) {
                jsonObject.put(key, value);
            }
            return this;
        }

        @Override
        public EventAttributeBuilder addSchema(String schema) throws JSONException {
            return addEventAttribute("custom_schema_name", schema);
        }

        @Override
        public EventAttributeBuilder addActor(String actor) throws JSONException {
            return addEventAttribute("actor", actor);
        }

        @Override
        public EventAttributeBuilder addAction(String action) throws JSONException {
            return addEventAttribute("action", action);
        }

        @Override
        public EventAttributeBuilder addObjectType(String objectId) throws JSONException {
            // The argument is stored under "object_type" whatever its parameter name says.
            return addEventAttribute("object_type", objectId);
        }

        @Override
        public Event build() throws JSONException {
            // For legacy events, indicate this as part of the data contents
            if (isLegacyEvent) {
                // Written after all attributes, so it replaces any "legacy" attribute added
                // earlier. The JSON object is shared across calls, so a second build still
                // contains it.
                jsonObject.put(LEGACY_EVENT_KEY, true);
            }
            // The data is serialized here, so attributes added after build do not reach the
            // returned event.
            return new Event(name, identifier, timestamp, jsonObject.toString());
        }
    }

    /**
     * Narrow view that exposes only addEventAttribute; its return type opens the full attribute
     * chain.
     */
    public interface EventBranchBuilder {

        /**
         * Sets a custom key/value pair to the data of the event.
         *
         * @param key   The data key.
         * @param value The data value.
         */
        EventAttributeBuilder addEventAttribute(String key, Object value) throws JSONException;

    }

    public interface EventAttributeBuilder {

        EventAttributeBuilder addEventAttribute(String key, Object value) throws JSONException;

        EventAttributeBuilder addSchema(String schemaName) throws JSONException;

        EventAttributeBuilder addActor(String ownerId) throws JSONException;

        EventAttributeBuilder addAction(String actionType) throws JSONException;

        EventAttributeBuilder addObjectType(String objectType) throws JSONException;

        EventAttributeBuilder addAllAttributes(JSONObject jsonObject) throws JSONException;

        Event build() throws JSONException;
    }

    /**
     * Narrow view that only allows build.
     */
    public interface EventBuildBuilder {
        Event build() throws JSONException;
    }

}
