package com.lorroza.android.squarespaceapp.push;

import com.lorroza.android.commerce.push.handler.ProductStockMessage;
import com.lorroza.android.push.PushMessage;

/**
 * Every getter reads the push payload at call time and returns the value as a String. A value of
 * another type throws ClassCastException, and a null value comes back as null.
 */
public class LowProductStockPushMessage implements ProductStockMessage {

    private final PushMessage pushMessage;

    LowProductStockPushMessage(PushMessage pushMessage) {
        this.pushMessage = pushMessage;
    }

    @Override
    public String getWebsiteId() {
        return pushMessage.getData().get("websiteId");
    }

    @Override
    public String getProductId() {
        return pushMessage.getData().get("productId");
    }

    @Override
    public String getSku() {
        return pushMessage.getData().get("sku");
    }

    @Override
    public String getDescription() {
        return pushMessage.getData().get("description");
    }

    @Override
    public String getTitle() {
        // Uses the hyphenated key "notification-title", unlike the camelCase keys above.
        return pushMessage.getData().get("notification-title");
    }
}
