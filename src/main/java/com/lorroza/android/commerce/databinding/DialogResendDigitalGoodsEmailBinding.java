/*
 * Wraps the layout of the dialog that asks for an address to resend digital goods to, exposing its
 * single text input. inflate() always delegates to bind(). bind() returns only when that input is
 * found below a LinearLayout root, and otherwise throws NullPointerException with the resource
 * name of the missing ID.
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

public final class DialogResendDigitalGoodsEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputView resendDigitalGoodsEmailInput;

  private DialogResendDigitalGoodsEmailBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputView resendDigitalGoodsEmailInput) {
    this.rootView = rootView;
    this.resendDigitalGoodsEmailInput = resendDigitalGoodsEmailInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogResendDigitalGoodsEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogResendDigitalGoodsEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, so a given parent only shapes its layout params. It is
    // attached below only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_resend_digital_goods_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogResendDigitalGoodsEmailBinding bind(@NonNull View rootView) {
    // id holds the ID of the first missing view for the error below.
    int id;
    // If the input is absent, the break leaves id set to its ID. getResourceName then turns that
    // ID into the package:type/entry name used in the message.
    missingId: {
      id = R.id.resendDigitalGoodsEmailInput;
      TextInputView resendDigitalGoodsEmailInput = ViewBindings.findChildViewById(rootView, id);
      if (resendDigitalGoodsEmailInput == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout throws
      // ClassCastException.
      return new DialogResendDigitalGoodsEmailBinding((LinearLayout) rootView,
          resendDigitalGoodsEmailInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
