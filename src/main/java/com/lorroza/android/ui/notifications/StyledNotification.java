package com.lorroza.android.ui.notifications;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

/**
 * Simple wrapper to help build styled notifications quickly and easily.  Supports optional up to 3 buttons.
 */
@Deprecated
public class StyledNotification {

    private final Context context;
    private final int notificationId;
    private final String channelId;
    private final String channelName;
    /** the R.drawable of the notification item icon */
    private final int icon;
    private final String title;
    private final String message;
    /**
     * Used only on Android 8.0 (API 26) and later, when the channel is created. Nothing shown
     * reassigns it after construction even though it is not final.
     */
    private int importance;

    /**
     * Each button is null unless its setter was called. Non-null buttons become actions in left,
     * middle, right order.
     */
    private final StyledNotificationButton leftButton;
    private final StyledNotificationButton middleButton;
    private final StyledNotificationButton rightButton;

    /**
     * Only BuilderSteps.build() calls this constructor. No value is checked here, so a null title
     * or channel id passes straight through to the notification builder.
     */
    private StyledNotification(Context context,
                               int notificationId,
                               String channelId,
                               String channelName,
                               int icon,
                               String title,
                               String message,
                               int importance,
                               StyledNotificationButton leftButton,
                               StyledNotificationButton middleButton,
                               StyledNotificationButton rightButton) {
        this.context = context;
        this.notificationId = notificationId;
        this.channelId = channelId;
        this.channelName = channelName;
        this.icon = icon;
        this.title = title;
        this.message = message;
        this.importance = importance;
        this.leftButton = leftButton;
        this.middleButton = middleButton;
        this.rightButton = rightButton;
    }

