/*
 * Wraps the layout of the dialog for resending the order confirmation email, exposing its one text
 * input. inflate() always delegates to bind(). bind() hands back a binding only after finding that
 * input below a LinearLayout root. When the input is missing, it throws with the input's resource
 * name.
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

public final class DialogResendOrderConfirmationEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputView resendOrderConfirmationEmailInput;

  private DialogResendOrderConfirmationEmailBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputView resendOrderConfirmationEmailInput) {
    this.rootView = rootView;
    this.resendOrderConfirmationEmailInput = resendOrderConfirmationEmailInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogResendOrderConfirmationEmailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogResendOrderConfirmationEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflating, so attachToParent true with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.dialog_resend_order_confirmation_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogResendOrderConfirmationEmailBinding bind(@NonNull View rootView) {
    // id holds the ID of the first missing view for the error below.
    int id;
    // Breaking out with id still set to the input's ID sends control to the throw. It never
    // reaches the constructor.
    missingId: {
      id = R.id.resendOrderConfirmationEmailInput;
      TextInputView resendOrderConfirmationEmailInput = ViewBindings.findChildViewById(rootView, id);
      if (resendOrderConfirmationEmailInput == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout for this cast to succeed.
      return new DialogResendOrderConfirmationEmailBinding((LinearLayout) rootView,
          resendOrderConfirmationEmailInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
