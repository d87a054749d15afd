/*
 * Wraps the customer note composer layout, a LinearLayout root with a single EditText, in a
 * binding that exposes the text field and the root. inflate produces the view tree. bind checks
 * that the customer_note child exists before building the holder, and throws with the id's
 * resource name if it does not.
 */
package com.lorroza.android.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.commerce.R;

public final class FragmentCustomerNoteComposerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText customerNote;

  private FragmentCustomerNoteComposerBinding(@NonNull LinearLayout rootView,
      @NonNull EditText customerNote) {
    this.rootView = rootView;
    this.customerNote = customerNote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomerNoteComposerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerNoteComposerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_customer_note_composer, parent, false);
    // Inflating with attachToRoot false and adding the view afterward gives the same tree as
    // attaching in the inflater. It also keeps the returned root as the layout's own view rather
    // than the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerNoteComposerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.customer_note;
      EditText customerNote = ViewBindings.findChildViewById(rootView, id);
      if (customerNote == null) {
        break missingId;
      }

      // The LinearLayout cast is the only type check on the root; a differently typed root throws
      // ClassCastException after the EditText lookup has passed.
      return new FragmentCustomerNoteComposerBinding((LinearLayout) rootView, customerNote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
