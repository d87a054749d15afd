/*
 * Holds typed references to the views of the fragment_shipping_label_detail layout, whose root
 * must be a ScrollView. Callers either use inflate, which builds the layout and passes its root to
 * bind, or call bind on a view tree they already have. bind looks up sixteen child views by id in
 * a fixed order and stops at the first one it cannot find, throwing a NullPointerException that
 * names that id. The binding is built only when every view is present. The included progressLayout
 * view is wrapped in its own LayoutProgressBinding instead of being kept as a plain view.
 */
package com.lorroza.android.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.commerce.R;
import com.lorroza.android.commerce.common.ui.view.SingleLineView;
import com.lorroza.android.commerce.common.ui.view.TwoLineView;

/**
 * Instances come only from bind, since the constructor is private, and every field is final, so a
 * binding keeps the exact views found at bind time for its whole life.
 */
public final class FragmentShippingLabelDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a ScrollView rather than a plain
   * View.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final SingleLineView cancelShippingLabel;

  @NonNull
  public final LinearLayout cancelShippingLabelContainer;

  @NonNull
  public final TextView carrier;

  @NonNull
  public final TextView dimensions;

  @NonNull
  public final ImageView externalLinkIcon;

  @NonNull
  public final TextView mass;

  @NonNull
  public final TextView parcelLabel;

  @NonNull
  public final TextView price;

  @NonNull
  public final SingleLineView printShippingLabel;

  @NonNull
  public final LinearLayout printShippingLabelContainer;

  /**
   * Unlike the other fields this is a nested binding, not a view; its root is the child found
   * under R.id.progressLayout.
   */
  @NonNull
  public final LayoutProgressBinding progressLayout;

  @NonNull
  public final TextView serviceLevelName;

  @NonNull
  public final TextView shippingAddress;

  @NonNull
  public final LinearLayout shippingLabelData;

  @NonNull
  public final TwoLineView trackingNumber;

  @NonNull
  public final ConstraintLayout trackingNumberContainer;

  /**
   * Stores the arguments without checking them; bind is the only caller and has already rejected
   * any null lookup.
   */
  private FragmentShippingLabelDetailBinding(@NonNull ScrollView rootView,
      @NonNull SingleLineView cancelShippingLabel,
      @NonNull LinearLayout cancelShippingLabelContainer, @NonNull TextView carrier,
      @NonNull TextView dimensions, @NonNull ImageView externalLinkIcon, @NonNull TextView mass,
      @NonNull TextView parcelLabel, @NonNull TextView price,
      @NonNull SingleLineView printShippingLabel,
      @NonNull LinearLayout printShippingLabelContainer,
      @NonNull LayoutProgressBinding progressLayout, @NonNull TextView serviceLevelName,
      @NonNull TextView shippingAddress, @NonNull LinearLayout shippingLabelData,
      @NonNull TwoLineView trackingNumber, @NonNull ConstraintLayout trackingNumberContainer) {
    this.rootView = rootView;
    this.cancelShippingLabel = cancelShippingLabel;
    this.cancelShippingLabelContainer = cancelShippingLabelContainer;
    this.carrier = carrier;
    this.dimensions = dimensions;
    this.externalLinkIcon = externalLinkIcon;
    this.mass = mass;
    this.parcelLabel = parcelLabel;
    this.price = price;
    this.printShippingLabel = printShippingLabel;
    this.printShippingLabelContainer = printShippingLabelContainer;
    this.progressLayout = progressLayout;
    this.serviceLevelName = serviceLevelName;
    this.shippingAddress = shippingAddress;
    this.shippingLabelData = shippingLabelData;
    this.trackingNumber = trackingNumber;
    this.trackingNumberContainer = trackingNumberContainer;
  }

  /**
   * Narrows the View return type of ViewBinding to ScrollView, so callers can use scroll methods
   * without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShippingLabelDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShippingLabelDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so LayoutInflater can use it to create layout
    // params for the root while attaching is left to the step below.
    View root = inflater.inflate(R.layout.fragment_shipping_label_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Either returns a fully filled binding or throws; no partly bound result reaches the caller.
    return bind(root);
  }

  @NonNull
  public static FragmentShippingLabelDetailBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    // Each lookup sets id before searching, so a break leaves id holding the id that failed. If
    // both dimensions and price are missing, the block breaks at dimensions and the error names
    // only dimensions, because lookups run in the order written.
    missingId: {
      id = R.id.cancelShippingLabel;
      SingleLineView cancelShippingLabel = ViewBindings.findChildViewById(rootView, id);
      if (cancelShippingLabel == null) {
        break missingId;
      }

      id = R.id.cancelShippingLabelContainer;
      LinearLayout cancelShippingLabelContainer = ViewBindings.findChildViewById(rootView, id);
      if (cancelShippingLabelContainer == null) {
        break missingId;
      }

      id = R.id.carrier;
      TextView carrier = ViewBindings.findChildViewById(rootView, id);
      if (carrier == null) {
        break missingId;
      }

      id = R.id.dimensions;
      TextView dimensions = ViewBindings.findChildViewById(rootView, id);
      if (dimensions == null) {
        break missingId;
      }

      id = R.id.externalLinkIcon;
      ImageView externalLinkIcon = ViewBindings.findChildViewById(rootView, id);
      if (externalLinkIcon == null) {
        break missingId;
      }

      id = R.id.mass;
      TextView mass = ViewBindings.findChildViewById(rootView, id);
      if (mass == null) {
        break missingId;
      }

      id = R.id.parcelLabel;
      TextView parcelLabel = ViewBindings.findChildViewById(rootView, id);
      if (parcelLabel == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.printShippingLabel;
      SingleLineView printShippingLabel = ViewBindings.findChildViewById(rootView, id);
      if (printShippingLabel == null) {
        break missingId;
      }

      id = R.id.printShippingLabelContainer;
      LinearLayout printShippingLabelContainer = ViewBindings.findChildViewById(rootView, id);
      if (printShippingLabelContainer == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      // Held as a plain View because here only its presence is checked; the typed access comes
      // from the nested binding built next.
      View progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }
      // The nested binding is made before the remaining lookups, so if a later view is missing it
      // is dropped and the exception is thrown anyway.
      LayoutProgressBinding binding_progressLayout = LayoutProgressBinding.bind(progressLayout);

      id = R.id.serviceLevelName;
      TextView serviceLevelName = ViewBindings.findChildViewById(rootView, id);
      if (serviceLevelName == null) {
        break missingId;
      }

      id = R.id.shippingAddress;
      TextView shippingAddress = ViewBindings.findChildViewById(rootView, id);
      if (shippingAddress == null) {
        break missingId;
      }

      id = R.id.shippingLabelData;
      LinearLayout shippingLabelData = ViewBindings.findChildViewById(rootView, id);
      if (shippingLabelData == null) {
        break missingId;
      }

      id = R.id.trackingNumber;
      TwoLineView trackingNumber = ViewBindings.findChildViewById(rootView, id);
      if (trackingNumber == null) {
        break missingId;
      }

      id = R.id.trackingNumberContainer;
      ConstraintLayout trackingNumberContainer = ViewBindings.findChildViewById(rootView, id);
      if (trackingNumberContainer == null) {
        break missingId;
      }

      // The cast requires the root to be a ScrollView; any other root type throws
      // ClassCastException, and this happens only after all sixteen lookups have passed.
      return new FragmentShippingLabelDetailBinding((ScrollView) rootView, cancelShippingLabel,
          cancelShippingLabelContainer, carrier, dimensions, externalLinkIcon, mass, parcelLabel,
          price, printShippingLabel, printShippingLabelContainer, binding_progressLayout,
          serviceLevelName, shippingAddress, shippingLabelData, trackingNumber,
          trackingNumberContainer);
    }
    // getResourceName gives the full name in the form package:type/entry, so the message points at
    // the exact id that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so callers never hold a binding
    // with empty fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
