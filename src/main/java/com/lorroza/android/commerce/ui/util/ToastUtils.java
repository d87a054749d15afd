/*
 * Shows short toasts, either at the default position or pinned near the top when the soft keyboard
 * appears to cover the content view, so the message stays visible. Exceptions thrown while
 * creating or showing a toast are logged rather than passed to the caller.
 */
package com.lorroza.android.commerce.ui.util;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.lorroza.android.commerce.ui.supplementary.SoftKeyboardWatcher;
import com.lorroza.android.commons.util.Logger;
import com.lorroza.android.core.util.VisualUtils;

public class ToastUtils {

    private static final Logger LOG = new Logger(ToastUtils.class);

    private ToastUtils() {
    }

    public static void show(Context context, int messageStringId) {
        show(context, context.getString(messageStringId));
    }

    public static void show(Context context, String message) {
        // A null context or message means nothing is shown and nothing is logged.
        if (context == null || message == null) {
            return;
        }
        try {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            LOG.error("Error trying to toast", e);
        }
    }

    public static void showAtTopIfKeyboard(Context context, View contentView, int messageStringId) {
        showAtTopIfKeyboard(context, contentView, context.getString(messageStringId));
    }

    public static void showAtTopIfKeyboard(Context context, View contentView, String message) {
        // Whether the keyboard is showing is decided from contentView by SoftKeyboardWatcher.
        if (SoftKeyboardWatcher.keyboardIsShowing(contentView)) {
            showAtTop(context, message);
        } else {
            show(context, message);
        }
    }

    public static void showAtTop(Context context, String message) {
        try {
            Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
            // Offsets the toast from the top by twice the action bar height so it sits below the
            // bar.
            toast.setGravity(Gravity.TOP, 0, VisualUtils.getActionbarHeight(context) * 2);
            toast.show();
        } catch (Exception e) {
            LOG.error("Error trying to toast", e);
        }
    }
}
