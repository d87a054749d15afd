/*
 * Wraps the layout of the dialog for resending the order fulfilled email, exposing its single text
 * input. inflate() always delegates to bind(). bind() either returns a binding holding that input
 * and the LinearLayout root, or throws NullPointerException naming the missing input.
 */
package com.lorroza.android.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.commerce.R;
import com.lorroza.android.commerce.common.ui.view.TextInputView;

public final class DialogResendOrderFulfilledEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputView resendOrderFulfilledEmailInput;

  private DialogResendOrderFulfilledEmailBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputView resendOrderFulfilledEmailInput) {
    this.rootView = rootView;
    this.resendOrderFulfilledEmailInput = resendOrderFulfilledEmailInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogResendOrderFulfilledEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogResendOrderFulfilledEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. When attachToParent is true, the addView below
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_resend_order_fulfilled_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogResendOrderFulfilledEmailBinding bind(@NonNull View rootView) {
    // id holds the ID of the first missing view for the error below.
    int id;
    // The lone lookup means the break always reports resendOrderFulfilledEmailInput.
    // getResourceName expands its ID into package:type/entry form for the message.
    missingId: {
      id = R.id.resendOrderFulfilledEmailInput;
      TextInputView resendOrderFulfilledEmailInput = ViewBindings.findChildViewById(rootView, id);
      if (resendOrderFulfilledEmailInput == null) {
        break missingId;
      }

      // If the layout's root is not a LinearLayout, this cast throws ClassCastException.
      return new DialogResendOrderFulfilledEmailBinding((LinearLayout) rootView,
          resendOrderFulfilledEmailInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
