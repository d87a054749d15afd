/*
 * Wires the customer profile fragment to its layout. The constructor finds each required view by
 * id in source, casts it to the field's type and assigns it to the fragment. It also attaches
 * debounced click listeners that forward taps on email, orders, subscriptions, tags and notes to
 * the matching fragment methods. The five clicked views are also kept in this binder's own fields,
 * so unbind can remove their listeners after it has cleared the fragment's 27 view fields. Build
 * one binder per inflated view; unbind may run at most once, since a second call throws
 * IllegalStateException.
 */
package com.lorroza.android.commerce.ui.fragment.crm;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorroza.android.commerce.R;
import com.lorroza.android.commerce.common.ui.view.DividerView;
import com.lorroza.android.commerce.common.ui.view.ProgressView;
import com.lorroza.android.commerce.common.ui.view.SingleLineView;
import com.lorroza.android.commerce.common.ui.view.TwoLineView;

public class CustomerProfileFragment_ViewBinding implements Unbinder {
  private CustomerProfileFragment target;

  /**
   * The profileEmail view, kept here so unbind can remove its click listener even after
   * target.profileEmail has been nulled.
   */
  private View view7f09012b;

  /**
   * The profileOrders view, kept for removing its listener in unbind.
   */
  private View view7f090133;

  /**
   * The profileSubscriptions view, kept for removing its listener in unbind.
   */
  private View view7f090132;

  /**
   * The profileInternalTags view, kept for removing its listener in unbind.
   */
  private View view7f090126;

  /**
   * The profileInternalNotes view, kept for removing its listener in unbind.
   */
  private View view7f090125;

