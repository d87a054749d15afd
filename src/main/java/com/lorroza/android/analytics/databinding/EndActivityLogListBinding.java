/*
 * Binds the end_activity_log_list layout, whose root is itself a single TextView exposed as
 * dateView. The inflate methods build the root, attach it when asked, and pass it to bind, which
 * performs only a null check and casts.
 */
package com.lorroza.android.analytics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroza.android.analytics.R;

public final class EndActivityLogListBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView dateView;

  private EndActivityLogListBinding(@NonNull TextView rootView, @NonNull TextView dateView) {
    this.rootView = rootView;
    this.dateView = dateView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static EndActivityLogListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EndActivityLogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens just below, and attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.end_activity_log_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EndActivityLogListBinding bind(@NonNull View rootView) {
    // This is the only failure check; a root that is not a TextView throws ClassCastException at
    // the casts that follow.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // dateView is the root view itself, so getRoot() and dateView return the same object.
    TextView dateView = (TextView) rootView;

    return new EndActivityLogListBinding((TextView) rootView, dateView);
  }
}
