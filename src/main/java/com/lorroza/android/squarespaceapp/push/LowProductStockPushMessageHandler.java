/*
 * Handles push messages whose type matches LOW_STOCK_PRODUCT. Every hook it overrides returns a
 * low-stock value: the title string, a LowProductStockPushMessage view of the payload, and the
 * channel name, channel id and notification id. Those values feed the shared flow in
 * ProductStockLevelPushMessageHandler. canHandle is the gate, and the other hooks are the per-kind
 * configuration that flow reads.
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
 * Handles low inventory level push messages and shows a local notification representing the
 * low item inventory level.
 *
 * This class reuses most of the processing logic from
 * {@link ProductStockLevelPushMessageHandler}. The main difference is the channel information, id,
 * and text displayed.
 */
@Singleton
public class LowProductStockPushMessageHandler extends ProductStockLevelPushMessageHandler {

    /**
     * A fixed id for every low-stock notification. It differs from the out-of-stock handler's id,
     * so the two kinds are posted under separate ids.
     */
    private static final int LOW_PRODUCT_STOCK_NOTIFICATION_ID = 53625675;
    public static final String LOW_STOCK_PRODUCT_NOTIFICATION_CHANNEL_ID = "low_stock_channel_id";

    /**
     * Resolved once from resources at construction, rather than on each getChannelName() call.
     */
    private final String channelName;

    @Inject
    public LowProductStockPushMessageHandler(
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

        // Assigned only after super(...) returns, so getChannelName() yields null if it is called
        // during superclass construction.
        channelName = context.getString(R.string.push_notification_low_inventory);
    }

    @Override
    protected String getTitle() {
        // Unlike channelName, the title is read from resources on each call, so it follows the
        // current configuration's locale.
        return context.getResources().getString(R.string.low_stock_level);
    }

    @Override
    protected ProductStockMessage getProductStockMessage(PushMessage pushMessage) {
        return new LowProductStockPushMessage(pushMessage);
    }

    @Override
    protected String getChannelName() {
        return channelName;
    }

    @Override
    public boolean canHandle(PushMessage message) {
        // Objects.equals makes a null message type return false instead of throwing. A null
        // message itself still throws. The match is against the enum constant's toString() text,
        // so renaming that constant changes which messages are accepted.
        return Objects.equals(message.getType(), PushMessageType.LOW_STOCK_PRODUCT.toString());
    }

    @Override
    protected String getChannelId() {
        return LOW_STOCK_PRODUCT_NOTIFICATION_CHANNEL_ID;
    }

    @Override
    protected int getNotificationId() {
        return LOW_PRODUCT_STOCK_NOTIFICATION_ID;
    }
}
