package com.lorroza.android.analytics.ui.util;

import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import androidx.core.view.ViewCompat;

public class UIUtils {
    /**
     * Call a {@link Runnable} for an observed {@link View} in {@link ViewTreeObserver.OnPreDrawListener#onPreDraw()}.
     * @param view to observe
     * @param callback to call
     */
    public static void setOnPreDrawObserver(View view, Runnable callback) {
        // If the observer is no longer alive, nothing is registered and callback never runs.
        final ViewTreeObserver treeObserver = view.getViewTreeObserver();
        if (treeObserver.isAlive()) {
            treeObserver.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // An observer captured earlier can stop being alive, so removal uses the
                    // view's current one. Removing before the callback means it fires only once.
                    view.getViewTreeObserver().removeOnPreDrawListener(this);
                    callback.run();
                    // Returning true lets the pending draw go ahead.
                    return true;
                }
            });
        }
    }

    /**
     * Call a {@link Runnable} for an observed {@link View} in {@link ViewTreeObserver.OnGlobalLayoutListener#onGlobalLayout()}.
     * @param view to observe
     * @param callback to call
     */
    public static void setOnGlobalLayoutObserver(View view, Runnable callback) {
        final ViewTreeObserver treeObserver = view.getViewTreeObserver();
        if (treeObserver.isAlive()) {
            treeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener is removed first, so callback runs on one layout pass only, not
                    // on every later one.
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    callback.run();
                }
            });
        }
    }

    /**
     * Checks whether or not a child view is currently visible within a {@link ViewGroup}.
     * @param parent viewgroup in which child is located,
     * @param child view to check visibility of
     * @return {@code true} if the child view is visible
     */
    public static boolean isChildViewVisible(ViewGroup parent, View child) {
        Rect rect = new Rect();
        parent.getHitRect(rect);

        // getLocalVisibleRect writes the child's own visible area into rect. It returns false when
        // no part of the child is on screen.
        return child.getLocalVisibleRect(rect);
    }

    /**
     * Request keyboard for a focusable view.
     * @param focusableView view to focus for.
     * @param context context
     */
    public static void requestKeyboard(View focusableView, Context context) {
        // With a null view or context this does nothing.
        if(focusableView != null && context != null){
            InputMethodManager inputMgr = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Focus is requested first, then input is restarted before the keyboard is shown.
            // showSoftInput targets whatever now has focus inside focusableView.
            focusableView.requestFocus();
            inputMgr.restartInput(focusableView);
            inputMgr.showSoftInput(focusableView.findFocus(), InputMethodManager.SHOW_IMPLICIT);
        }
    }


    /**
     * Request keyboard for a focusable view after a delay.
     * @param focusableView view to focus for.
     * @param context context
     * @param duration delay in milliseconds
     */
    public static void requestKeyboardDelayed(View focusableView, Context context, int duration) {
        if (focusableView != null && context != null) {
            // The null check runs when the call is scheduled. The request then runs on the view's
            // handler after duration ms.
            focusableView.postDelayed(() -> UIUtils.requestKeyboard(focusableView, context), duration);
        }
    }

    /**
     * Hides keyboard of active window.
     * @param view view active
     * @param context context
     */
    public static void hideKeyboard(View view, Context context) {
        if (view != null && context != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // The window token comes from the given view, so any view attached to the active
            // window will do.
            inputMethodManager.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
        }
    }

    /**
     * Simple view fade animation.
     * @param view view to animate
     * @param fadeIn whether or not we are fading in or out
     * @param duration of fade
     */
    public static void fade(final View view, boolean fadeIn, int duration) {
        if (fadeIn) {
            // The view is made visible before the animation starts. Otherwise the alpha change
            // would not be seen.
            view.setVisibility(View.VISIBLE);
            view.animate().alpha(1).setDuration(duration).start();
        } else {
            // GONE is set only at the end of the fade, so the view stays in layout while it fades
            // out.
            view.animate().alpha(0).withEndAction(() -> view.setVisibility(View.GONE)).setDuration(duration).start();
        }
    }

    /**
     * Helper method for getting a dimension resource in pixels.
     * @param context context to access resource
     * @param resource id of the resource
     * @return dimension
     */
    public static int getDimension(Context context, int resource) {
        // The cast drops the fraction, e.g. 12.7 px becomes 12.
        return (int) (context.getResources().getDimension(resource));
    }

    /**
     * Converts pixels to density pixels
     * @param context context to access resources
     * @param pixelValue pixels to convert
     * @return converted pixels
     */
    public static int pixToDp(Context context, float pixelValue) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Divides by physical horizontal dpi over 160 and rounds. For example, xdpi 320 gives a
        // factor of 2, so 101 px becomes 51.
        return Math.round(pixelValue / (metrics.xdpi / DisplayMetrics.DENSITY_DEFAULT));
    }

    /**
     * Utility for determining if the current view direction is right to left.
     * @param view view to check
     * @return {@code true} if rtl.
     */
    public static boolean isViewRtl(View view) {
        return ViewCompat.getLayoutDirection(view) == View.LAYOUT_DIRECTION_RTL;
    }

    /**
     * Helper method to get theme colors
     * @param context context to access theme
     * @param attribute attr for color
     * @return color
     */
    public static int getThemeColor(Context context, int attribute) {
        TypedValue tv = new TypedValue();
        // resolveRefs is true, so references are followed through to the final value. An attribute
        // that does not resolve leaves data at 0.
        context.getTheme().resolveAttribute(attribute, tv, true);
        return tv.data;
    }

    /**
     * Helper method to get theme style
     * @param context context to access theme
     * @param attribute attr for style
     * @return style resource id
     */
    public static int getStyleResId(Context context, int attribute) {
        TypedValue tv = new TypedValue();
        // Gives the resource id behind the attribute, or 0 if it has none.
        context.getTheme().resolveAttribute(attribute, tv, true);
        return tv.resourceId;
    }

}
