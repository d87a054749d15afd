/*
 * Turns push messages whose type string equals PushMessageType.NEW_ORDER into a system
 * notification that opens the order detail screen. canHandle does the type check, and handle wraps
 * the payload in NewOrderPushMessage and builds the notification from its title, description,
 * order id and website id. On Android 8.0 and later handle registers the channel before posting
 * the notification. Every notification is posted under one fixed id and tagged with its order id,
 * and each tap target takes its own request code from the injected RequestCodeCounter.
 */
package com.lorroza.android.commerce.push.handler;

import dagger.hilt.android.qualifiers.ApplicationContext;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.lorroza.android.commerce.R;
import com.lorroza.android.commerce.internal.PreferenceAccessor;
import com.lorroza.android.commerce.mvvm.orderdetail.ui.OrderDetailActivity;
import com.lorroza.android.commerce.push.PushMessageHandler;
import com.lorroza.android.commerce.push.PushMessageType;
import com.lorroza.android.commerce.push.RequestCodeCounter;
import com.lorroza.android.push.PushMessage;

import java.util.Objects;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.joda.time.DateTime;

@Singleton
public class NewOrderPushMessageHandler implements PushMessageHandler {
    /**
     * Shared by every new-order notification. notify pairs it with the order id as the tag, so
     * notifications for different orders stay separate, and a second message for the same order id
     * replaces the first.
     */
    public static final int NEW_ORDER_NOTIFICATION_ID = 43605635;
    private static final String TAG = NewOrderPushMessageHandler.class.getSimpleName();
    private final Context context;
    private final PreferenceAccessor preferenceAccessor;
    private final NotificationManager notificationManager;
    private final RequestCodeCounter requestCodeCounter;
    private static final String CHANNEL_ID = "new_order_channel_id";
    /**
     * Read once from a string resource in the constructor and used as the user-visible channel
     * name.
     */
    private final String channelName;
    private static final String PRODUCT_DEEPLINK_URI = "app://inventory/product/{productId}";
    private static final String TEMPLATE_VAR_PRODUCT_ID = "{productId}";

    @Inject
    public NewOrderPushMessageHandler(
            @ApplicationContext Context context,
            PreferenceAccessor preferenceAccessor,
            NotificationManager notificationManager,
            RequestCodeCounter requestCodeCounter) {

        this.context = context;
        this.preferenceAccessor = preferenceAccessor;
        this.notificationManager = notificationManager;
        this.requestCodeCounter = requestCodeCounter;
        this.channelName = context.getString(R.string.push_notification_new_order);
    }

    @Override
    public boolean canHandle(PushMessage pushMessage) {
        // Objects.equals returns false for a null type instead of throwing.
        String messageType = pushMessage.getType();
        return Objects.equals(messageType, PushMessageType.NEW_ORDER.toString());
    }

    @Override
    public void handle(PushMessage pushMessage) {
        NewOrderPushMessage message = new NewOrderPushMessage(pushMessage);

        String title = message.getTitle();
        // The time shown is when the message is handled, not a time from the payload. Auto-cancel
        // removes the notification once the user taps it.
        Notification.Builder builder = new Notification.Builder(context)
                .setWhen(DateTime.now().getMillis()).setShowWhen(true)
                .setSmallIcon(R.drawable.ic_sqsp_notification)
                .setContentTitle(title)
                .setContentText(message.getDescription())
                .setContentIntent(createOrderDetailIntent(message.getOrderId(), message.getWebsiteId()))
                .setAutoCancel(true).setColor(ContextCompat.getColor(context, R.color.lightest_gray_100))
                .setCategory(Notification.CATEGORY_EVENT);


        // Channels exist only from API 26. On those versions a notification posted to a channel
        // that was never created is not shown, so the channel is registered on every message
        // before build.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create the NotificationChannel
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, channelName,
                    NotificationManager.IMPORTANCE_DEFAULT);
            // Register the channel with the system.
            notificationManager.createNotificationChannel(channel);

            builder.setChannelId(CHANNEL_ID);
        }
        Notification notification = builder.build();

        // The order id is the tag, so a null order id gives a null tag. Such notifications then
        // replace one another under the shared id.
        notificationManager.notify(message.getOrderId(), NEW_ORDER_NOTIFICATION_ID, notification);

        Log.d(TAG, "Notification shown! " + NEW_ORDER_NOTIFICATION_ID);
    }

    private PendingIntent createOrderDetailIntent(String orderId, String websiteId) {
        // Request codes must differ because PendingIntent matching ignores extras. If two order
        // intents differ only in extras and share a code, FLAG_CANCEL_CURRENT would cancel the
        // earlier notification's tap target.
        Integer requestCode = requestCodeCounter.getAndAdd(1);
        Intent orderDetailIntent = OrderDetailActivity.Companion.createIntent(context, orderId, websiteId);
        // FLAG_IMMUTABLE is needed on API 31 and later when no mutability flag is given. The
        // intent cannot be changed by whoever fires it.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                context, requestCode, orderDetailIntent,
                PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        return pendingIntent;
    }

}
