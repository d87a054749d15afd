package com.lorroza.android.ui.utils;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Theme lookups and view helpers for the styled dialogs and toasts.
 */
public final class VisualUtils {

    private VisualUtils() {
    }

    /**
     * The color a theme attribute resolves to in the context's theme.
     */
    public static int getThemeColor(Context context, int attr) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(attr, typedValue, true);
        return typedValue.data;
    }

    /**
     * The style resource a theme attribute points to; 0 if the theme doesn't set it.
     */
    public static int getStyleResId(Context context, int attr) {
        TypedValue typedValue = new TypedValue();
        if (context.getTheme().resolveAttribute(attr, typedValue, true)) {
            return typedValue.resourceId;
        }
        return 0;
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
     * Runs the action once, just before the view is next drawn.
     */
    public static void addOnPreDrawObserver(final View view, final Runnable action) {
        view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                view.getViewTreeObserver().removeOnPreDrawListener(this);
                action.run();
                return true;
            }
        });
    }
}
