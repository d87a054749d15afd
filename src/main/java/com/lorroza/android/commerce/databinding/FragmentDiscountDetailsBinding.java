/*
 * Binds the fragment_discount_details layout: a ScrollView root holding 26 children found by ID.
 * These are MoneyInputView, PercentInputView, IntInputView, TextInputView and SwitchInputView
 * instances, TwoLineView and SingleLineView rows, and LinearLayout containers. The inflate
 * overloads build the tree and pass its root to bind. bind looks each child up in the same order
 * as the fields and returns a fully populated binding only when every lookup succeeds. The first
 * ID not found stops the search and its resource name is thrown in a NullPointerException, so a
 * partially filled binding is never returned.
 */
package com.lorroza.android.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.commerce.R;
import com.lorroza.android.commerce.common.ui.view.IntInputView;
import com.lorroza.android.commerce.common.ui.view.MoneyInputView;
import com.lorroza.android.commerce.common.ui.view.PercentInputView;
import com.lorroza.android.commerce.common.ui.view.SingleLineView;
import com.lorroza.android.commerce.common.ui.view.SwitchInputView;
import com.lorroza.android.commerce.common.ui.view.TextInputView;
import com.lorroza.android.commerce.common.ui.view.TwoLineView;

public final class FragmentDiscountDetailsBinding implements ViewBinding {
  /**
   * The view the layout inflates to. bind casts to ScrollView without a check, so a layout whose
   * root is another type fails with ClassCastException even when every child exists.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Found by R.id.discountDetailsAmountOffInputView. Like every public field here, it is set once
   * in the constructor and is non-null whenever bind returns.
   */
  @NonNull
  public final MoneyInputView discountDetailsAmountOffInputView;

  /**
   * Each LinearLayout container is looked up directly from the root, separately from the view with
   * the matching name. bind therefore does not check that one sits inside the other.
   */
  @NonNull
  public final LinearLayout discountDetailsCategoryContainerView;

  @NonNull
  public final TwoLineView discountDetailsCategoryView;

  @NonNull
  public final TwoLineView discountDetailsCriteriaView;

  @NonNull
  public final LinearLayout discountDetailsExpiresContainerView;

  @NonNull
  public final TwoLineView discountDetailsExpiresView;

  @NonNull
  public final LinearLayout discountDetailsFreeShippingContainerView;

  @NonNull
  public final TwoLineView discountDetailsFreeShippingView;

  /**
   * The only SingleLineView field. Its ID is checked ninth, so it is reported as missing only when
   * the eight earlier IDs were all found.
   */
  @NonNull
  public final SingleLineView discountDetailsGeneratePromoCodeView;

  /**
   * The only IntInputView field, bound to its own ID, separate from discountDetailsTotalUsesInput,
   * which is a SwitchInputView.
   */
  @NonNull
  public final IntInputView discountDetailsLimitedTotalUsesInput;

  @NonNull
  public final MoneyInputView discountDetailsMinimumOrderTotalInputView;

  @NonNull
  public final TextInputView discountDetailsNameInputView;

  /**
   * One of three SwitchInputView fields, together with discountDetailsSingleUsePerCustomerInput
   * and discountDetailsTotalUsesInput. Each is matched by its own ID, not by type.
   */
  @NonNull
  public final SwitchInputView discountDetailsNeverExpires;

  @NonNull
  public final PercentInputView discountDetailsPercentOffInputView;

  @NonNull
  public final LinearLayout discountDetailsProductContainerView;

  @NonNull
  public final TwoLineView discountDetailsProductView;

  @NonNull
  public final LinearLayout discountDetailsPromoCodeContainerView;

  /**
   * One of two TextInputView fields, with discountDetailsNameInputView. Both share a type, so only
   * their IDs keep them apart.
   */
  @NonNull
  public final TextInputView discountDetailsPromoCodeInputView;

  @NonNull
  public final TwoLineView discountDetailsPromotionView;

  @NonNull
  public final LinearLayout discountDetailsSingleUsePerCustomerContainerView;

  @NonNull
  public final SwitchInputView discountDetailsSingleUsePerCustomerInput;

  @NonNull
  public final TwoLineView discountDetailsStartsView;

  @NonNull
  public final LinearLayout discountDetailsTotalUsesContainerView;

  @NonNull
  public final SwitchInputView discountDetailsTotalUsesInput;

  @NonNull
  public final LinearLayout discountDetailsTriggerContainerView;

