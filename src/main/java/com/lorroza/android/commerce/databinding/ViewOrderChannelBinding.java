/*
 * Holds typed references to the views of the view_order_channel layout, whose root is a
 * MaterialCardView. Both inflate overloads end in bind. bind looks up six child views by id in a
 * fixed order and builds the binding only when all six are found. Otherwise it throws a
 * NullPointerException that names the first missing id. The fields are final and set once in the
 * private constructor, so a binding always points into one view tree.
 */
package com.lorroza.android.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.lorroza.android.commerce.R;

public final class ViewOrderChannelBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * A ConstraintLayout Group: setting its visibility applies to each view it references, so those
   * views can be shown or hidden as one.
   */
  @NonNull
  public final Group importedOrderData;

  @NonNull
  public final ImageView importedOrderImageView;

  @NonNull
  public final TextView importedOrderMessageTextView;

  /**
   * A second Group with its own id, found fourth in bind's lookup order.
   */
  @NonNull
  public final Group posData;

  @NonNull
  public final ImageView posOrderImageView;

  @NonNull
  public final TextView posOrderMessageTextView;

  private ViewOrderChannelBinding(@NonNull MaterialCardView rootView,
      @NonNull Group importedOrderData, @NonNull ImageView importedOrderImageView,
      @NonNull TextView importedOrderMessageTextView, @NonNull Group posData,
      @NonNull ImageView posOrderImageView, @NonNull TextView posOrderMessageTextView) {
    this.rootView = rootView;
    this.importedOrderData = importedOrderData;
    this.importedOrderImageView = importedOrderImageView;
    this.importedOrderMessageTextView = importedOrderMessageTextView;
    this.posData = posData;
    this.posOrderImageView = posOrderImageView;
    this.posOrderMessageTextView = posOrderMessageTextView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    // The cast in bind fixes this as a MaterialCardView, so callers can use card methods without
    // casting.
    return rootView;
  }

  @NonNull
  public static ViewOrderChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout root rather than the parent.
    // A non-null parent still supplies the layout params. When attachToParent is true, parent must
    // be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_order_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderChannelBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.importedOrderData;
      Group importedOrderData = ViewBindings.findChildViewById(rootView, id);
      if (importedOrderData == null) {
        break missingId;
      }

      id = R.id.importedOrderImageView;
      ImageView importedOrderImageView = ViewBindings.findChildViewById(rootView, id);
      if (importedOrderImageView == null) {
        break missingId;
      }

      id = R.id.importedOrderMessageTextView;
      TextView importedOrderMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (importedOrderMessageTextView == null) {
        break missingId;
      }

      id = R.id.posData;
      Group posData = ViewBindings.findChildViewById(rootView, id);
      if (posData == null) {
        break missingId;
      }

      id = R.id.posOrderImageView;
      ImageView posOrderImageView = ViewBindings.findChildViewById(rootView, id);
      if (posOrderImageView == null) {
        break missingId;
      }

      id = R.id.posOrderMessageTextView;
      TextView posOrderMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (posOrderMessageTextView == null) {
        break missingId;
      }

      // The root is cast without a check, so binding a view that is not a MaterialCardView throws
      // ClassCastException.
      return new ViewOrderChannelBinding((MaterialCardView) rootView, importedOrderData,
          importedOrderImageView, importedOrderMessageTextView, posData, posOrderImageView,
          posOrderMessageTextView);
    }
    // Reached only through a break, so id holds the first lookup that returned null. For example,
    // if only posData is missing, the three imported-order lookups succeed and the message names
    // the posData resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
