/*
 * Binds layout_item_order_contact, a ConstraintLayout root with a contact name TextView and three
 * ImageViews whose ids name call, email and text actions. inflate inflates the layout detached,
 * optionally attaches it, then calls bind. bind resolves the four children in a fixed order and
 * stops at the first one not found, throwing an exception that names it, so the public final
 * fields are all set once a binding exists.
 */
package com.lorroza.android.commerce.databinding;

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

import com.lorroza.android.commerce.R;

public final class LayoutItemOrderContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView callContactBtn;

  @NonNull
  public final TextView contactNameTextView;

  @NonNull
  public final ImageView emailContactBtn;

  @NonNull
  public final ImageView textContactBtn;

  private LayoutItemOrderContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView callContactBtn, @NonNull TextView contactNameTextView,
      @NonNull ImageView emailContactBtn, @NonNull ImageView textContactBtn) {
    this.rootView = rootView;
    this.callContactBtn = callContactBtn;
    this.contactNameTextView = contactNameTextView;
    this.emailContactBtn = emailContactBtn;
    this.textContactBtn = textContactBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemOrderContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemOrderContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding afterwards gives bind one code path; attachToParent true
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_item_order_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemOrderContactBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The lookup order (callContactBtn, contactNameTextView, emailContactBtn, textContactBtn)
      // decides which id is reported. With the first two present and the last two absent, id is
      // left at R.id.emailContactBtn.
      id = R.id.callContactBtn;
      ImageView callContactBtn = ViewBindings.findChildViewById(rootView, id);
      if (callContactBtn == null) {
        break missingId;
      }

      id = R.id.contactNameTextView;
      TextView contactNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (contactNameTextView == null) {
        break missingId;
      }

      id = R.id.emailContactBtn;
      ImageView emailContactBtn = ViewBindings.findChildViewById(rootView, id);
      if (emailContactBtn == null) {
        break missingId;
      }

      id = R.id.textContactBtn;
      ImageView textContactBtn = ViewBindings.findChildViewById(rootView, id);
      if (textContactBtn == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new LayoutItemOrderContactBinding((ConstraintLayout) rootView, callContactBtn,
          contactNameTextView, emailContactBtn, textContactBtn);
    }
    // getResourceName turns the stored id into its resource name for the message; the call sits
    // after the labeled block, so every failed lookup shares it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
