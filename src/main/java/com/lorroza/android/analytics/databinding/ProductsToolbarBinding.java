/*
 * Gives typed access to the toolbar views of products_toolbar: three RelativeLayout containers,
 * three ImageView buttons, a search EditText and a title TextView. Unlike bindings that inflate a
 * standalone root, inflate adds the layout's views directly into a required parent and then binds
 * that parent, so getRoot returns the caller's own ViewGroup. bind looks up all eight views by ID
 * in order and throws NullPointerException naming the first one missing.
 */
package com.lorroza.android.analytics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.analytics.R;

public final class ProductsToolbarBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is the parent passed to inflate or the view passed to
   * bind, not a view from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RelativeLayout buttonContainer;

  @NonNull
  public final ImageView leftOptionButton;

  @NonNull
  public final ImageView searchButton;

  @NonNull
  public final ImageView searchClearButton;

  @NonNull
  public final RelativeLayout searchContainer;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final RelativeLayout toolbarContainer;

  @NonNull
  public final TextView toolbarTitle;

  private ProductsToolbarBinding(@NonNull View rootView,
      @NonNull RelativeLayout buttonContainer, @NonNull ImageView leftOptionButton,
      @NonNull ImageView searchButton, @NonNull ImageView searchClearButton,
      @NonNull RelativeLayout searchContainer, @NonNull EditText searchEditText,
      @NonNull RelativeLayout toolbarContainer, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.leftOptionButton = leftOptionButton;
    this.searchButton = searchButton;
    this.searchClearButton = searchClearButton;
    this.searchContainer = searchContainer;
    this.searchEditText = searchEditText;
    this.toolbarContainer = toolbarContainer;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent, because the inflated views need a container to live in.
   */
  @NonNull
  public static ProductsToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the layout's views become parent's children
    // before bind searches them.
    inflater.inflate(R.layout.products_toolbar, parent);
    // Binding parent rather than the inflated result makes parent the root; its other children are
    // not checked, only the eight IDs below.
    return bind(parent);
  }

  @NonNull
  public static ProductsToolbarBinding bind(@NonNull View rootView) {
    // id holds the ID under lookup so the error path can name it.
    int id;
    // Each null lookup breaks out to the error path; for example, a missing searchEditText stops
    // the search after five successes and leaves id set to it.
    missingId: {
      id = R.id.buttonContainer;
      RelativeLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.leftOptionButton;
      ImageView leftOptionButton = ViewBindings.findChildViewById(rootView, id);
      if (leftOptionButton == null) {
        break missingId;
      }

      id = R.id.searchButton;
      ImageView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.searchClearButton;
      ImageView searchClearButton = ViewBindings.findChildViewById(rootView, id);
      if (searchClearButton == null) {
        break missingId;
      }

      id = R.id.searchContainer;
      RelativeLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      // The generic lookup is cast to EditText on assignment, so a view with this ID of another
      // type throws ClassCastException.
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.toolbarContainer;
      RelativeLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new ProductsToolbarBinding(rootView, buttonContainer, leftOptionButton, searchButton,
          searchClearButton, searchContainer, searchEditText, toolbarContainer, toolbarTitle);
    }
    // The thrown message carries the resource name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
