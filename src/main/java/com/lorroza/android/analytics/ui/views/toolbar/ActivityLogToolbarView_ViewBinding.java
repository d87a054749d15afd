/*
 * Fills in the activity log toolbar's option icon, title, toolbar container and learn-more icon
 * from its layout by id using Butter Knife, and empties those fields on unbind.
 */
package com.lorroza.android.analytics.ui.views.toolbar;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorroza.android.analytics.R;

public class ActivityLogToolbarView_ViewBinding implements Unbinder {
  private ActivityLogToolbarView target;

  public ActivityLogToolbarView_ViewBinding(ActivityLogToolbarView target) {
    this(target, target);
  }

  public ActivityLogToolbarView_ViewBinding(ActivityLogToolbarView target, View source) {
    this.target = target;

    target.leftOptionView = Utils.findRequiredViewAsType(source, R.id.toolbar_left_option, "field 'leftOptionView'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'titleView'", TextView.class);
    // The toolbar and learn-more views are bound as plain View, so no type check is made for them.
    target.theToolbar = Utils.findRequiredView(source, R.id.the_toolbar, "field 'theToolbar'");
    target.learnMore = Utils.findRequiredView(source, R.id.learn_more_icon, "field 'learnMore'");
  }

  @Override
  public void unbind() {
    ActivityLogToolbarView target = this.target;
    // Only the first unbind passes, and later calls throw because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftOptionView = null;
    target.titleView = null;
    target.theToolbar = null;
    target.learnMore = null;
  }
}
