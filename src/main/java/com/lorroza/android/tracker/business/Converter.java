/*
 * Maps stored Event records to TrackingEvent objects field by field (timestamp, name, data),
 * keeping list order.
 */
package com.lorroza.android.tracker.business;

import com.lorroza.android.tracker.api.TrackingEvent;
import com.lorroza.android.tracker.model.Event;

import java.util.ArrayList;
import java.util.List;

public class Converter {

    private Converter() {
    }

    /**
     * Returns a new list of the same size; an empty input gives an empty list, and a null input
     * throws NullPointerException.
     */
    public static List<TrackingEvent> toTrackingEvents(List<Event> userEvents) {
        List<TrackingEvent> trackingEvents = new ArrayList<>();
        for (Event userEvent : userEvents) {
            trackingEvents.add(toTrackingEvent(userEvent));
        }
        return trackingEvents;
    }

    /**
     * A null timestamp on the Event becomes the current time in TrackingEvent's constructor.
     */
    static TrackingEvent toTrackingEvent(Event userEvent) {
        return new TrackingEvent(
                userEvent.getTimestamp(),
                userEvent.getName(),
                userEvent.getData()
        );
    }
}
