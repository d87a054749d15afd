/*
 * Inflates or wraps the fragment_mailing_list_prompt layout and binds four children, three
 * TextViews and a PosTextInputView, into final public fields, with the ConstraintLayout root
 * returned by getRoot. Inflation always ends in bind, which either finds all four ids and builds
 * the instance or throws a NullPointerException naming the first missing one.
 */
package com.lorroza.android.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.commerce.R;
import com.lorroza.android.commerce.common.ui.view.PosTextInputView;

public final class FragmentMailingListPromptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView joinNewsletterButton;

  @NonNull
  public final PosTextInputView mailingListEmail;

  @NonNull
  public final TextView receiptSentText;

  @NonNull
  public final TextView skipButton;

  /**
   * Only bind calls this, after each of the four lookups returned a view.
   */
  private FragmentMailingListPromptBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView joinNewsletterButton, @NonNull PosTextInputView mailingListEmail,
      @NonNull TextView receiptSentText, @NonNull TextView skipButton) {
    this.rootView = rootView;
    this.joinNewsletterButton = joinNewsletterButton;
    this.mailingListEmail = mailingListEmail;
    this.receiptSentText = receiptSentText;
    this.skipButton = skipButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMailingListPromptBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMailingListPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed so that root is the inflated ConstraintLayout; attaching is done
    // afterwards by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mailing_list_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMailingListPromptBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in this order; if joinNewsletterButton and skipButton were both absent, the
      // error would name R.id.joinNewsletterButton only.
      id = R.id.joinNewsletterButton;
      TextView joinNewsletterButton = ViewBindings.findChildViewById(rootView, id);
      if (joinNewsletterButton == null) {
        break missingId;
      }

      id = R.id.mailingListEmail;
      PosTextInputView mailingListEmail = ViewBindings.findChildViewById(rootView, id);
      if (mailingListEmail == null) {
        break missingId;
      }

      id = R.id.receiptSentText;
      TextView receiptSentText = ViewBindings.findChildViewById(rootView, id);
      if (receiptSentText == null) {
        break missingId;
      }

      id = R.id.skipButton;
      TextView skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      // The cast assumes rootView is the layout's ConstraintLayout root; another root type throws
      // ClassCastException.
      return new FragmentMailingListPromptBinding((ConstraintLayout) rootView, joinNewsletterButton,
          mailingListEmail, receiptSentText, skipButton);
    }
    // id still holds the id from the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
