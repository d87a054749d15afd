/*
 * Binds the custom sale layout, a ConstraintLayout root holding a PosActionButton, a TextView, a
 * PosMoneyInputView and an AppCompatEditText, to typed final fields. inflate builds the view tree
 * from R.layout.fragment_custom_sale and always delegates to bind, so both paths share one check.
 * Each child is fetched by id in a fixed order, and the holder is built only once none is null. A
 * missing view stops the lookup at that point and surfaces as a NullPointerException carrying its
 * resource name.
 */
package com.lorroza.android.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.commerce.R;
import com.lorroza.android.commerce.common.ui.view.PosActionButton;
import com.lorroza.android.commerce.common.ui.view.PosMoneyInputView;

public final class FragmentCustomSaleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PosActionButton actionButton;

  @NonNull
  public final TextView customSale;

  @NonNull
  public final PosMoneyInputView customSaleMoneyInputView;

  @NonNull
  public final AppCompatEditText customSaleNote;

  private FragmentCustomSaleBinding(@NonNull ConstraintLayout rootView,
      @NonNull PosActionButton actionButton, @NonNull TextView customSale,
      @NonNull PosMoneyInputView customSaleMoneyInputView,
      @NonNull AppCompatEditText customSaleNote) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.customSale = customSale;
    this.customSaleMoneyInputView = customSaleMoneyInputView;
    this.customSaleNote = customSaleNote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomSaleBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent, so the root's layout attributes produce no
    // LayoutParams until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_custom_sale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomSaleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in the order actionButton, customSale, customSaleMoneyInputView, customSaleNote.
    // If both the button and the note were absent, only actionButton would be reported, because
    // the first null ends the block.
    missingId: {
      id = R.id.actionButton;
      PosActionButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.customSale;
      TextView customSale = ViewBindings.findChildViewById(rootView, id);
      if (customSale == null) {
        break missingId;
      }

      id = R.id.customSaleMoneyInputView;
      PosMoneyInputView customSaleMoneyInputView = ViewBindings.findChildViewById(rootView, id);
      if (customSaleMoneyInputView == null) {
        break missingId;
      }

      id = R.id.customSaleNote;
      AppCompatEditText customSaleNote = ViewBindings.findChildViewById(rootView, id);
      if (customSaleNote == null) {
        break missingId;
      }

      // The cast assumes the bound view is the layout's ConstraintLayout root. Any other root type
      // fails here with ClassCastException, even though every child was found.
      return new FragmentCustomSaleBinding((ConstraintLayout) rootView, actionButton, customSale,
          customSaleMoneyInputView, customSaleNote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
