/*
 * Shows an AlertDialog whose body is a custom layout with a title, a message, an optional edit
 * field and up to three text buttons. Instances come only from a staged builder that forces
 * context, then a message, then a right button before build() is reachable; title, left and middle
 * buttons, edit text and cancelability are optional. The constructor stores the values, looks up
 * the views, fills them while hiding any part left empty, and only then installs the layout.
 * Button taps go through StyledDialog.OnClickListener and can dismiss the dialog afterwards.
 */
package com.lorroza.android.ui.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.lorroza.android.ui.R;
import com.lorroza.android.ui.utils.VisualUtils;

@Deprecated
public final class StyledDialog extends AlertDialog {

    private final String title;
    private final CharSequence message;
    private final String editText;

    /**
     * A null button hides its view entirely.
     */
    private final StyledDialogButton leftButton;
    private final StyledDialogButton middleButton;
    private final StyledDialogButton rightButton;

    /**
     * Set by findViews; editView is also read later by getEditTextString.
     */
    private TextView titleView;
    private TextView messageView;
    private EditText editView;

    private TextView leftButtonView;
    private TextView middleButtonView;
    private TextView rightButtonView;

    public interface OnClickListener {
        void onClick(StyledDialog dialog);
    }

    private StyledDialog(
            Context context, String title, CharSequence message, String editText,
            StyledDialogButton leftButton, StyledDialogButton middleButton, StyledDialogButton rightButton, boolean cancelable) {
        super(context);
        this.title = title;
        this.message = message;
        this.editText = editText;
        this.leftButton = leftButton;
        this.middleButton = middleButton;
        this.rightButton = rightButton;

        // No parent is given because the view is handed to setView rather than attached here.
        View view = getLayoutInflater().inflate(R.layout.styled_dialog_layout, null);

        // findViews must come first, since populateViews dereferences every view field it sets.
        findViews(view);
        populateViews();
        setView(view);
        // The builder's flag defaults to false, so dialogs cannot be cancelled by back or outside
        // taps unless cancelable(true) was called.
        setCancelable(cancelable);
    }

    private void findViews(View view) {
        titleView = view.findViewById(R.id.styled_notification_title);
        messageView = view.findViewById(R.id.styled_notification_message);
        editView = view.findViewById(R.id.styled_edit_view);
        leftButtonView = view.findViewById(R.id.styled_notification_left_button);
        middleButtonView = view.findViewById(R.id.styled_notification_middle_button);
        rightButtonView = view.findViewById(R.id.styled_notification_right_button);
    }

    private void populateViews() {
        populateTextView(titleView, title);
        populateTextView(messageView, message);
        populateEditView(editView, editText);

        populateButtonView(rightButtonView, rightButton);
        populateButtonView(leftButtonView, leftButton);
        populateButtonView(middleButtonView, middleButton);
    }

