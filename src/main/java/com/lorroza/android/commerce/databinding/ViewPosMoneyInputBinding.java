/*
 * Binds a single SelectionPropagatingEditText from a layout that inflate attaches into a caller's
 * parent. That parent becomes the root. bind finds the edit text by ID and throws, naming it, when
 * it is absent.
 */
package com.lorroza.android.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.commerce.R;
import com.lorroza.android.commerce.common.ui.view.SelectionPropagatingEditText;

public final class ViewPosMoneyInputBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SelectionPropagatingEditText moneyInputEditText;

  private ViewPosMoneyInputBinding(@NonNull View rootView,
      @NonNull SelectionPropagatingEditText moneyInputEditText) {
    this.rootView = rootView;
    this.moneyInputEditText = moneyInputEditText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPosMoneyInputBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front, because @NonNull is not enforced at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views become children of parent, so parent is bound and searched.
    inflater.inflate(R.layout.view_pos_money_input, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewPosMoneyInputBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, but the labelled block still routes a missing view to the shared
    // exception below, with id naming moneyInputEditText.
    missingId: {
      id = R.id.moneyInputEditText;
      // A view with this ID but a different class throws ClassCastException at this assignment.
      SelectionPropagatingEditText moneyInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (moneyInputEditText == null) {
        break missingId;
      }

      return new ViewPosMoneyInputBinding(rootView, moneyInputEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
