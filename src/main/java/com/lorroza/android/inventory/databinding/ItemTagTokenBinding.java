/*
 * Binds R.layout.item_tag_token, whose FrameLayout root must contain a TextView with the id
 * tagTokenText. inflate builds the hierarchy detached, adds it to parent only when attachToParent
 * is true, and passes the root to bind. bind stores the text view and root in final fields, or
 * throws naming tagTokenText when it is missing.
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

public final class ItemTagTokenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tagTokenText;

  private ItemTagTokenBinding(@NonNull FrameLayout rootView, @NonNull TextView tagTokenText) {
    this.rootView = rootView;
    this.tagTokenText = tagTokenText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTagTokenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTagTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tag_token, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTagTokenBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    // With one child, only one id can reach the exception below, so a failure here always names
    // R.id.tagTokenText.
    missingId: {
      id = R.id.tagTokenText;
      TextView tagTokenText = ViewBindings.findChildViewById(rootView, id);
      if (tagTokenText == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other type throws ClassCastException.
      return new ItemTagTokenBinding((FrameLayout) rootView, tagTokenText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
