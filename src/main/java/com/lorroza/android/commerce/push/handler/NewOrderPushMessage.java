package com.lorroza.android.commerce.push.handler;

import com.lorroza.android.push.PushMessage;

/**
 * Typed view over a new-order push payload; each getter reads the raw data entry as a String, so
 * a non-String value throws ClassCastException.
 */
public class NewOrderPushMessage {
    private final PushMessage pushMessage;

    public NewOrderPushMessage(PushMessage pushMessage) {
        this.pushMessage = pushMessage;
    }

    public String getWebsiteId() {
        return pushMessage.getData().get("websiteId");
    }

    public String getOrderId() {
        return pushMessage.getData().get("orderId");
    }

    public String getDescription() {
        return pushMessage.getData().get("description");
    }

    public String getTitle() {
        return pushMessage.getData().get("notification-title");
    }
}
