/*
 * Binds the fragment_product_details_select_page layout, whose root is a NestedScrollView. It
 * holds four children: three TextViews and one RecyclerView. Inflation through either inflate
 * overload flows into bind, which finds each child by its snake_case ID and builds the binding
 * only once all four exist. The public fields hold camelCase forms of those IDs and always refer
 * to the views found at bind time.
 */
package com.lorroza.android.inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.inventory.R;

/**
 * Because the root is a NestedScrollView, getRoot returns that scroll container rather than any of
 * the four children.
 */
public final class FragmentProductDetailsSelectPageBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView productDetailsSelectPageCaption;

  @NonNull
  public final TextView productDetailsSelectPagePage;

  @NonNull
  public final RecyclerView productDetailsSelectPageRecyclerView;

  @NonNull
  public final TextView productDetailsSelectPageTitle;

  private FragmentProductDetailsSelectPageBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView productDetailsSelectPageCaption,
      @NonNull TextView productDetailsSelectPagePage,
      @NonNull RecyclerView productDetailsSelectPageRecyclerView,
      @NonNull TextView productDetailsSelectPageTitle) {
    this.rootView = rootView;
    this.productDetailsSelectPageCaption = productDetailsSelectPageCaption;
    this.productDetailsSelectPagePage = productDetailsSelectPagePage;
    this.productDetailsSelectPageRecyclerView = productDetailsSelectPageRecyclerView;
    this.productDetailsSelectPageTitle = productDetailsSelectPageTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductDetailsSelectPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductDetailsSelectPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the returned view is the NestedScrollView itself.
    // parent, if given, only supplies layout params, and attaching is done by the addView below.
    View root = inflater.inflate(R.layout.fragment_product_details_select_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductDetailsSelectPageBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A null lookup breaks out of this block to the throw, so only the first missing child is
    // reported. For example, if the caption and page views exist but the recycler view does not,
    // id is R.id.product_details_select_page_recycler_view at the throw.
    missingId: {
      id = R.id.product_details_select_page_caption;
      TextView productDetailsSelectPageCaption = ViewBindings.findChildViewById(rootView, id);
      if (productDetailsSelectPageCaption == null) {
        break missingId;
      }

      id = R.id.product_details_select_page_page;
      TextView productDetailsSelectPagePage = ViewBindings.findChildViewById(rootView, id);
      if (productDetailsSelectPagePage == null) {
        break missingId;
      }

      id = R.id.product_details_select_page_recycler_view;
      RecyclerView productDetailsSelectPageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (productDetailsSelectPageRecyclerView == null) {
        break missingId;
      }

      id = R.id.product_details_select_page_title;
      TextView productDetailsSelectPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (productDetailsSelectPageTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. A root that is not a NestedScrollView fails
      // here with ClassCastException, not with the missing-view message.
      return new FragmentProductDetailsSelectPageBinding((NestedScrollView) rootView,
          productDetailsSelectPageCaption, productDetailsSelectPagePage,
          productDetailsSelectPageRecyclerView, productDetailsSelectPageTitle);
    }
    // Builds the message from the resource name of the ID that failed, which makes the missing
    // view readable in a stack trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
