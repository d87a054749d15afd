/*
 * Gives typed access to the views of the activity_container layout: a LinearLayout root, a
 * fragment container and a toolbar. The inflate overloads create the layout and pass its root to
 * bind, which finds each required child by id and either returns a binding holding them or throws,
 * naming the first id it could not find.
 */
package com.lorroza.android.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.commerce.R;

public final class ActivityContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView container;

  @NonNull
  public final Toolbar toolbarView;

  private ActivityContainerBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView container,
      @NonNull Toolbar toolbarView) {
    this.rootView = rootView;
    this.container = container;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the returned view is the layout's own root, not the parent, while a given parent
    // still supplies layout params; attaching by hand then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContainerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the view that was missing.
    missingId: {
      id = R.id.container;
      FragmentContainerView container = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      Toolbar toolbarView = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the cast requires the layout root to be a
      // LinearLayout.
      return new ActivityContainerBinding((LinearLayout) rootView, container, toolbarView);
    }
    // A missing toolbar, for example, leaves id at R.id.toolbarView, so the message ends with that
    // view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
