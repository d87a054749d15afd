/*
 * Wraps an inflated item_recents_list view and keeps typed references to its root ConstraintLayout
 * and its subtitle, templateIcon and title children. Both inflate overloads end in bind, and
 * callers can also call bind directly on a view inflated elsewhere. bind resolves each child by id
 * once and stores it in a final field, so holders read the fields instead of repeating lookups. A
 * missing child makes bind throw, so no instance is ever built with a null field.
 */
package com.lorroza.android.squarespaceapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.squarespaceapp.R;

/**
 * A view binding class for the item_recents_list.xml layout file.
 */
public final class ItemRecentsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final ImageView templateIcon;

  @NonNull
  public final TextView title;

  private ItemRecentsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView subtitle, @NonNull ImageView templateIcon, @NonNull TextView title) {
    this.rootView = rootView;
    this.subtitle = subtitle;
    this.templateIcon = templateIcon;
    this.title = title;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecentsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecentsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params suited to it. Attaching is
    // left to the next step, and passing true for attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_recents_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecentsListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.templateIcon;
      ImageView templateIcon = ViewBindings.findChildViewById(rootView, id);
      if (templateIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemRecentsListBinding((ConstraintLayout) rootView, subtitle, templateIcon,
          title);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry, so
    // the message names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
