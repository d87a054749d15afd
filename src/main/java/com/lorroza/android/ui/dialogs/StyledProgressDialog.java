/*
 * Shows a themed dialog with a progress bar and an optional message. Both visibility setters can
 * be called before or after onCreate: they always record the value and apply it to the view only
 * once it exists, and onCreate reapplies the stored values after inflating the layout.
 */
package com.lorroza.android.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorroza.android.ui.R;
import com.lorroza.android.ui.utils.VisualUtils;

public class StyledProgressDialog extends Dialog {

    private ProgressBar progressBar;
    private TextView messageTextView;
    /**
     * Defaults to 0, which is View.VISIBLE, so the bar shows unless hidden.
     */
    private int progressVisibility;
    private CharSequence message;
    /**
     * Hidden until a message is given or shown explicitly.
     */
    private int messageVisibility = View.GONE;

    public StyledProgressDialog(Context context, Integer theme) {
        super(context, theme);
    }

    public StyledProgressDialog(Context context) {
        // Theme resolved from dialogStyle, falling back to StyledDialogLight.
        this(context, getStyleResource(context));
    }

    public StyledProgressDialog(Context context, CharSequence message) {
        this(context, getStyleResource(context));
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_styled_progress);
        progressBar = findViewById(R.id.styled_progress_progressbar);
        setProgressBarVisibility(this.progressVisibility);

        messageTextView = findViewById(R.id.styled_progress_textview);

        // A non-null message forces the message visible, overriding any visibility set before
        // onCreate.
        if (message != null) {
            messageVisibility = View.VISIBLE;
            messageTextView.setText(message);
            messageTextView.setVisibility(View.VISIBLE);
            messageTextView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        // Applies the stored value, so without a message any earlier setMessageVisibility call
        // still takes effect.
        setMessageVisibility(messageVisibility);
    }

    public void setMessageVisibility(int visibility) {
        this.messageVisibility = visibility;
        if (null != messageTextView) {
            this.messageTextView.setVisibility(visibility);
        }
    }

    public void setProgressBarVisibility(int visibility) {
        this.progressVisibility = visibility;
        if (null != progressBar) {
            this.progressBar.setVisibility(visibility);
        }
    }

    private static int getStyleResource(Context context) {
        int styleId = VisualUtils.getStyleResId(context, R.attr.dialogStyle);
        // 0 means the attribute did not resolve, so the light style is used.
        return styleId == 0 ? R.style.StyledDialogLight : styleId;
    }
}
