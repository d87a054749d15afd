/*
 * A list view whose gestures cannot scroll or drag it, so any touches it gets go back to the
 * layout that holds it.
 */
package com.lorroza.android.analytics.ui.views.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Extension of {@link RecyclerView} that doesn't consume any touch events.
 */
public class NoTouchRecyclerView extends RecyclerView {
    public NoTouchRecyclerView(Context context) {
        super(context);
    }

    public NoTouchRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Reporting each event as unhandled means RecyclerView's own scroll handling never runs
        // from a touch, and the event is offered to the parent instead.
        return false;
    }
}
