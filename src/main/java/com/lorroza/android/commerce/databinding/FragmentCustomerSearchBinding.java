/*
 * Binds fragment_customer_search to typed fields for a background view, the no-result text, the
 * results RecyclerView and the container. bind looks up each id under the root and stops at the
 * first one missing, throwing with its resource name. Otherwise it returns a binding holding all
 * of them. The root must be a FrameLayout, since it is cast for both the container field and
 * getRoot.
 */
package com.lorroza.android.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.commerce.R;

public final class FragmentCustomerSearchBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final View customerSearchBackgroundView;

  public final FrameLayout customerSearchContainer;

  public final TextView customerSearchNoResultView;

  public final RecyclerView customerSearchResultsView;

  private FragmentCustomerSearchBinding(FrameLayout rootView,
      View customerSearchBackgroundView, FrameLayout customerSearchContainer,
      TextView customerSearchNoResultView,
      RecyclerView customerSearchResultsView) {
    this.rootView = rootView;
    this.customerSearchBackgroundView = customerSearchBackgroundView;
    this.customerSearchContainer = customerSearchContainer;
    this.customerSearchNoResultView = customerSearchNoResultView;
    this.customerSearchResultsView = customerSearchResultsView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentCustomerSearchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentCustomerSearchBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating detached lets a non-null parent provide layout params, while adding to it stays
    // under the caller's control.
    View root = inflater.inflate(R.layout.fragment_customer_search, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentCustomerSearchBinding bind(View rootView) {
    int id;
    // A break out of this labelled block skips the constructor and falls through to the error path
    // below.
    missingId: {
      // Lookups run in this order: background, no-result, results. The first id that is missing is
      // the one reported.
      id = R.id.customerSearchBackgroundView;
      View customerSearchBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (customerSearchBackgroundView == null) {
        break missingId;
      }

      // The root layout itself is the search container.
      FrameLayout customerSearchContainer = (FrameLayout) rootView;

      id = R.id.customerSearchNoResultView;
      TextView customerSearchNoResultView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (customerSearchNoResultView == null) {
        break missingId;
      }

      id = R.id.customerSearchResultsView;
      RecyclerView customerSearchResultsView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (customerSearchResultsView == null) {
        break missingId;
      }

      // Reaching this point means all three lookups succeeded, so no field of the binding is null.
      return new FragmentCustomerSearchBinding((FrameLayout) rootView,
          customerSearchBackgroundView, customerSearchContainer, customerSearchNoResultView,
          customerSearchResultsView);
    }
    // Example: if customerSearchResultsView is absent, id still holds
    // R.id.customerSearchResultsView, and that resource's name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
