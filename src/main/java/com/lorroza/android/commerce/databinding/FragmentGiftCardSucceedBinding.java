/*
 * Binds the fragment_gift_card_succeed layout: it inflates the layout or takes an existing root,
 * and resolves five TextView children by id into final public fields, keeping the LinearLayout
 * root for getRoot. Every entry path funnels into bind, which either returns a complete instance
 * or throws a NullPointerException naming the first child it could not find.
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

public final class FragmentGiftCardSucceedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView doneButton;

  @NonNull
  public final TextView giftCardRedeemed;

  @NonNull
  public final TextView giftCardRemainingBalanceSubtitle;

  @NonNull
  public final TextView giftCardRemainingBalanceText;

  @NonNull
  public final TextView giftCardRemainingValue;

  /**
   * Only bind calls this, after each lookup succeeded, so none of the fields is ever null.
   */
  private FragmentGiftCardSucceedBinding(@NonNull LinearLayout rootView,
      @NonNull TextView doneButton, @NonNull TextView giftCardRedeemed,
      @NonNull TextView giftCardRemainingBalanceSubtitle,
      @NonNull TextView giftCardRemainingBalanceText, @NonNull TextView giftCardRemainingValue) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.giftCardRedeemed = giftCardRedeemed;
    this.giftCardRemainingBalanceSubtitle = giftCardRemainingBalanceSubtitle;
    this.giftCardRemainingBalanceText = giftCardRemainingBalanceText;
    this.giftCardRemainingValue = giftCardRemainingValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGiftCardSucceedBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and attachToParent false: the view is created detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiftCardSucceedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed regardless of attachToParent so that root is the LinearLayout itself; the
    // parent only supplies layout params until addView attaches it.
    View root = inflater.inflate(R.layout.fragment_gift_card_succeed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGiftCardSucceedBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    missingId: {
      // The generic lookup is cast on assignment, so a view with this id that is not a TextView
      // fails with ClassCastException rather than the missing-view error.
      id = R.id.doneButton;
      TextView doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.giftCardRedeemed;
      TextView giftCardRedeemed = ViewBindings.findChildViewById(rootView, id);
      if (giftCardRedeemed == null) {
        break missingId;
      }

      id = R.id.giftCardRemainingBalanceSubtitle;
      TextView giftCardRemainingBalanceSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (giftCardRemainingBalanceSubtitle == null) {
        break missingId;
      }

      id = R.id.giftCardRemainingBalanceText;
      TextView giftCardRemainingBalanceText = ViewBindings.findChildViewById(rootView, id);
      if (giftCardRemainingBalanceText == null) {
        break missingId;
      }

      id = R.id.giftCardRemainingValue;
      TextView giftCardRemainingValue = ViewBindings.findChildViewById(rootView, id);
      if (giftCardRemainingValue == null) {
        break missingId;
      }

      // The LinearLayout cast requires rootView to be the layout's own root, not an ancestor that
      // merely contains these ids.
      return new FragmentGiftCardSucceedBinding((LinearLayout) rootView, doneButton,
          giftCardRedeemed, giftCardRemainingBalanceSubtitle, giftCardRemainingBalanceText,
          giftCardRemainingValue);
    }
    // id still holds the failing lookup's id, e.g. R.id.giftCardRemainingValue when only that last
    // view is missing after four successful lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