    /**
     * Allows adding additional information to the notification Builder
     * @return a pre-built notification builder
     */
    public NotificationCompat.Builder getNotificationBuilder() {
        // A null message becomes empty text, so content text is never null. The channel id is
        // given to the builder on every API level, though only 8.0 and later use it.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, channelId)
            .setSmallIcon(icon)
            .setContentTitle(title)
            .setContentText(message != null ? message : "");

        // Add optional buttons
        if (leftButton != null) {
            notificationBuilder.addAction(leftButton.getIcon(), leftButton.getText(), leftButton.getPendingIntent());
        }
        if (middleButton != null) {
            notificationBuilder.addAction(middleButton.getIcon(), middleButton.getText(), middleButton.getPendingIntent());
        }
        if (rightButton != null) {
            notificationBuilder.addAction(rightButton.getIcon(), rightButton.getText(), rightButton.getPendingIntent());
        }

        // NotificationChannel exists only from API 26, so creating the channel must stay inside
        // this check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create the notification channel (if required)
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // This runs on every call so the channel exists before notify. For a channel id that
            // already exists, Android keeps that channel's importance, so a later withImportance
            // value has no effect for that id.
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, importance);
            notificationManager.createNotificationChannel(notificationChannel);
            // Set the notification channel
            notificationBuilder.setChannelId(channelId);
        }

        return notificationBuilder;
    }

    /**
     * Convenience method for showing notifications that have nothing else to add
     */
    public void show() {
        // Building here also creates the channel as a side effect of getNotificationBuilder().
        show(getNotificationBuilder().build());
    }

    /**
     * Will display a notification built earlier (if there is anything to add)
     * @param notification the Notification: ({@link NotificationCompat.Builder#build()})
     */
    public void show(Notification notification) {
        // Notifying with an id that is already showing replaces that notification instead of
        // adding a second one.
        NotificationManager notificationmanager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationmanager.notify(notificationId, notification);
    }

    /**
     * Helper method to allow notifications to be removed
     * @param context the calling context
     * @param notificationId the notification ID to use
     */
    public static void cancel(Context context, int notificationId) {
        // To remove a notification, pass the same id that was given to withId().
        NotificationManager notificationmanager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationmanager.cancel(notificationId);
    }

    /**
     * This class only holds the step interfaces. Its private constructor means it is never
     * instantiated; start from newBuilder().
     */
    public static class Builder {

        private Builder() {
        }

        /**
         * Starts a step builder that asks for the required parts in order
         * before the optional ones can be added
         * @return the first step builder, taking the context
         */
        public static BuilderContext newBuilder() {
            // One BuilderSteps object implements every step. Each step returns this object typed
            // as the next interface, so the compiler enforces the order: context, channel id,
            // channel name, id, icon, title, then the optional items.
            return new BuilderSteps();
        }

        public interface BuilderContext {
            /**
             * @param context the calling context
             * @return the next step builder with reference to the notification channel id
             */
            BuilderChannelId withContext(Context context);
        }

        public interface BuilderChannelId {
            /**
             * Sets the id for the notification channel
             * @param channelId the channel id
             * @return the next step builder with reference to the notification channel name
             */
            BuilderChannelName withChannelId(String channelId);
        }

        public interface BuilderChannelName {
            /**
             * Sets the name for the notification channel
             * @param channelName the channel name
             * @return the next step builder with reference to the notification id
             */
            BuilderId withChannelName(String channelName);
        }

        public interface BuilderId {
            /**
             * Sets the id for the notification
             * @param id the notification id
             * @return the next step builder with reference to the icon
             */
            BuilderIcon withId(int id);
        }

        public interface BuilderIcon {
            /**
             * Create with associated icon
             * @param icon the R.drawable of the notification item icon
             * @return the next step builder with reference to the title
             */
            BuilderTitle withIcon(int icon);
        }

        public interface BuilderTitle {
            /**
             * Create with associated title
             * @param title the title for the notification to display
             * @return the parent builder that can add additional items
             */
            BuilderBuild withTitle(String title);
        }

        /**
         * Additional methods that help create a notification
         */
        public interface BuilderBuild {
            /**
             * Can optionally add an expanded message for the notification if desired
             * @param message an expanded message to display, can be null and will be ignored
             * @return the parent builder that can add additional items
             */
            BuilderBuild withMessage(String message);

            /**
             * Sets the Notification Importance for Android 8.0+
             * Unless you need a particular meaning, use the default
             * {@link NotificationManager#IMPORTANCE_DEFAULT}
             * @param importance the NotificationManager notification constant
             * @return the parent builder that can add additional items
             */
            BuilderBuild withImportance(int importance);

            /**
             * Will add a button to the left position of the notification
             * @param button and instance of the button to add:
             *     {@link StyledNotificationButton.Builder#build()}
             * @return the parent builder that can add additional items
             */
            BuilderBuild withLeftButton(StyledNotificationButton button);

            /**
             * Will add a button to the middle position of the notification
             * @param button an instance of the button to add:
             *     {@link StyledNotificationButton.Builder#build()}
             * @return the parent builder that can add additional items
             */
            BuilderBuild withMiddleButton(StyledNotificationButton button);

            /**
             * Will add a button to the right position of the notification
             * @param button an instance of the button to add:
             *     {@link StyledNotificationButton.Builder#build()}
             * @return the parent builder that can add additional items
             */
            BuilderBuild withRightButton(StyledNotificationButton button);

            /**
             * Build the notification prepped and ready to go
             * Call {@link StyledNotification#show()} to display it to the user
             * @return the newly created StyledNotification
             */
            StyledNotification build();
        }

        /**
         * Mutable and reusable. Values set after build() affect only later builds, since build()
         * copies the current fields into a new instance.
         */
        @SuppressWarnings("unused")
        private static class BuilderSteps implements BuilderContext, BuilderChannelId, BuilderChannelName, BuilderId,
            BuilderIcon, BuilderTitle, BuilderBuild {

            private Context context;
            private String channelId;
            private String channelName;
            private int id;
            private int icon;
            private String title;
            private String message;
            /**
             * Applies when withImportance() is never called.
             */
            private int importance = NotificationManager.IMPORTANCE_DEFAULT;

            private StyledNotificationButton leftButton;
            private StyledNotificationButton middleButton;
            private StyledNotificationButton rightButton;

            private BuilderSteps() {
            }

            @Override
            public BuilderChannelId withContext(Context context) {
                this.context = context;
                return this;
            }

            @Override
            public BuilderChannelName withChannelId(String channelId) {
                this.channelId = channelId;
                return this;
            }

            @Override
            public BuilderId withChannelName(String channelName) {
                this.channelName = channelName;
                return this;
            }

            @Override
            public BuilderIcon withId(int id) {
                this.id = id;
                return this;
            }

            @Override
            public BuilderTitle withIcon(int icon) {
                this.icon = icon;
                return this;
            }

            @Override
            public BuilderBuild withTitle(String title) {
                this.title = title;
                return this;
            }

            /**
             * A null message is kept here and turned into empty text when the builder is made.
             */
            @Override
            public BuilderBuild withMessage(String message) {
                this.message = message;
                return this;
            }

            @Override
            public BuilderBuild withImportance(int importance) {
                this.importance = importance;
                return this;
            }

            /**
             * Calling this again replaces the earlier button, and passing null removes it.
             */
            @Override
            public BuilderBuild withLeftButton(StyledNotificationButton button) {
                this.leftButton = button;
                return this;
            }

            @Override
            public BuilderBuild withMiddleButton(StyledNotificationButton button) {
                this.middleButton = button;
                return this;
            }

            @Override
            public BuilderBuild withRightButton(StyledNotificationButton button) {
                this.rightButton = button;
                return this;
            }

            /**
             * @return newly created instance of StyledNotification
             */
            @Override
            public StyledNotification build() {
                // Required steps are enforced only by the order of the interfaces, not by value,
                // so any of these may still be null or zero.
                return new StyledNotification(context, id, channelId, channelName, icon, title, message, importance,
                    leftButton, middleButton, rightButton);
            }
        }
    }

}
