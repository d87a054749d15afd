/*
 * Detects the soft keyboard appearing or disappearing by comparing the window's visible frame with
 * the root view's height on every global layout pass, then notifies the registered listeners. The
 * constructor attaches the layout listener at once, and release detaches it and drops all
 * listeners. lastHeightDifference holds the last estimate, so a layout pass with an unchanged
 * estimate fires no callback.
 */
package com.lorroza.android.commerce.ui.util;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.lorroza.android.commons.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class KeyboardWatcher {

    private static final Logger LOG = new Logger(KeyboardWatcher.class);

    private final View rootView;
    private int lastHeightDifference;
    private final List<KeyboardListener> keyboardListeners = new ArrayList<KeyboardListener>();

    /**
     * Kept in a field so that release can remove the same listener instance that the constructor
     * added.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = () -> checkHeightDifference();

    public KeyboardWatcher(View rootLayout) {
        rootView = rootLayout;
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
    }

    public void checkHeightDifference() {
        Rect visibleSpace = new Rect();
        rootView.getWindowVisibleDisplayFrame(visibleSpace);
        int rootHeight = rootView.getRootView().getHeight();
        // The estimate is the part of the root height not covered by the visible frame. A root of
        // 1920 with a visible frame 1000 tall gives 920.
        int estimatedKeyboardHeight = rootHeight - (visibleSpace.bottom - visibleSpace.top);
        LOG.debug("estimated height = " + estimatedKeyboardHeight +
                ", full view height = " + rootView.getHeight());
        // Rough test to see if the keyboard is showing. Assume it is showing if it covers more than a third of the root view.
        if (estimatedKeyboardHeight > rootHeight / 3 && estimatedKeyboardHeight != lastHeightDifference &&
                estimatedKeyboardHeight < rootView.getHeight()) {
            LOG.debug("keyboard shown");
            lastHeightDifference = estimatedKeyboardHeight;
            for (KeyboardListener listener : keyboardListeners) {
                listener.onKeyboardShown(lastHeightDifference);
            }
        } else if (estimatedKeyboardHeight != lastHeightDifference) {
            LOG.debug("keyboard hidden");
            lastHeightDifference = estimatedKeyboardHeight;
            for (KeyboardListener listener : keyboardListeners) {
                listener.onKeyboardHidden();
            }
        }
    }

    public void release() {
        rootView.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
        keyboardListeners.clear();
    }

    public void register(KeyboardListener keyboardListener) {
        keyboardListeners.add(keyboardListener);
    }

    public void unregister(KeyboardListener keyboardListener) {
        keyboardListeners.remove(keyboardListener);
    }

    public interface KeyboardListener {
        void onKeyboardShown(int keyboardHeight);

        void onKeyboardHidden();
    }

}
