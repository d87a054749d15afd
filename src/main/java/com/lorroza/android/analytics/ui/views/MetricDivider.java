/*
 * Draws a thin divider line to the right of each laid-out child of a RecyclerView except the last
 * one. The constructor reads the colour, stroke width and inset from resources once. onDraw reuses
 * that one Paint and inset on every frame.
 */
package com.lorroza.android.analytics.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorroza.android.analytics.R;

/**
 * Draws a thin vertical line between neighbouring tabs of the metric selector, inset from the top
 * and bottom by one unit.
 */
public class MetricDivider extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private final int inset;

    public MetricDivider(Context context) {
        paint.setColor(context.getColor(R.color.gray_100));
        paint.setStrokeWidth(context.getResources().getDimensionPixelSize(R.dimen.divider_height));
        inset = context.getResources().getDimensionPixelSize(R.dimen.unit);
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The loop stops one short of the child count, so the last laid-out child gets no line.
        // With 3 children, lines go after children 0 and 1; with 0 or 1 child nothing is drawn.
        for (int i = 0; i < parent.getChildCount() - 1; i++) {
            View child = parent.getChildAt(i);
            // Adding translationX keeps the line on the child's visible right edge while the child
            // is being moved by an animation.
            float x = child.getRight() + child.getTranslationX();
            // The line spans the child's height minus the inset at each end.
            canvas.drawLine(x, child.getTop() + inset, x, child.getBottom() - inset, paint);
        }
    }
}
