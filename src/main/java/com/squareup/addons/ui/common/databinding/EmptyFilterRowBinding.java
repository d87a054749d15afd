/*
 * View binding for the empty filter row layout, holding its root and the required title and
 * subtitle labels. inflate attaches the layout to the parent and binds against that parent. bind
 * looks up both labels by id and throws if either one is absent.
 */
package com.squareup.addons.ui.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.squareup.noho.NohoLabel;
import com.squareup.sdk.reader.api.R;

import java.util.Objects;

/**
 * A ViewBinding implementation for {@link R.layout#empty_filter_row}.
 */
public final class EmptyFilterRowBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final NohoLabel emptyFilterSubtitle;

  @NonNull
  public final NohoLabel emptyFilterTitle;

  private EmptyFilterRowBinding(@NonNull View rootView, @NonNull NohoLabel emptyFilterSubtitle,
      @NonNull NohoLabel emptyFilterTitle) {
    this.rootView = rootView;
    this.emptyFilterSubtitle = emptyFilterSubtitle;
    this.emptyFilterTitle = emptyFilterTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyFilterRowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The layout is attached to parent, so the following bind searches parent's children.
    inflater.inflate(R.layout.empty_filter_row, parent);
    return bind(parent);
  }

  @NonNull
  public static EmptyFilterRowBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out here with id still set to the missing view; the subtitle is
    // checked first, so it is the one reported when both labels are absent.
    missingId: {
      id = R.id.empty_filter_subtitle;
      NohoLabel emptyFilterSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyFilterSubtitle == null) {
        break missingId;
      }

      id = R.id.empty_filter_title;
      NohoLabel emptyFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyFilterTitle == null) {
        break missingId;
      }

      return new EmptyFilterRowBinding(rootView, emptyFilterSubtitle, emptyFilterTitle);
    }
    // The resource name of that id becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
