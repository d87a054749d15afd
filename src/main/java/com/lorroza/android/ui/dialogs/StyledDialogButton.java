/*
 * Holds one dialog button's label, click action, color attribute and dismiss flag, fixed at build
 * time and read by StyledDialog when it fills a button view. Instances come only from the nested
 * Builder, which defaults to the neutral color and to staying open after a tap.
 */
package com.lorroza.android.ui.dialogs;

import com.lorroza.android.ui.R;

public class StyledDialogButton {

    private final String text;
    private final StyledDialog.OnClickListener onClickListener;
    /**
     * A theme attribute id, not a color value; StyledDialog resolves it against the dialog's
     * theme. The Builder always supplies one, so it is never null here.
     */
    private final Integer color;
    private final boolean dismissOnClick;

    private StyledDialogButton(String text, Integer color, StyledDialog.OnClickListener onClickListener, boolean dismissOnClick) {
        this.text = text;
        this.color = color;
        this.onClickListener = onClickListener;
        this.dismissOnClick = dismissOnClick;
    }

    public String getText() {
        return text;
    }

    public StyledDialog.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public Integer getColor() {
        return color;
    }

    public boolean getDismissOnClick() {
        return dismissOnClick;
    }

    public static class Builder {

        private String text;
        private StyledDialog.OnClickListener onClickListener;
        private Integer color = R.attr.dialogNeutralButtonColor;
        /**
         * When false, the dialog stays open after a tap unless the listener closes it.
         */
        private boolean dismissOnClick = false;

        private Builder(String text) {
            this.text = text;
        }

        public static Builder newBuilder(String text) {
            return new Builder(text);
        }

        @Deprecated
        public Builder setAsNegativeButton() {
            this.color =  R.attr.dialogNegativeButtonColor;
            return this;
        }

        /**
         * Sets the neutral color, which is also the default color.
         */
        @Deprecated
        public Builder setAsNeutralButton() {
            this.color = R.attr.dialogNeutralButtonColor;
            return this;
        }

        /**
         * Replaces any earlier listener; the last listener setter called wins. Cancelling also
         * dismisses the dialog.
         */
        public Builder setActionAsCancel() {
            this.onClickListener = new StyledDialog.OnClickListener() {
                @Override
                public void onClick(StyledDialog dialog) {
                    dialog.cancel();
                }
            };
            return this;
        }

        /**
         * Passing null leaves the button with no click handler.
         */
        public Builder setOnClickListener(StyledDialog.OnClickListener listener) {
            this.onClickListener = listener;
            return this;
        }

        public Builder setDismissOnClick(boolean dismiss) {
            this.dismissOnClick = dismiss;
            return this;
        }

        public StyledDialogButton build() {
            return new StyledDialogButton(text, color, onClickListener, dismissOnClick);
        }
    }
}