  /**
   * Last field and last lookup. When it alone is missing, all 25 earlier lookups have already run
   * before the exception.
   */
  @NonNull
  public final TwoLineView discountDetailsTriggerView;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The parameters are positional and many share a type.
   */
  private FragmentDiscountDetailsBinding(@NonNull ScrollView rootView,
      @NonNull MoneyInputView discountDetailsAmountOffInputView,
      @NonNull LinearLayout discountDetailsCategoryContainerView,
      @NonNull TwoLineView discountDetailsCategoryView,
      @NonNull TwoLineView discountDetailsCriteriaView,
      @NonNull LinearLayout discountDetailsExpiresContainerView,
      @NonNull TwoLineView discountDetailsExpiresView,
      @NonNull LinearLayout discountDetailsFreeShippingContainerView,
      @NonNull TwoLineView discountDetailsFreeShippingView,
      @NonNull SingleLineView discountDetailsGeneratePromoCodeView,
      @NonNull IntInputView discountDetailsLimitedTotalUsesInput,
      @NonNull MoneyInputView discountDetailsMinimumOrderTotalInputView,
      @NonNull TextInputView discountDetailsNameInputView,
      @NonNull SwitchInputView discountDetailsNeverExpires,
      @NonNull PercentInputView discountDetailsPercentOffInputView,
      @NonNull LinearLayout discountDetailsProductContainerView,
      @NonNull TwoLineView discountDetailsProductView,
      @NonNull LinearLayout discountDetailsPromoCodeContainerView,
      @NonNull TextInputView discountDetailsPromoCodeInputView,
      @NonNull TwoLineView discountDetailsPromotionView,
      @NonNull LinearLayout discountDetailsSingleUsePerCustomerContainerView,
      @NonNull SwitchInputView discountDetailsSingleUsePerCustomerInput,
      @NonNull TwoLineView discountDetailsStartsView,
      @NonNull LinearLayout discountDetailsTotalUsesContainerView,
      @NonNull SwitchInputView discountDetailsTotalUsesInput,
      @NonNull LinearLayout discountDetailsTriggerContainerView,
      @NonNull TwoLineView discountDetailsTriggerView) {
    this.rootView = rootView;
    this.discountDetailsAmountOffInputView = discountDetailsAmountOffInputView;
    this.discountDetailsCategoryContainerView = discountDetailsCategoryContainerView;
    this.discountDetailsCategoryView = discountDetailsCategoryView;
    this.discountDetailsCriteriaView = discountDetailsCriteriaView;
    this.discountDetailsExpiresContainerView = discountDetailsExpiresContainerView;
    this.discountDetailsExpiresView = discountDetailsExpiresView;
    this.discountDetailsFreeShippingContainerView = discountDetailsFreeShippingContainerView;
    this.discountDetailsFreeShippingView = discountDetailsFreeShippingView;
    this.discountDetailsGeneratePromoCodeView = discountDetailsGeneratePromoCodeView;
    this.discountDetailsLimitedTotalUsesInput = discountDetailsLimitedTotalUsesInput;
    this.discountDetailsMinimumOrderTotalInputView = discountDetailsMinimumOrderTotalInputView;
    this.discountDetailsNameInputView = discountDetailsNameInputView;
    this.discountDetailsNeverExpires = discountDetailsNeverExpires;
    this.discountDetailsPercentOffInputView = discountDetailsPercentOffInputView;
    this.discountDetailsProductContainerView = discountDetailsProductContainerView;
    this.discountDetailsProductView = discountDetailsProductView;
    this.discountDetailsPromoCodeContainerView = discountDetailsPromoCodeContainerView;
    this.discountDetailsPromoCodeInputView = discountDetailsPromoCodeInputView;
    this.discountDetailsPromotionView = discountDetailsPromotionView;
    this.discountDetailsSingleUsePerCustomerContainerView = discountDetailsSingleUsePerCustomerContainerView;
    this.discountDetailsSingleUsePerCustomerInput = discountDetailsSingleUsePerCustomerInput;
    this.discountDetailsStartsView = discountDetailsStartsView;
    this.discountDetailsTotalUsesContainerView = discountDetailsTotalUsesContainerView;
    this.discountDetailsTotalUsesInput = discountDetailsTotalUsesInput;
    this.discountDetailsTriggerContainerView = discountDetailsTriggerContainerView;
    this.discountDetailsTriggerView = discountDetailsTriggerView;
  }

