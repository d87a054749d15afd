/*
 * Wraps an inflated item_section_description view whose root is a FrameLayout with a single
 * required child, sectionDescriptionText. Both inflate overloads create the view unattached, add
 * it to the parent only when asked, and pass it to bind, which looks the child up once and keeps
 * it in a final field.
 */
package com.lorroza.android.squarespaceapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.squarespaceapp.R;

/**
 * A view binding class for the item_section_description.xml layout file.
 */
public final class ItemSectionDescriptionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView sectionDescriptionText;

  private ItemSectionDescriptionBinding(@NonNull FrameLayout rootView,
      @NonNull TextView sectionDescriptionText) {
    this.rootView = rootView;
    this.sectionDescriptionText = sectionDescriptionText;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSectionDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSectionDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is separate from inflating so that layout params still come from the parent. A
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_section_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSectionDescriptionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.sectionDescriptionText;
      TextView sectionDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (sectionDescriptionText == null) {
        break missingId;
      }

      // The root must be a FrameLayout, otherwise this cast throws a ClassCastException rather
      // than the missing-view exception below.
      return new ItemSectionDescriptionBinding((FrameLayout) rootView, sectionDescriptionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
