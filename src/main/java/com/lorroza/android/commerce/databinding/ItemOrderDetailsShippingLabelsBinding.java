/*
 * Binds the shipping labels section: a LinearLayout root and a SingleLineView child holding the
 * labels text. inflate builds the item_order_details_shipping_labels layout and hands the root to
 * bind. bind reuses the root as the shippingLabelsContainer field and looks up only the text view,
 * throwing with its resource name when it is absent.
 */
package com.lorroza.android.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.commerce.R;
import com.lorroza.android.commerce.common.ui.view.SingleLineView;

public final class ItemOrderDetailsShippingLabelsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field refers to the same object as rootView, so changes made through either reference
   * affect the same view.
   */
  @NonNull
  public final LinearLayout shippingLabelsContainer;

  @NonNull
  public final SingleLineView shippingLabelsText;

  private ItemOrderDetailsShippingLabelsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout shippingLabelsContainer,
      @NonNull SingleLineView shippingLabelsText) {
    this.rootView = rootView;
    this.shippingLabelsContainer = shippingLabelsContainer;
    this.shippingLabelsText = shippingLabelsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDetailsShippingLabelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailsShippingLabelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added to parent afterward only on request; a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_order_details_shipping_labels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailsShippingLabelsBinding bind(@NonNull View rootView) {
    // The root layout doubles as the labels container.
    LinearLayout shippingLabelsContainer = (LinearLayout) rootView;
    // Only one lookup is needed, so the check is inline rather than using a labeled block.
    int id;
    id = R.id.shippingLabelsText;
    SingleLineView shippingLabelsText = ViewBindings.findChildViewById(rootView, id);
    // A null result means the layout has no shippingLabelsText child. The exception names that ID
    // in package:type/name form.
    if (shippingLabelsText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The same LinearLayout is passed twice, filling both the root and the container parameters.
    return new ItemOrderDetailsShippingLabelsBinding(shippingLabelsContainer, shippingLabelsContainer, shippingLabelsText);
  }
}