  /**
   * Returns the same ScrollView object that was passed to bind. The children are reached through
   * the public fields instead.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscountDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscountDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root, not parent, which is what bind
    // must receive.
    View root = inflater.inflate(R.layout.fragment_discount_details, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation, keeps root pointing at the ScrollView. When
      // attachToParent is true, parent must be non-null or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscountDetailsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the shared error path below. The
    // return is the only normal exit from the block.
    missingId: {
      id = R.id.discountDetailsAmountOffInputView;
      // findChildViewById is generic, so its result type comes from this assignment. A view with
      // this ID but a different class throws ClassCastException here instead of reaching the null
      // check.
      MoneyInputView discountDetailsAmountOffInputView = ViewBindings.findChildViewById(rootView, id);
      if (discountDetailsAmountOffInputView == null) {
        break missingId;
      }

      id = R.id.discountDetailsCategoryContainerView;
      // Container lookups follow the same rule as the other views: absence is fatal, and no view
      // is optional in this layout.
      LinearLayout discountDetailsCategoryContainerView = ViewBindings.findChildViewById(rootView, id);
      if (discountDetailsCategoryContainerView == null) {
        break missingId;
      }

      id = R.id.discountDetailsCategoryView;
      TwoLineView discountDetailsCategoryView = ViewBindings.findChildViewById(rootView, id);
      if (discountDetailsCategoryView == null) {
        break missingId;
      }

      id = R.id.discountDetailsCriteriaView;
      TwoLineView discountDetailsCriteriaView = ViewBindings.findChildViewById(rootView, id);
      if (discountDetailsCriteriaView == null) {
        break missingId;
      }

      id = R.id.discountDetailsExpiresContainerView;
      LinearLayout discountDetailsExpiresContainerView = ViewBindings.findChildViewById(rootView, id);
      if (discountDetailsExpiresContainerView == null) {
        break missingId;
      }

      id = R.id.discountDetailsExpiresView;
      TwoLineView discountDetailsExpiresView = ViewBindings.findChildViewById(rootView, id);
      if (discountDetailsExpiresView == null) {
        break missingId;
      }

      id = R.id.discountDetailsFreeShippingContainerView;
      LinearLayout discountDetailsFreeShippingContainerView = ViewBindings.findChildViewById(rootView, id);
      if (discountDetailsFreeShippingContainerView == null) {
        break missingId;
      }

      id = R.id.discountDetailsFreeShippingView;
      TwoLineView discountDetailsFreeShippingView = ViewBindings.findChildViewById(rootView, id);
      if (discountDetailsFreeShippingView == null) {
        break missingId;
      }

      id = R.id.discountDetailsGeneratePromoCodeView;
      SingleLineView discountDetailsGeneratePromoCodeView = ViewBindings.findChildViewById(rootView, id);
      if (discountDetailsGeneratePromoCodeView == null) {
        break missingId;
      }

      id = R.id.discountDetailsLimitedTotalUsesInput;
      // A view with this ID that is not an IntInputView throws ClassCastException at this
      // assignment, not the missing-view NullPointerException.
      IntInputView discountDetailsLimitedTotalUsesInput = ViewBindings.findChildViewById(rootView, id);
      if (discountDetailsLimitedTotalUsesInput == null) {
        break missingId;
      }

      id = R.id.discountDetailsMinimumOrderTotalInputView;
      MoneyInputView discountDetailsMinimumOrderTotalInputView = ViewBindings.findChildViewById(rootView, id);
      if (discountDetailsMinimumOrderTotalInputView == null) {
        break missingId;
      }

      id = R.id.discountDetailsNameInputView;
      TextInputView discountDetailsNameInputView = ViewBindings.findChildViewById(rootView, id);
      if (discountDetailsNameInputView == null) {
        break missingId;
      }

      id = R.id.discountDetailsNeverExpires;
      // Looked up before the other two SwitchInputView fields. If it is missing, later IDs are not
      // tried and cannot be reported.
      SwitchInputView discountDetailsNeverExpires = ViewBindings.findChildViewById(rootView, id);
      if (discountDetailsNeverExpires == null) {
        break missingId;
      }

      id = R.id.discountDetailsPercentOffInputView;
      PercentInputView discountDetailsPercentOffInputView = ViewBindings.findChildViewById(rootView, id);
      if (discountDetailsPercentOffInputView == null) {
        break missingId;
      }

      id = R.id.discountDetailsProductContainerView;
      LinearLayout discountDetailsProductContainerView = ViewBindings.findChildViewById(rootView, id);
      if (discountDetailsProductContainerView == null) {
        break missingId;
      }

      id = R.id.discountDetailsProductView;
      TwoLineView discountDetailsProductView = ViewBindings.findChildViewById(rootView, id);
      if (discountDetailsProductView == null) {
        break missingId;
      }

      id = R.id.discountDetailsPromoCodeContainerView;
      LinearLayout discountDetailsPromoCodeContainerView = ViewBindings.findChildViewById(rootView, id);
      if (discountDetailsPromoCodeContainerView == null) {
        break missingId;
      }

      id = R.id.discountDetailsPromoCodeInputView;
      // Must be a TextInputView. The same rule applies to discountDetailsNameInputView, checked
      // earlier in the sequence.
      TextInputView discountDetailsPromoCodeInputView = ViewBindings.findChildViewById(rootView, id);
      if (discountDetailsPromoCodeInputView == null) {
        break missingId;
      }

      id = R.id.discountDetailsPromotionView;
      TwoLineView discountDetailsPromotionView = ViewBindings.findChildViewById(rootView, id);
      if (discountDetailsPromotionView == null) {
        break missingId;
      }

      id = R.id.discountDetailsSingleUsePerCustomerContainerView;
      LinearLayout discountDetailsSingleUsePerCustomerContainerView = ViewBindings.findChildViewById(rootView, id);
      if (discountDetailsSingleUsePerCustomerContainerView == null) {
        break missingId;
      }

      id = R.id.discountDetailsSingleUsePerCustomerInput;
      SwitchInputView discountDetailsSingleUsePerCustomerInput = ViewBindings.findChildViewById(rootView, id);
      if (discountDetailsSingleUsePerCustomerInput == null) {
        break missingId;
      }

      id = R.id.discountDetailsStartsView;
      // Example of the reporting order: with both discountDetailsStartsView and
      // discountDetailsTriggerView absent, the break happens here. id then names the starts view,
      // and the trigger lookups never run.
      TwoLineView discountDetailsStartsView = ViewBindings.findChildViewById(rootView, id);
      if (discountDetailsStartsView == null) {
        break missingId;
      }

      id = R.id.discountDetailsTotalUsesContainerView;
      LinearLayout discountDetailsTotalUsesContainerView = ViewBindings.findChildViewById(rootView, id);
      if (discountDetailsTotalUsesContainerView == null) {
        break missingId;
      }

      id = R.id.discountDetailsTotalUsesInput;
      SwitchInputView discountDetailsTotalUsesInput = ViewBindings.findChildViewById(rootView, id);
      if (discountDetailsTotalUsesInput == null) {
        break missingId;
      }

      id = R.id.discountDetailsTriggerContainerView;
      LinearLayout discountDetailsTriggerContainerView = ViewBindings.findChildViewById(rootView, id);
      if (discountDetailsTriggerContainerView == null) {
        break missingId;
      }

      id = R.id.discountDetailsTriggerView;
      TwoLineView discountDetailsTriggerView = ViewBindings.findChildViewById(rootView, id);
      if (discountDetailsTriggerView == null) {
        break missingId;
      }

      // Reached only after all 26 lookups returned non-null. Because several arguments share a
      // type, swapping two TwoLineView or LinearLayout arguments would still compile but put views
      // in the wrong fields.
      return new FragmentDiscountDetailsBinding((ScrollView) rootView,
          discountDetailsAmountOffInputView, discountDetailsCategoryContainerView,
          discountDetailsCategoryView, discountDetailsCriteriaView,
          discountDetailsExpiresContainerView, discountDetailsExpiresView,
          discountDetailsFreeShippingContainerView, discountDetailsFreeShippingView,
          discountDetailsGeneratePromoCodeView, discountDetailsLimitedTotalUsesInput,
          discountDetailsMinimumOrderTotalInputView, discountDetailsNameInputView,
          discountDetailsNeverExpires, discountDetailsPercentOffInputView,
          discountDetailsProductContainerView, discountDetailsProductView,
          discountDetailsPromoCodeContainerView, discountDetailsPromoCodeInputView,
          discountDetailsPromotionView, discountDetailsSingleUsePerCustomerContainerView,
          discountDetailsSingleUsePerCustomerInput, discountDetailsStartsView,
          discountDetailsTotalUsesContainerView, discountDetailsTotalUsesInput,
          discountDetailsTriggerContainerView, discountDetailsTriggerView);
    }
    // getResourceName turns the failing id into its package:type/entry name for the message. If no
    // name is found, it throws Resources.NotFoundException instead of the NullPointerException
    // below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
