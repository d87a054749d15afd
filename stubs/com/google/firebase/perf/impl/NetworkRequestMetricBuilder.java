// Stand-in for Firebase Performance Monitoring (not served by any registry): only the members this app calls.
package com.google.firebase.perf.impl;

import com.google.firebase.perf.transport.TransportManager;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** Collects the fields of one network request metric; {@link #build()} hands it to the transport. */
public final class NetworkRequestMetricBuilder {

    private final TransportManager transportManager;
    private final Map<String, Object> fields = new LinkedHashMap<>();

    private NetworkRequestMetricBuilder(TransportManager transportManager) {
        this.transportManager = transportManager;
    }

    public static NetworkRequestMetricBuilder builder(TransportManager transportManager) {
        return new NetworkRequestMetricBuilder(transportManager);
    }

    private NetworkRequestMetricBuilder set(String field, Object value) {
        fields.put(field, value);
        return this;
    }

    public NetworkRequestMetricBuilder setManualNetworkRequestMetric() {
        return set("manual", true);
    }

    public NetworkRequestMetricBuilder setUrl(String url) {
        return set("url", url);
    }

    public NetworkRequestMetricBuilder setHttpMethod(String method) {
        return set("httpMethod", method);
    }

    public NetworkRequestMetricBuilder setRequestStartTimeMicros(long micros) {
        return set("requestStartTimeMicros", micros);
    }

    public NetworkRequestMetricBuilder setTimeToRequestCompletedMicros(long micros) {
        return set("timeToRequestCompletedMicros", micros);
    }

    public NetworkRequestMetricBuilder setRequestPayloadBytes(long bytes) {
        return set("requestPayloadBytes", bytes);
    }

    public NetworkRequestMetricBuilder setUserAgent(String userAgent) {
        return set("userAgent", userAgent);
    }

    public NetworkRequestMetricBuilder setCustomAttributes(Map<String, String> attributes) {
        return set("customAttributes", new LinkedHashMap<>(attributes));
    }

    public NetworkRequestMetricBuilder setHttpResponseCode(int code) {
        return set("httpResponseCode", code);
    }

    public NetworkRequestMetricBuilder setResponsePayloadBytes(long bytes) {
        return set("responsePayloadBytes", bytes);
    }

    public NetworkRequestMetricBuilder setTimeToResponseInitiatedMicros(long micros) {
        return set("timeToResponseInitiatedMicros", micros);
    }

    public NetworkRequestMetricBuilder setTimeToResponseCompletedMicros(long micros) {
        return set("timeToResponseCompletedMicros", micros);
    }

    public NetworkRequestMetricBuilder setResponseContentType(String contentType) {
        return set("responseContentType", contentType);
    }

    public NetworkRequestMetricBuilder setNetworkClientErrorReason() {
        return set("networkClientErrorReason", "GENERIC_CLIENT_ERROR");
    }

    /**
     * In this stub, the metric is a read-only copy of the fields set so far, in the order they
     * were first set, and it is also what goes to the transport manager's in-memory list. The
     * Firebase builder instead produces a network request metric message.
     */
    public Map<String, Object> build() {
        Map<String, Object> metric = Collections.unmodifiableMap(new LinkedHashMap<>(fields));
        transportManager.log(metric);
        return metric;
    }
}