  /**
   * target is final because the anonymous listeners capture it; each listener holds the fragment
   * until unbind takes it off its view.
   */
  public CustomerProfileFragment_ViewBinding(final CustomerProfileFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once as a plain View, then cast for the field,
    // stored for unbind and given a listener.
    View view;
    target.profileDetailsContainer = Utils.findRequiredViewAsType(source, R.id.profileDetailsContainer, "field 'profileDetailsContainer'", ConstraintLayout.class);
    target.profileFullName = Utils.findRequiredViewAsType(source, R.id.profileFullName, "field 'profileFullName'", TextView.class);
    // The description names both the field and the click method, so if the id is missing, the
    // failure message points at both.
    view = Utils.findRequiredView(source, R.id.profileEmail, "field 'profileEmail' and method 'onEmailAddressClick'");
    target.profileEmail = Utils.castView(view, R.id.profileEmail, "field 'profileEmail'", TextView.class);
    view7f09012b = view;
    // DebouncingOnClickListener drops repeat clicks that come in quick succession, so a fast
    // double tap calls onEmailAddressClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEmailAddressClick();
      }
    });
    target.profileAccountHolder = Utils.findRequiredViewAsType(source, R.id.profileAccountHolder, "field 'profileAccountHolder'", TextView.class);
    target.profileTotalSpent = Utils.findRequiredViewAsType(source, R.id.profileTotalSpent, "field 'profileTotalSpent'", SingleLineView.class);
    target.profileLastOrder = Utils.findRequiredViewAsType(source, R.id.profileLastOrder, "field 'profileLastOrder'", SingleLineView.class);
    target.profileTotalOrders = Utils.findRequiredViewAsType(source, R.id.profileTotalOrders, "field 'profileTotalOrders'", SingleLineView.class);
    target.profileAverageOrderValue = Utils.findRequiredViewAsType(source, R.id.profileAverageOrderValue, "field 'profileAverageOrderValue'", SingleLineView.class);
    // The spacer is bound as a plain View, so a view of any type with this id will do.
    target.profileOrdersSpacer = Utils.findRequiredView(source, R.id.profileOrdersSpacer, "field 'profileOrdersSpacer'");
    // Same steps as for the email view (find, cast, keep, listen); a tap here calls
    // onCustomerOrderClick.
    view = Utils.findRequiredView(source, R.id.profileOrders, "field 'profileOrders' and method 'onCustomerOrderClick'");
    target.profileOrders = Utils.castView(view, R.id.profileOrders, "field 'profileOrders'", TwoLineView.class);
    view7f090133 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCustomerOrderClick();
      }
    });
    target.profileOrdersDivider = Utils.findRequiredViewAsType(source, R.id.profileOrdersDivider, "field 'profileOrdersDivider'", DividerView.class);
    // Same pattern again; a tap calls onCustomerSubscriptionClick.
    view = Utils.findRequiredView(source, R.id.profileSubscriptions, "field 'profileSubscriptions' and method 'onCustomerSubscriptionClick'");
    target.profileSubscriptions = Utils.castView(view, R.id.profileSubscriptions, "field 'profileSubscriptions'", TwoLineView.class);
    view7f090132 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCustomerSubscriptionClick();
      }
    });
    target.profileSubscriptionsDivider = Utils.findRequiredViewAsType(source, R.id.profileSubscriptionsDivider, "field 'profileSubscriptionsDivider'", DividerView.class);
    // Same pattern; a tap calls onCustomerTagsClick.
    view = Utils.findRequiredView(source, R.id.profileInternalTags, "field 'profileInternalTags' and method 'onCustomerTagsClick'");
    target.profileInternalTags = Utils.castView(view, R.id.profileInternalTags, "field 'profileInternalTags'", TwoLineView.class);
    view7f090126 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCustomerTagsClick();
      }
    });
    // Same pattern; a tap calls onCustomerNotesClick.
    view = Utils.findRequiredView(source, R.id.profileInternalNotes, "field 'profileInternalNotes' and method 'onCustomerNotesClick'");
    target.profileInternalNotes = Utils.castView(view, R.id.profileInternalNotes, "field 'profileInternalNotes'", TwoLineView.class);
    view7f090125 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCustomerNotesClick();
      }
    });
    target.profileShippingHeader = Utils.findRequiredViewAsType(source, R.id.profileShippingHeader, "field 'profileShippingHeader'", TextView.class);
    target.profileShippingAddress = Utils.findRequiredViewAsType(source, R.id.profileShippingAddress, "field 'profileShippingAddress'", TwoLineView.class);
    target.profileShippingAddressDivider = Utils.findRequiredViewAsType(source, R.id.profileShippingAddressDivider, "field 'profileShippingAddressDivider'", DividerView.class);
    target.profileShippingPhone = Utils.findRequiredViewAsType(source, R.id.profileShippingPhone, "field 'profileShippingPhone'", TwoLineView.class);
    target.profileShippingPhoneDivider = Utils.findRequiredViewAsType(source, R.id.profileShippingPhoneDivider, "field 'profileShippingPhoneDivider'", DividerView.class);
    target.profileBillingHeader = Utils.findRequiredViewAsType(source, R.id.profileBillingHeader, "field 'profileBillingHeader'", TextView.class);
    target.profileBillingAddress = Utils.findRequiredViewAsType(source, R.id.profileBillingAddress, "field 'profileBillingAddress'", TwoLineView.class);
    target.profileBillingAddressDivider = Utils.findRequiredViewAsType(source, R.id.profileBillingAddressDivider, "field 'profileBillingAddressDivider'", DividerView.class);
    target.profileBillingPhone = Utils.findRequiredViewAsType(source, R.id.profileBillingPhone, "field 'profileBillingPhone'", TwoLineView.class);
    target.profileBillingPhoneDivider = Utils.findRequiredViewAsType(source, R.id.profileBillingPhoneDivider, "field 'profileBillingPhoneDivider'", DividerView.class);
    // Uses the progress_container id; the view there must be a ProgressView or the cast fails.
    target.progressContainer = Utils.findRequiredViewAsType(source, R.id.progress_container, "field 'progressContainer'", ProgressView.class);
    // A plain View, so the concrete class of the scroll container is not checked.
    target.profileScrollView = Utils.findRequiredView(source, R.id.profileScrollView, "field 'profileScrollView'");
  }

  @Override
  public void unbind() {
    CustomerProfileFragment target = this.target;
    // A null target means unbind has already run; throwing stops a double unbind from touching
    // fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, in the same order, so the fragment keeps no reference
    // to these views.
    target.profileDetailsContainer = null;
    target.profileFullName = null;
    target.profileEmail = null;
    target.profileAccountHolder = null;
    target.profileTotalSpent = null;
    target.profileLastOrder = null;
    target.profileTotalOrders = null;
    target.profileAverageOrderValue = null;
    target.profileOrdersSpacer = null;
    target.profileOrders = null;
    target.profileOrdersDivider = null;
    target.profileSubscriptions = null;
    target.profileSubscriptionsDivider = null;
    target.profileInternalTags = null;
    target.profileInternalNotes = null;
    target.profileShippingHeader = null;
    target.profileShippingAddress = null;
    target.profileShippingAddressDivider = null;
    target.profileShippingPhone = null;
    target.profileShippingPhoneDivider = null;
    target.profileBillingHeader = null;
    target.profileBillingAddress = null;
    target.profileBillingAddressDivider = null;
    target.profileBillingPhone = null;
    target.profileBillingPhoneDivider = null;
    target.progressContainer = null;
    target.profileScrollView = null;

    // Listeners are removed through the binder's own view fields because the fragment's copies are
    // already null; removing them also drops each listener's captured fragment.
    view7f09012b.setOnClickListener(null);
    view7f09012b = null;
    view7f090133.setOnClickListener(null);
    view7f090133 = null;
    view7f090132.setOnClickListener(null);
    view7f090132 = null;
    view7f090126.setOnClickListener(null);
    view7f090126 = null;
    view7f090125.setOnClickListener(null);
    view7f090125 = null;
  }
}
