/*
 * Wraps the spinner_album_dropdown_item layout, whose root view is itself the TextView, so getRoot
 * and text return the same view. Inflation hands the new view to bind, which only checks for null
 * and casts.
 */
package com.lorroza.android.asset.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroza.android.asset.R;

public final class SpinnerAlbumDropdownItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text;

  private SpinnerAlbumDropdownItemBinding(@NonNull TextView rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerAlbumDropdownItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerAlbumDropdownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards only when attachToParent is true, and
    // that case needs a non-null parent.
    View root = inflater.inflate(R.layout.spinner_album_dropdown_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerAlbumDropdownItemBinding bind(@NonNull View rootView) {
    // A null root fails at once with the parameter name, because there is no child lookup that
    // would fail later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child search: the root must itself be a TextView, or this cast throws
    // ClassCastException.
    TextView text = (TextView) rootView;

    return new SpinnerAlbumDropdownItemBinding((TextView) rootView, text);
  }
}
