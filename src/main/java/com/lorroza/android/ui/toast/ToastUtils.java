/*
 * Static helpers that show short or long toasts, or a short toast pinned near the top of the
 * screen, and log any exception thrown while making or showing a toast instead of passing it to
 * the caller.
 */
package com.lorroza.android.ui.toast;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.lorroza.android.commons.util.Logger;
import com.lorroza.android.ui.utils.VisualUtils;

public class ToastUtils {

    private static final Logger LOG = new Logger(ToastUtils.class);

    private ToastUtils() {}

    public static void show(Context context, @StringRes int stringRes) {
        // The string resource is resolved here, before the null checks in showWithLength, so
        // context must be non-null for this overload.
        show(context, context.getString(stringRes));
    }

    public static void show(Context context, String message) {
        showWithLength(context, message, Toast.LENGTH_SHORT);
    }

    public static void showLong(Context context, String message) {
        showWithLength(context, message, Toast.LENGTH_LONG);
    }

    private static void showWithLength(Context context, String message, int length) {
        // A null context or a null message makes the call a silent no-op.
        if (context != null && message != null) {
            try {
                Toast.makeText(context, message, length).show();
            } catch (Exception e) {
                LOG.error("Error trying to toast", e);
            }
        }
    }

    public static void showAtTop(Context context, String message) {
        try {
            final Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
            // The vertical offset is twice the action bar height: if VisualUtils returns 56, the
            // toast sits 112 below the top edge.
            toast.setGravity(Gravity.TOP, 0, VisualUtils.getActionbarHeight(context) * 2);
            toast.show();
        } catch (Exception e) {
            LOG.error("Error trying to toast", e);
        }
    }
}
