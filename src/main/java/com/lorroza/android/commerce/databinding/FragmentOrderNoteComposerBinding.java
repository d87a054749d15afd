/*
 * Gives typed access to the fragment_order_note_composer layout and its single TextView. inflate
 * builds the tree and hands the root to bind, which finds the text view by the order_note id and
 * returns a binding over it, or throws naming that id if it is missing.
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

public final class FragmentOrderNoteComposerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView orderNote;

  private FragmentOrderNoteComposerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView orderNote) {
    this.rootView = rootView;
    this.orderNote = orderNote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderNoteComposerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderNoteComposerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; attachToParent alone decides, and needs a non-null
    // parent when true.
    View root = inflater.inflate(R.layout.fragment_order_note_composer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderNoteComposerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the view that was missing.
    missingId: {
      id = R.id.order_note;
      // The snake_case resource id order_note is read into the camelCase field orderNote. The cast
      // accepts any TextView subclass under that id.
      TextView orderNote = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orderNote == null) {
        break missingId;
      }

      return new FragmentOrderNoteComposerBinding((LinearLayout) rootView, orderNote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