    /**
     * The color is a theme attribute id, resolved against the dialog's themed context. With no
     * listener, no click handler is attached, so the button does nothing and dismissOnClick has no
     * effect, because dismissal lives inside the wrapper listener.
     */
    private void populateButtonView(TextView view, StyledDialogButton button) {
        if (button != null) {
            view.setText(button.getText());

            if(button.getColor() != null) {
                view.setTextColor(VisualUtils.getThemeColor(getContext(), button.getColor()));
            }

            if (button.getOnClickListener() != null) {
                view.setOnClickListener(getViewClickListenerFromDialogListener(button));
            }
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Null or zero-length text hides the view. The link movement method makes URL spans clickable,
     * which matters for Spanned messages from withHtmlMessage.
     */
    private void populateTextView(TextView view, CharSequence message) {
        if (message != null && message.length() > 0) {
            view.setText(message);
            view.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Any non-null value shows the field; only null hides it.
     */
    private void populateEditView(EditText editView, String editText) {
        if (editText != null) {
            try {
                editView.setText(editText);
                // Moves the cursor to the end, e.g. "abc" puts it at position 3.
                editView.setSelection(editView.getText().length());
                // Show keyboard
                Window window = this.getWindow();
                if (window != null) {
                    // Asks for the soft keyboard to show whenever the dialog gets focus, since the
                    // edit field is the point of input.
                    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                }
            } catch (Exception ex) {
                Log.e("StyledDialog", "SetEditView failure", ex);
            }
        } else {
            editView.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the live field, so it reflects what the user typed; call it from a button listener to
     * capture input.
     */
    public String getEditTextString() {
        return editView.getText().toString();
    }

    /**
     * The caller's listener runs first, then the dialog is dismissed only if the button asked for
     * it.
     */
    private View.OnClickListener getViewClickListenerFromDialogListener(final StyledDialogButton dialogButton) {
        return new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dialogButton.getOnClickListener().onClick(StyledDialog.this);
                if(dialogButton.getDismissOnClick()) {
                    dismiss();
                }
            }
        };
    }

    /**
     * Serves only as a namespace; newBuilder exposes the staged chain.
     */
    public static class Builder {

        private Builder() {
            // prevent instantiation
        }

        public static BuilderContext newBuilder() {
            // Typed as BuilderContext, so withContext is the only call available at first.
            return new Steps();
        }
        
        /**
         * One object implements every stage, and each setter returns itself narrowed to the next
         * stage: withContext, then withMessage or withHtmlMessage, then withRightButton, then the
         * optional BuilderBuild calls, so skipping a required step fails at compile time.
         */
        private static class Steps implements BuilderContext, BuilderMessage, BuilderRightButton, BuilderBuild {

            private Context context;
            private boolean cancelable;

            private String title;
            private String editText;
            private CharSequence message;

            private StyledDialogButton leftButton;
            private StyledDialogButton middleButton;
            private StyledDialogButton rightButton;

            @Override
            public StyledDialog build() {
                // Style comes from the caller context's dialogStyle attribute; 0 means unresolved
                // and falls back to StyledDialogLight. Wrapping the context applies that theme to
                // inflation and to button color lookup.
                int styleId = VisualUtils.getStyleResId(this.context, R.attr.dialogStyle);
                styleId = styleId == 0 ? R.style.StyledDialogLight : styleId;
                return new StyledDialog(
                        new ContextThemeWrapper(this.context, styleId),
                        title, message, editText,
                        leftButton, middleButton, rightButton, cancelable);
            }

            @Override
            public BuilderMessage withContext(Context context) {
                this.context = context;
                return this;
            }

            @Override
            public BuilderBuild withRightButton(StyledDialogButton rightButton) {
                this.rightButton = rightButton;
                return this;
            }

            @Override
            public BuilderBuild withTitle(String title) {
                this.title = title;
                return this;
            }

            @Override
            public BuilderRightButton withMessage(String message) {
                this.message = message;
                return this;
            }

            /**
             * API 24 and newer take the explicit legacy mode; older versions use the one-argument
             * form, which is why the deprecation warning is suppressed.
             */
            @SuppressWarnings("deprecation")
            @Override
            public BuilderRightButton withHtmlMessage(String message) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    this.message = Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY);
                } else {
                    this.message = Html.fromHtml(message);
                }
                return this;
            }

            @Override
            public BuilderBuild withLeftButton(StyledDialogButton leftButton) {
                this.leftButton = leftButton;
                return this;
            }

            @Override
            public BuilderBuild withMiddleButton(StyledDialogButton middleButton) {
                this.middleButton = middleButton;
                return this;
            }

            @Override
            public BuilderBuild withEditTextView(String editText) {
                this.editText = editText;
                return this;
            }

            /**
             * Left uncalled, the dialog stays non-cancelable.
             */
            @Override
            public BuilderBuild cancelable(boolean cancelable) {
                this.cancelable = cancelable;
                return this;
            }
        }
        
        public interface BuilderContext {
            BuilderMessage withContext(Context dialogContext);
        }

        public interface BuilderBuild {
            StyledDialog build();
            BuilderBuild withTitle(String title);
            BuilderBuild withLeftButton(StyledDialogButton leftButton);
            BuilderBuild withMiddleButton(StyledDialogButton middleButton);
            BuilderBuild withEditTextView(String editText);
            BuilderBuild cancelable(boolean cancelable);
        }

        public interface BuilderRightButton {
            BuilderBuild withRightButton(StyledDialogButton rightButton);
        }

        public interface BuilderMessage {
            BuilderRightButton withMessage(String message);
            BuilderRightButton withHtmlMessage(String html);
        }
    }
}
