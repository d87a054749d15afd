/*
 * Binds the activity's toolbar and progress view fields to views found under a root view, and
 * clears them again on unbind, following Butter Knife's Unbinder contract.
 */
package com.lorroza.android.commerce.ui.activity.order;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorroza.android.commerce.R;
import com.lorroza.android.commerce.common.ui.view.ProgressView;

public class OrderItemDetailsLegacyActivity_ViewBinding implements Unbinder {

    private OrderItemDetailsLegacyActivity target;

    public OrderItemDetailsLegacyActivity_ViewBinding(OrderItemDetailsLegacyActivity target) {
        // Searches from the window's decor view, so the required lookups fail if the activity's
        // views are not yet in that hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    public OrderItemDetailsLegacyActivity_ViewBinding(OrderItemDetailsLegacyActivity target, View source) {
        this.target = target;

        // A missing id or a view of the wrong type throws, and the message names the field.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbarView, "field 'toolbar'", Toolbar.class);
        target.progressContainer = Utils.findRequiredViewAsType(source, R.id.progress_container, "field 'progressContainer'", ProgressView.class);
    }

    @Override
    public void unbind() {
        OrderItemDetailsLegacyActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields, so a second unbind hits the guard above and
        // throws instead of running twice.
        this.target = null;

        target.toolbar = null;
        target.progressContainer = null;
    }
}
