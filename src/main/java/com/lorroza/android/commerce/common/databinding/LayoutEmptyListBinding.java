/*
 * Wraps the layout_empty_list layout, a FrameLayout root that contains a message TextView. The
 * root itself fills the emptyListContainer field. Both inflate methods inflate the layout and hand
 * it to bind, which checks that the message view exists. If it is missing, bind throws a
 * NullPointerException naming its id.
 */
package com.lorroza.android.commerce.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.commerce.common.R;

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
    // Inflates without attaching so the returned view is the layout root. The root is added to
    // parent by hand only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_empty_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyListBinding bind(@NonNull View rootView) {
    // The root view itself serves as the container.
    FrameLayout emptyListContainer = (FrameLayout) rootView;

    int id;
    // If the lookup fails, the break skips the return and leaves id set for the error message
    // below.
    missingId: {
      id = R.id.emptyListMessage;
      TextView emptyListMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyListMessage == null) {
        break missingId;
      }

      // The same FrameLayout is passed twice, as rootView and as emptyListContainer, so both
      // fields refer to one view.
      return new LayoutEmptyListBinding((FrameLayout) rootView, emptyListContainer,
          emptyListMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
