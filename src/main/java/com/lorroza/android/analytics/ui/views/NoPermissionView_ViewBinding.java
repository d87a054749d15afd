/*
 * Binds NoPermissionView's three view fields to children found by id, and clears them again on
 * unbind.
 */
package com.lorroza.android.analytics.ui.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorroza.android.analytics.R;

public class NoPermissionView_ViewBinding implements Unbinder {
  private NoPermissionView target;

  public NoPermissionView_ViewBinding(NoPermissionView target) {
    // Uses the target itself as the root to search, so the layout must already be inflated into
    // it.
    this(target, target);
  }

  public NoPermissionView_ViewBinding(NoPermissionView target, View source) {
    this.target = target;

    // The quoted name labels the error raised when that id is missing from source.
    target.noPermissionText = Utils.findRequiredViewAsType(source, R.id.no_permission_text, "field 'noPermissionText'", TextView.class);
    target.selectASiteButton = Utils.findRequiredView(source, R.id.select_a_site_button, "field 'selectASiteButton'");
    target.logOutButton = Utils.findRequiredView(source, R.id.log_out_button, "field 'logOutButton'");
  }

  @Override
  public void unbind() {
    NoPermissionView target = this.target;
    // unbind works once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noPermissionText = null;
    target.selectASiteButton = null;
    target.logOutButton = null;
  }
}
