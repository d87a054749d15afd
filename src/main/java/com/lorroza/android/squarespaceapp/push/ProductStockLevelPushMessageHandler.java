/*
 * Posts an Android notification for a product stock push message, leaving the message-specific
 * parts to subclasses. handle asks the subclass to turn the push into a ProductStockMessage,
 * resolves the push type, and drops the message when the type does not resolve. It then builds a
 * notification whose tap opens the product details screen, registers the subclass's channel on
 * Android O and later, and posts it tagged by product id. Subclasses supply the notification id,
 * channel id and name, and the message parsing, while the shared request code counter gives each
 * tap intent its own request code.
 */
package com.lorroza.android.squarespaceapp.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.lorroza.android.authstore.AuthStore;
import com.lorroza.android.commerce.internal.PreferenceAccessor;
import com.lorroza.android.commerce.push.PushMessageHandler;
import com.lorroza.android.commerce.push.PushMessageType;
import com.lorroza.android.commerce.push.RequestCodeCounter;
import com.lorroza.android.commerce.push.handler.ProductStockMessage;
import com.lorroza.android.inventory.legacy.product.details.ProductDetailsAction;
import com.lorroza.android.inventory.legacy.product.details.ProductDetailsActivity;
import com.lorroza.android.inventory.legacy.product.details.ProductDetailsActivityExtras;
import com.lorroza.android.products.repo.ProductRepository;
import com.lorroza.android.push.PushMessage;
import com.lorroza.android.squarespaceapp.R;

import org.joda.time.DateTime;

public abstract class ProductStockLevelPushMessageHandler implements PushMessageHandler {

    private static final String TAG = ProductStockLevelPushMessageHandler.class.getSimpleName();

    protected final Context context;
    protected final PreferenceAccessor preferenceAccessor;
    protected final ProductRepository productRepository;
    protected final NotificationManager notificationManager;
    protected final RequestCodeCounter requestCodeCounter;
    protected final AuthStore authStore;

    /**
     * Posted together with the product id as tag, so a later message with the same product and id
     * replaces the one on screen.
     */
    protected abstract int getNotificationId();

    /**
     * On Android O and later a channel is created under this id on every post, and the
     * notification is sent to it.
     */
    protected abstract String getChannelId();

    protected abstract String getChannelName();

    /**
     * Must not return null, since handle reads the message's fields before it checks the push
     * type.
     */
    protected abstract ProductStockMessage getProductStockMessage(PushMessage pushMessage);

    protected abstract String getTitle();

    public ProductStockLevelPushMessageHandler(Context context,
                                               PreferenceAccessor preferenceAccessor,
                                               ProductRepository productRepository,
                                               NotificationManager notificationManager,
                                               RequestCodeCounter requestCodeCounter,
                                               AuthStore authStore) {
        this.context = context;
        this.preferenceAccessor = preferenceAccessor;
        this.productRepository = productRepository;
        this.notificationManager = notificationManager;
        this.requestCodeCounter = requestCodeCounter;
        this.authStore = authStore;
    }

    @Override
    public void handle(PushMessage pushMessage) {
        ProductStockMessage productStockMessage = getProductStockMessage(pushMessage);
        String productId = productStockMessage.getProductId();
        String sku = productStockMessage.getSku();
        PushMessageType type = PushMessageType.resolve(pushMessage.getType());
        String websiteId = productStockMessage.getWebsiteId();

        // An unrecognised type posts nothing, though the message has already been parsed by this
        // point.
        if (type == null) {
            return;
        }

        Notification.Builder builder =
                new Notification.Builder(context)
                .setWhen(DateTime.now().getMillis())
                .setShowWhen(true)
                .setSmallIcon(R.drawable.ic_sqsp_notification)
                .setContentTitle(productStockMessage.getTitle())
                .setContentText(productStockMessage.getDescription())
                .setContentIntent(createProductDetailsIntent(productId, sku, type, websiteId))
                .setAutoCancel(true)
                .setColor(ContextCompat.getColor(context, R.color.lightest_gray_100))
                .setCategory(Notification.CATEGORY_EVENT);

        // Creating a channel that already exists does not reset the user's settings for it, so
        // repeating this on each post keeps earlier choices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(getChannelId(), getChannelName(), NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
            builder.setChannelId(getChannelId());
        }
        Notification notification = builder.build();
        // Android identifies a notification by tag plus id, so each product keeps its own
        // notification and a repeat for the same product replaces it.
        notificationManager.notify(productId, getNotificationId(), notification);
    }

    private PendingIntent createProductDetailsIntent(String productId, String variantSku, PushMessageType pushMessageType, String websiteId) {
        // getAndAdd(+1) steps the shared counter by one per call, giving successive tap intents
        // different request codes. Under FLAG_CANCEL_CURRENT, an equal code and intent would
        // cancel the PendingIntent held by the earlier notification.
        int requestCode = requestCodeCounter.getAndAdd(+1);
        // Converts a notification type into a product push type (one of STOCK_DEPLETED and LOW_STOCK)
        ProductDetailsActivityExtras.PushType pushType = pushMessageType == PushMessageType.LOW_STOCK_PRODUCT ?
                ProductDetailsActivityExtras.PushType.LOW_STOCK : ProductDetailsActivityExtras.PushType.STOCK_DEPLETED;
        // Any resolved type other than LOW_STOCK_PRODUCT becomes STOCK_DEPLETED here.
        Intent intent = ProductDetailsActivity.createIntent(context, new ProductDetailsAction.ViewProduct(productId, variantSku, websiteId, pushType));

        // add extra to determine that this intent is from a push message
        intent.putExtra("pushMessageType", pushMessageType);
        // The extras are read back with the class loader of ProductDetailsAction, so parcelled
        // classes from that package can be rebuilt.
        intent.setExtrasClassLoader(ProductDetailsAction.class.getClassLoader());

        // FLAG_IMMUTABLE stops the receiver from altering the intent, and Android 12 and later
        // require it to be stated for apps targeting them.
        return PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
