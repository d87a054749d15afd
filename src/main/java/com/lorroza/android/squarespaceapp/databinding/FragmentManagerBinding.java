/*
 * Exposes the single required child of the fragment_manager layout, a FrameLayout placeholder
 * under a FrameLayout root, as a typed field. The inflate methods build the view tree and pass it
 * to bind, which looks the placeholder up and throws a NullPointerException naming its id if it is
 * absent.
 */
package com.lorroza.android.squarespaceapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.squarespaceapp.R;

public final class FragmentManagerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The lookup only requires some FrameLayout with this id below the root; nothing else about its
   * contents is checked.
   */
  @NonNull
  public final FrameLayout fragmentPlaceholder;

  private FragmentManagerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentPlaceholder) {
    this.rootView = rootView;
    this.fragmentPlaceholder = fragmentPlaceholder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; attaching is done by addView, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fragmentPlaceholder;
      FrameLayout fragmentPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPlaceholder == null) {
        break missingId;
      }

      return new FragmentManagerBinding((FrameLayout) rootView, fragmentPlaceholder);
    }
    // With a single lookup, reaching this line means fragmentPlaceholder was not found, and the
    // message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
