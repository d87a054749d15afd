/*
 * Binds the ip_header layout: a RelativeLayout root with a FrameLayout container and three
 * TextViews named flagView, ipView and target. The inflate methods create the root, attach it to a
 * parent on request, and pass it to bind. bind resolves the four ids in order and returns the
 * holder only if all exist; otherwise the first missing id is reported by resource name.
 */
package com.lorroza.android.analytics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.analytics.R;

public final class IpHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flagContainer;

  @NonNull
  public final TextView flagView;

  @NonNull
  public final TextView ipView;

  @NonNull
  public final TextView target;

  private IpHeaderBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flagContainer,
      @NonNull TextView flagView, @NonNull TextView ipView, @NonNull TextView target) {
    this.rootView = rootView;
    this.flagContainer = flagContainer;
    this.flagView = flagView;
    this.ipView = ipView;
    this.target = target;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is told not to attach so that the returned root stays the RelativeLayout;
    // attaching happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.ip_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is flagContainer, flagView, ipView, target. For example, with flagContainer
      // present and flagView missing, the block exits at the second check and the message names
      // R.id.flagView.
      id = R.id.flagContainer;
      FrameLayout flagContainer = ViewBindings.findChildViewById(rootView, id);
      if (flagContainer == null) {
        break missingId;
      }

      id = R.id.flagView;
      TextView flagView = ViewBindings.findChildViewById(rootView, id);
      if (flagView == null) {
        break missingId;
      }

      id = R.id.ipView;
      TextView ipView = ViewBindings.findChildViewById(rootView, id);
      if (ipView == null) {
        break missingId;
      }

      id = R.id.target;
      TextView target = ViewBindings.findChildViewById(rootView, id);
      if (target == null) {
        break missingId;
      }

      // All four children are non-null at this point; a root that is not a RelativeLayout throws
      // ClassCastException at this cast.
      return new IpHeaderBinding((RelativeLayout) rootView, flagContainer, flagView, ipView, target);
    }
    // id still holds the last id tried, which is the one whose view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
