/*
 * Extends the base card binding with the log RecyclerView and empty message of an
 * ActivityLogCardView. Construction binds the base fields first, and unbind() clears this class's
 * fields and then the base fields.
 */
package com.lorroza.android.analytics.ui.views.card;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.lorroza.android.analytics.R;

/**
 * Binding for {@link ActivityLogCardView}
 */

public class ActivityLogCardView_ViewBinding extends BaseOverviewCardView_ViewBinding {
  private ActivityLogCardView target;

  public ActivityLogCardView_ViewBinding(ActivityLogCardView target) {
    this(target, target);
  }

  public ActivityLogCardView_ViewBinding(ActivityLogCardView target, View source) {
    // Must come first; the base constructor fails if any of its required card views is missing.
    super(target, source);

    this.target = target;

    target.logList = Utils.findRequiredViewAsType(source, R.id.log_list, "field 'logList'", RecyclerView.class);
    // The same card_empty_message id is also read by the base binding.
    target.emptyMessage = Utils.findRequiredViewAsType(source, R.id.card_empty_message, "field 'emptyMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    ActivityLogCardView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logList = null;
    target.emptyMessage = null;

    // Runs last, so the base binding's own double-unbind check applies after this level's fields
    // are cleared.
    super.unbind();
  }
}
