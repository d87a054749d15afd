/*
 * Binds R.layout.layout_empty_list, whose FrameLayout root is also exposed as emptyListContainer
 * and holds a TextView under R.id.emptyListMessage. inflate creates the hierarchy detached,
 * attaches it when asked, and calls bind, which needs just one id lookup since the container is
 * the root. The binding therefore holds three references but only two distinct views.
 */
package com.lorroza.android.inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.inventory.R;

public final class LayoutEmptyListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout emptyListContainer;

  @NonNull
  public final TextView emptyListMessage;

  private LayoutEmptyListBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout emptyListContainer, @NonNull TextView emptyListMessage) {
    this.rootView = rootView;
    this.emptyListContainer = emptyListContainer;
    this.emptyListMessage = emptyListMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_empty_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyListBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      // No lookup is done: the root itself is the container, so emptyListContainer and getRoot()
      // return the same object. A root that is not a FrameLayout throws ClassCastException here,
      // before id is ever assigned or checked.
      FrameLayout emptyListContainer = (FrameLayout) rootView;

      id = R.id.emptyListMessage;
      TextView emptyListMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyListMessage == null) {
        break missingId;
      }

      // This second cast repeats the first on the same object, so it cannot fail once the line
      // above has succeeded.
      return new LayoutEmptyListBinding((FrameLayout) rootView, emptyListContainer,
          emptyListMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
