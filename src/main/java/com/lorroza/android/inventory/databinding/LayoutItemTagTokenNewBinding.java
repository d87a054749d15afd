/*
 * Binds the layout of a new tag token. inflate creates the token view, and bind finds its single
 * text view below the root and returns both together. When that text view is absent, bind throws a
 * NullPointerException naming its resource instead of returning a binding with a null field.
 */
package com.lorroza.android.inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.inventory.R;

public final class LayoutItemTagTokenNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tagTokenText;

  private LayoutItemTagTokenNewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tagTokenText) {
    this.rootView = rootView;
    this.tagTokenText = tagTokenText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemTagTokenNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemTagTokenNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The token is inflated unattached and added to parent only when attachToParent is true, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_item_tag_token_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemTagTokenNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tagTokenText;
      TextView tagTokenText = ViewBindings.findChildViewById(rootView, id);
      if (tagTokenText == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; another root type throws ClassCastException rather
      // than the missing-view exception.
      return new LayoutItemTagTokenNewBinding((LinearLayout) rootView, tagTokenText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
