/*
 * Wraps the refund dialog layout and holds its root, a text view and a money input in final
 * fields. Both inflate overloads end in bind(). bind() looks up the two views in order and throws
 * on the first one missing, so a binding it returns never holds a null view.
 */
package com.lorroza.android.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.commerce.R;
import com.lorroza.android.commerce.common.ui.view.MoneyInputView;

public final class DialogIssueRefundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView refundMoneyContent;

  @NonNull
  public final MoneyInputView refundMoneyInput;

  private DialogIssueRefundBinding(@NonNull LinearLayout rootView,
      @NonNull TextView refundMoneyContent, @NonNull MoneyInputView refundMoneyInput) {
    this.rootView = rootView;
    this.refundMoneyContent = refundMoneyContent;
    this.refundMoneyInput = refundMoneyInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIssueRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIssueRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, a non-null parent still supplies the root's layout params.
    // Attaching is done by hand below, so passing attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.dialog_issue_refund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIssueRefundBinding bind(@NonNull View rootView) {
    // id holds the ID of the first missing view for the error below.
    int id;
    // A break out of this labeled block skips the return and falls through to the throw. At that
    // point id names the lookup that just failed, and later views are never checked.
    missingId: {
      id = R.id.refundMoneyContent;
      TextView refundMoneyContent = ViewBindings.findChildViewById(rootView, id);
      if (refundMoneyContent == null) {
        break missingId;
      }

      id = R.id.refundMoneyInput;
      MoneyInputView refundMoneyInput = ViewBindings.findChildViewById(rootView, id);
      if (refundMoneyInput == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Any other root type throws
      // ClassCastException even when both children were found.
      return new DialogIssueRefundBinding((LinearLayout) rootView, refundMoneyContent,
          refundMoneyInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
