package com.lorroza.android.commerce.push.handler;

import com.lorroza.android.push.PushMessage;

/**
 * Typed view over a new-order push payload; each getter casts the raw data entry, so a non-String
 * value throws ClassCastException.
 */
public class NewOrderPushMessage {
    private final PushMessage pushMessage;

    public NewOrderPushMessage(PushMessage pushMessage) {
        this.pushMessage = pushMessage;
    }

    public String getWebsiteId() {
        return (String)pushMessage.getData().get("websiteId");
    }

    public String getOrderId() {
        return (String)pushMessage.getData().get("orderId");
    }

    public String getDescription() {
        return (String)pushMessage.getData().get("description");
    }

    public String getTitle() {
        return (String)pushMessage.getData().get("notification-title");
    }
}
