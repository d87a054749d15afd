/*
 * Gives typed access to the customer note list layout: a ListView and a TextView under a
 * FrameLayout root. Both inflate overloads end in bind, which resolves the two children by id,
 * list first, and builds the binding only after both are non-null. The fields are final and set
 * once in the private constructor, so a binding instance refers to one inflated tree for its whole
 * life.
 */
package com.lorroza.android.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.commerce.R;

public final class FragmentCustomerNoteListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView customerNoteList;

  @NonNull
  public final TextView customerNoteListEmpty;

  private FragmentCustomerNoteListBinding(@NonNull FrameLayout rootView,
      @NonNull ListView customerNoteList, @NonNull TextView customerNoteListEmpty) {
    this.rootView = rootView;
    this.customerNoteList = customerNoteList;
    this.customerNoteListEmpty = customerNoteListEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomerNoteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerNoteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_customer_note_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerNoteListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // customer_note_list is checked before customer_note_list_empty, so when both are missing the
    // exception names only the list.
    missingId: {
      id = R.id.customer_note_list;
      ListView customerNoteList = ViewBindings.findChildViewById(rootView, id);
      if (customerNoteList == null) {
        break missingId;
      }

      id = R.id.customer_note_list_empty;
      TextView customerNoteListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (customerNoteListEmpty == null) {
        break missingId;
      }

      return new FragmentCustomerNoteListBinding((FrameLayout) rootView, customerNoteList,
          customerNoteListEmpty);
    }
    // getResourceName maps the numeric id back to its package:type/entry name, so the message
    // shows a layout id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
