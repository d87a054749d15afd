package com.lorroza.android.inventory.util;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Sizes of the system bars, and the width given to the inventory dialogs.
 */
public final class VisualUtils {

    /**
     * Share of the screen width a dialog takes.
     */
    private static final float DIALOG_WIDTH_RATIO = 0.9f;

    private VisualUtils() {
    }

    /**
     * Height of the action bar in pixels, from the theme's actionBarSize; 0 if the theme has none.
     */
    public static int getActionbarHeight(Context context) {
        TypedValue typedValue = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
            return TypedValue.complexToDimensionPixelSize(typedValue.data, context.getResources().getDisplayMetrics());
        }
        return 0;
    }

    /**
     * Height of the system navigation bar in pixels; 0 if the platform doesn't define it.
     */
    public static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * Widens the dialog's window to a fixed share of the screen width, keeping its height wrapped.
     */
    public static void applyWidthToDialog(Dialog dialog, Context context) {
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        window.setLayout((int) (displayMetrics.widthPixels * DIALOG_WIDTH_RATIO), ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
