package com.lorroza.android.inventory.util;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.lorroza.android.commons.util.Logger;

/**
 * Utilities for working with toasts.
 */
public class ToastUtils {
    private static final Logger LOG = new Logger(ToastUtils.class);

    /**
     * Displays a toast message.
     *
     * @param context
     * @param message must be a String resource ID of a valid entry in the string resource table
     */
    public static void show(Context context, final int message) {
        // getString runs before the null checks in show(Context, String), so a null context throws
        // here instead of being ignored.
        show(context, context.getString(message));
    }

    /**
     * Displays a toast message.
     *
     * @param context
     * @param message a string
     */
    public static void show(Context context, final String message) {
        if (context != null && message != null) {
            try {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                LOG.error("Error trying to toast", e);
            }
        }
    }

    /**
     * Displays a toast message at the top of the screen.
     */
    public static void showAtTopIfKeyboard(final Context con, final View root, final int message) {
        // A null context throws from getString before showAtTop's try block is reached.
        showAtTop(con, con.getString(message));
    }

    /**
     * Displays a toast message at top of the screen.
     *
     * @param context
     * @param message a string
     */
    public static void showAtTop(final Context context, final String message) {
        try {
            // Unlike show, this does no null check. Any exception from building or showing the
            // toast is logged, not thrown.
            Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
            // The offset is twice the action bar height below the top edge. For example, a
            // 56-pixel bar gives 112.
            toast.setGravity(Gravity.TOP, 0, (VisualUtils.getActionbarHeight(context) * 2));
            toast.show();
        } catch (Exception e) {
            LOG.error("Error trying to toast", e);
        }
    }

    private ToastUtils() {}
}
