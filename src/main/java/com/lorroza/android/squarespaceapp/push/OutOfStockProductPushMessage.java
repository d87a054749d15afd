package com.lorroza.android.squarespaceapp.push;

import com.lorroza.android.commerce.push.handler.ProductStockMessage;
import com.lorroza.android.push.PushMessage;

/**
 * Every getter reads the push payload at call time and casts the value to String. A value of
 * another type throws ClassCastException, and a null value comes back as null.
 */
public class OutOfStockProductPushMessage implements ProductStockMessage {

    private final PushMessage pushMessage;

    OutOfStockProductPushMessage(PushMessage pushMessage) {
        this.pushMessage = pushMessage;
    }

    @Override
    public String getWebsiteId() {
        return (String) pushMessage.getData().get("websiteId");
    }

    @Override
    public String getProductId() {
        return (String) pushMessage.getData().get("productId");
    }

    @Override
    public String getSku() {
        return (String) pushMessage.getData().get("sku");
    }

    @Override
    public String getDescription() {
        return (String) pushMessage.getData().get("description");
    }

    @Override
    public String getTitle() {
        // Uses the hyphenated key "notification-title", unlike the camelCase keys above.
        return (String) pushMessage.getData().get("notification-title");
    }
}
