/*
 * Holds one notification action button: a drawable resource id, a label and the PendingIntent
 * fired on tap. Callers build it with Builder.newBuilder(icon, text), may add the intent with
 * setOnClickListener, then call build. StyledNotification reads the three getters when it adds
 * each non-null button as a builder action.
 */
package com.lorroza.android.ui.notifications;

import android.app.PendingIntent;

import androidx.annotation.DrawableRes;

public class StyledNotificationButton {

    private final int icon;
    private final String text;
    private final PendingIntent pendingIntent;

    private StyledNotificationButton(int icon, String text, PendingIntent pendingIntent) {
        this.icon = icon;
        this.text = text;
        this.pendingIntent = pendingIntent;
    }

    public String getText() {
        return text;
    }

    public PendingIntent getPendingIntent() {
        return pendingIntent;
    }

    /**
     * The int field is autoboxed, so the result is never null.
     */
    public Integer getIcon() {
        return icon;
    }

    public static class Builder {

        private int icon;
        private String buttonText;
        private PendingIntent pendingIntent;

        public static Builder newBuilder(@DrawableRes int iconRes, String text) {
            return new Builder(iconRes, text);
        }

        private Builder(@DrawableRes int iconRes, String text) {
            icon = iconRes;
            buttonText = text;
        }

        /**
         * @param pendingIntent for the action to take when the button is clicked
         */
        public Builder setOnClickListener(PendingIntent pendingIntent) {
            // If this is never called, the built button carries a null PendingIntent.
            this.pendingIntent = pendingIntent;
            return this;
        }

        public StyledNotificationButton build() {
            return new StyledNotificationButton(icon, buttonText, pendingIntent);
        }
    }

}
