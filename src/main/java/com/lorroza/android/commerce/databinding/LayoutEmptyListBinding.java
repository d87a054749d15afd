/*
 * Binds layout_empty_list, a FrameLayout root holding one TextView that must be present for a
 * binding to be built. The root is exposed twice, through getRoot and as emptyListContainer, and
 * both are the same object. inflate inflates the layout detached, optionally adds it to the
 * parent, then hands it to bind, which looks up the message view and throws if it is absent.
 */
package com.lorroza.android.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.commerce.R;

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
    // With false, parent only supplies layout params; a null parent with attachToParent true fails
    // at addView.
    View root = inflater.inflate(R.layout.layout_empty_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The container is the root itself cast to FrameLayout, so a root of another type throws
      // ClassCastException before any lookup runs.
      FrameLayout emptyListContainer = (FrameLayout) rootView;

      id = R.id.emptyListMessage;
      TextView emptyListMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyListMessage == null) {
        break missingId;
      }

      return new LayoutEmptyListBinding((FrameLayout) rootView, emptyListContainer,
          emptyListMessage);
    }
    // Reached only by break, with id still set to the failed lookup; since only one lookup exists,
    // the message here always names emptyListMessage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
