/*
 * Handles push messages whose type matches OUT_OF_STOCK_PRODUCT. It plugs out-of-stock values into
 * the shared ProductStockLevelPushMessageHandler flow: the title, an OutOfStockProductPushMessage
 * payload view, the channel name and id, and a notification id. Its structure mirrors the
 * low-stock handler, so the two differ only in those values and in the message type each accepts.
 */
package com.lorroza.android.squarespaceapp.push;

import dagger.hilt.android.qualifiers.ApplicationContext;
import android.app.NotificationManager;
import android.content.Context;

import com.lorroza.android.authstore.AuthStore;
import com.lorroza.android.commerce.internal.PreferenceAccessor;
import com.lorroza.android.commerce.push.PushMessageType;
import com.lorroza.android.commerce.push.RequestCodeCounter;
import com.lorroza.android.commerce.push.handler.ProductStockMessage;
import com.lorroza.android.products.repo.ProductRepository;
import com.lorroza.android.push.PushMessage;
import com.lorroza.android.squarespaceapp.R;

import java.util.Objects;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Only canHandle decides whether this handler takes a message. The other overrides supply per-kind
 * values that the superclass reads.
 */
@Singleton
public class OutOfStockProductPushMessageHandler extends ProductStockLevelPushMessageHandler {

    public static final String OUT_OF_STOCK_PRODUCT_NOTIFICATION_CHANNEL_ID = "out_of_stock_channel_id";
    /**
     * Distinct from the low-stock id (53625675), so an out-of-stock notification is posted under
     * its own id.
     */
    private static final int OUT_OF_STOCK_PRODUCT_NOTIFICATION_ID = 91478275;

    private final String channelName;

    @Inject
    public OutOfStockProductPushMessageHandler(
            @ApplicationContext Context context,
            PreferenceAccessor preferenceAccessor,
            ProductRepository productRepository,
            NotificationManager notificationManager,
            RequestCodeCounter requestCodeCounter,
            AuthStore authStore) {
        super(
                context,
                preferenceAccessor,
                productRepository,
                notificationManager,
                requestCodeCounter,
                authStore);

        // Set after super(...) returns and cached for the handler's lifetime. getChannelName()
        // returns null before this line runs.
        channelName = context.getString(R.string.push_notification_out_of_stock_inventory);
    }

    @Override
    protected String getTitle() {
        // The title is read on each call, whereas the channel name was fixed at construction.
        return context.getString(R.string.item_out_of_stock);
    }

    @Override
    protected ProductStockMessage getProductStockMessage(PushMessage pushMessage) {
        return new OutOfStockProductPushMessage(pushMessage);
    }

    @Override
    protected String getChannelName() {
        return channelName;
    }

    @Override
    public boolean canHandle(PushMessage pushMessage) {
        // A null type compares unequal and yields false. A null pushMessage throws
        // NullPointerException.
        return Objects.equals(pushMessage.getType(), PushMessageType.OUT_OF_STOCK_PRODUCT.toString());
    }

    @Override
    protected String getChannelId() {
        return OUT_OF_STOCK_PRODUCT_NOTIFICATION_CHANNEL_ID;
    }

    @Override
    protected int getNotificationId() {
        return OUT_OF_STOCK_PRODUCT_NOTIFICATION_ID;
    }
}
