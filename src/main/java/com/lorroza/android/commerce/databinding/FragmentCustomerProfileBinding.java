/*
 * Collects the views of the customer profile screen into one immutable binding. The root is a
 * FrameLayout holding TextViews, SingleLineView and TwoLineView rows, DividerViews, a ScrollView,
 * a ConstraintLayout, a plain View and a nested progress binding. inflate creates the tree from
 * R.layout.fragment_customer_profile and passes its root to bind. bind fetches every child by id
 * in alphabetical id order and stops at the first absent one, throwing a NullPointerException with
 * that id's resource name. The private constructor is called with every reference only when all
 * views are found and the progress view has been wrapped by LayoutProgressBinding.bind.
 */
package com.lorroza.android.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.commerce.R;
import com.lorroza.android.commerce.common.ui.view.DividerView;
import com.lorroza.android.commerce.common.ui.view.SingleLineView;
import com.lorroza.android.commerce.common.ui.view.TwoLineView;

public final class FragmentCustomerProfileBinding implements ViewBinding {
  /**
   * Private root returned by getRoot as a FrameLayout. bind casts to this type, so the layout's
   * top element must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView profileAccountHolder;

  /**
   * The SingleLineView fields, this one along with profileLastOrder, profileTotalOrders and
   * profileTotalSpent, are only stored by the binding; nothing here sets their content.
   */
  @NonNull
  public final SingleLineView profileAverageOrderValue;

  @NonNull
  public final TwoLineView profileBillingAddress;

  /**
   * Each DividerView field is looked up and required like any content view. Removing a divider
   * from the layout makes bind throw even though the divider carries no data.
   */
  @NonNull
  public final DividerView profileBillingAddressDivider;

  @NonNull
  public final TextView profileBillingHeader;

  @NonNull
  public final TwoLineView profileBillingPhone;

  @NonNull
  public final DividerView profileBillingPhoneDivider;

  /**
   * The lookup searches the whole subtree under rootView, so views nested inside this
   * ConstraintLayout are found the same way as direct children.
   */
  @NonNull
  public final ConstraintLayout profileDetailsContainer;

  @NonNull
  public final TextView profileEmail;

  @NonNull
  public final TextView profileFullName;

  @NonNull
  public final TwoLineView profileInternalNotes;

  @NonNull
  public final TwoLineView profileInternalTags;

  @NonNull
  public final SingleLineView profileLastOrder;

  @NonNull
  public final TwoLineView profileOrders;

  @NonNull
  public final DividerView profileOrdersDivider;

  /**
   * Typed as a plain View, so callers get only View methods, such as visibility and layout params,
   * for it.
   */
  @NonNull
  public final View profileOrdersSpacer;

  /**
   * The ScrollView is required too. It is stored alongside its descendants, and all of them are
   * found by the same rootView-wide search.
   */
  @NonNull
  public final ScrollView profileScrollView;

  @NonNull
  public final TwoLineView profileShippingAddress;

  @NonNull
  public final DividerView profileShippingAddressDivider;

  @NonNull
  public final TextView profileShippingHeader;

  @NonNull
  public final TwoLineView profileShippingPhone;

  @NonNull
  public final DividerView profileShippingPhoneDivider;

  @NonNull
  public final TwoLineView profileSubscriptions;

  @NonNull
  public final DividerView profileSubscriptionsDivider;

  @NonNull
  public final SingleLineView profileTotalOrders;

  @NonNull
  public final SingleLineView profileTotalSpent;

  /**
   * Nested binding built by LayoutProgressBinding.bind from the view with id progress. It is both
   * the last constructor argument and the last lookup.
   */
  @NonNull
  public final LayoutProgressBinding progress;

  /**
   * Private, so every instance comes from bind after all lookups succeed; it only assigns. Many
   * parameters share a type, for example several TwoLineView and DividerView ones. Swapping two
   * such arguments in bind would still compile and would bind the wrong widget to a field.
   */
  private FragmentCustomerProfileBinding(@NonNull FrameLayout rootView,
      @NonNull TextView profileAccountHolder, @NonNull SingleLineView profileAverageOrderValue,
      @NonNull TwoLineView profileBillingAddress,
      @NonNull DividerView profileBillingAddressDivider, @NonNull TextView profileBillingHeader,
      @NonNull TwoLineView profileBillingPhone, @NonNull DividerView profileBillingPhoneDivider,
      @NonNull ConstraintLayout profileDetailsContainer, @NonNull TextView profileEmail,
      @NonNull TextView profileFullName, @NonNull TwoLineView profileInternalNotes,
      @NonNull TwoLineView profileInternalTags, @NonNull SingleLineView profileLastOrder,
      @NonNull TwoLineView profileOrders, @NonNull DividerView profileOrdersDivider,
      @NonNull View profileOrdersSpacer, @NonNull ScrollView profileScrollView,
      @NonNull TwoLineView profileShippingAddress,
      @NonNull DividerView profileShippingAddressDivider, @NonNull TextView profileShippingHeader,
      @NonNull TwoLineView profileShippingPhone, @NonNull DividerView profileShippingPhoneDivider,
      @NonNull TwoLineView profileSubscriptions,
      @NonNull DividerView profileSubscriptionsDivider, @NonNull SingleLineView profileTotalOrders,
      @NonNull SingleLineView profileTotalSpent, @NonNull LayoutProgressBinding progress) {
    this.rootView = rootView;
    this.profileAccountHolder = profileAccountHolder;
    this.profileAverageOrderValue = profileAverageOrderValue;
    this.profileBillingAddress = profileBillingAddress;
    this.profileBillingAddressDivider = profileBillingAddressDivider;
    this.profileBillingHeader = profileBillingHeader;
    this.profileBillingPhone = profileBillingPhone;
    this.profileBillingPhoneDivider = profileBillingPhoneDivider;
    this.profileDetailsContainer = profileDetailsContainer;
    this.profileEmail = profileEmail;
    this.profileFullName = profileFullName;
    this.profileInternalNotes = profileInternalNotes;
    this.profileInternalTags = profileInternalTags;
    this.profileLastOrder = profileLastOrder;
    this.profileOrders = profileOrders;
    this.profileOrdersDivider = profileOrdersDivider;
    this.profileOrdersSpacer = profileOrdersSpacer;
    this.profileScrollView = profileScrollView;
    this.profileShippingAddress = profileShippingAddress;
    this.profileShippingAddressDivider = profileShippingAddressDivider;
    this.profileShippingHeader = profileShippingHeader;
    this.profileShippingPhone = profileShippingPhone;
    this.profileShippingPhoneDivider = profileShippingPhoneDivider;
    this.profileSubscriptions = profileSubscriptions;
    this.profileSubscriptionsDivider = profileSubscriptionsDivider;
    this.profileTotalOrders = profileTotalOrders;
    this.profileTotalSpent = profileTotalSpent;
    this.progress = progress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout given at construction. There is no setter, so one binding keeps
    // pointing at one inflated tree.
    return rootView;
  }

  @NonNull
  public static FragmentCustomerProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's own layout attributes yield no LayoutParams until the view is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned root is the profile FrameLayout itself.
    // Attaching to parent happens afterward, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_customer_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerProfileBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups follow alphabetical id order from profileAccountHolder to progress. For example, if
    // profileEmail and profileTotalSpent were both missing, the eight checks before profileEmail
    // pass and id is left at R.id.profileEmail when the ninth returns null. Only that id is
    // reported; the later missing view stays unreported until the first is restored.
    missingId: {
      id = R.id.profileAccountHolder;
      TextView profileAccountHolder = ViewBindings.findChildViewById(rootView, id);
      if (profileAccountHolder == null) {
        break missingId;
      }

      id = R.id.profileAverageOrderValue;
      SingleLineView profileAverageOrderValue = ViewBindings.findChildViewById(rootView, id);
      if (profileAverageOrderValue == null) {
        break missingId;
      }

      id = R.id.profileBillingAddress;
      TwoLineView profileBillingAddress = ViewBindings.findChildViewById(rootView, id);
      if (profileBillingAddress == null) {
        break missingId;
      }

      id = R.id.profileBillingAddressDivider;
      DividerView profileBillingAddressDivider = ViewBindings.findChildViewById(rootView, id);
      if (profileBillingAddressDivider == null) {
        break missingId;
      }

      id = R.id.profileBillingHeader;
      TextView profileBillingHeader = ViewBindings.findChildViewById(rootView, id);
      if (profileBillingHeader == null) {
        break missingId;
      }

      id = R.id.profileBillingPhone;
      TwoLineView profileBillingPhone = ViewBindings.findChildViewById(rootView, id);
      if (profileBillingPhone == null) {
        break missingId;
      }

      id = R.id.profileBillingPhoneDivider;
      DividerView profileBillingPhoneDivider = ViewBindings.findChildViewById(rootView, id);
      if (profileBillingPhoneDivider == null) {
        break missingId;
      }

      id = R.id.profileDetailsContainer;
      ConstraintLayout profileDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileDetailsContainer == null) {
        break missingId;
      }

      id = R.id.profileEmail;
      TextView profileEmail = ViewBindings.findChildViewById(rootView, id);
      if (profileEmail == null) {
        break missingId;
      }

      id = R.id.profileFullName;
      TextView profileFullName = ViewBindings.findChildViewById(rootView, id);
      if (profileFullName == null) {
        break missingId;
      }

      id = R.id.profileInternalNotes;
      TwoLineView profileInternalNotes = ViewBindings.findChildViewById(rootView, id);
      if (profileInternalNotes == null) {
        break missingId;
      }

      id = R.id.profileInternalTags;
      TwoLineView profileInternalTags = ViewBindings.findChildViewById(rootView, id);
      if (profileInternalTags == null) {
        break missingId;
      }

      id = R.id.profileLastOrder;
      SingleLineView profileLastOrder = ViewBindings.findChildViewById(rootView, id);
      if (profileLastOrder == null) {
        break missingId;
      }

      id = R.id.profileOrders;
      TwoLineView profileOrders = ViewBindings.findChildViewById(rootView, id);
      if (profileOrders == null) {
        break missingId;
      }

      id = R.id.profileOrdersDivider;
      DividerView profileOrdersDivider = ViewBindings.findChildViewById(rootView, id);
      if (profileOrdersDivider == null) {
        break missingId;
      }

      // The spacer is checked like every other view, so a layout that drops it makes bind fail at
      // this point.
      id = R.id.profileOrdersSpacer;
      View profileOrdersSpacer = ViewBindings.findChildViewById(rootView, id);
      if (profileOrdersSpacer == null) {
        break missingId;
      }

      id = R.id.profileScrollView;
      ScrollView profileScrollView = ViewBindings.findChildViewById(rootView, id);
      if (profileScrollView == null) {
        break missingId;
      }

      id = R.id.profileShippingAddress;
      TwoLineView profileShippingAddress = ViewBindings.findChildViewById(rootView, id);
      if (profileShippingAddress == null) {
        break missingId;
      }

      id = R.id.profileShippingAddressDivider;
      DividerView profileShippingAddressDivider = ViewBindings.findChildViewById(rootView, id);
      if (profileShippingAddressDivider == null) {
        break missingId;
      }

      id = R.id.profileShippingHeader;
      TextView profileShippingHeader = ViewBindings.findChildViewById(rootView, id);
      if (profileShippingHeader == null) {
        break missingId;
      }

      id = R.id.profileShippingPhone;
      TwoLineView profileShippingPhone = ViewBindings.findChildViewById(rootView, id);
      if (profileShippingPhone == null) {
        break missingId;
      }

      id = R.id.profileShippingPhoneDivider;
      DividerView profileShippingPhoneDivider = ViewBindings.findChildViewById(rootView, id);
      if (profileShippingPhoneDivider == null) {
        break missingId;
      }

      id = R.id.profileSubscriptions;
      TwoLineView profileSubscriptions = ViewBindings.findChildViewById(rootView, id);
      if (profileSubscriptions == null) {
        break missingId;
      }

      id = R.id.profileSubscriptionsDivider;
      DividerView profileSubscriptionsDivider = ViewBindings.findChildViewById(rootView, id);
      if (profileSubscriptionsDivider == null) {
        break missingId;
      }

      id = R.id.profileTotalOrders;
      SingleLineView profileTotalOrders = ViewBindings.findChildViewById(rootView, id);
      if (profileTotalOrders == null) {
        break missingId;
      }

      id = R.id.profileTotalSpent;
      SingleLineView profileTotalSpent = ViewBindings.findChildViewById(rootView, id);
      if (profileTotalSpent == null) {
        break missingId;
      }

      // The progress view is null-checked before it is wrapped. A missing progress view is
      // therefore reported by this method as R.id.progress rather than reaching the nested bind.
      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // Wrapping happens only after all other lookups have passed. The constructor receives the
      // nested binding, not the raw view.
      LayoutProgressBinding binding_progress = LayoutProgressBinding.bind(progress);

      // The argument order mirrors the constructor's parameter list exactly. rootView is cast to
      // FrameLayout, which throws ClassCastException if the bound view has another type.
      return new FragmentCustomerProfileBinding((FrameLayout) rootView, profileAccountHolder,
          profileAverageOrderValue, profileBillingAddress, profileBillingAddressDivider,
          profileBillingHeader, profileBillingPhone, profileBillingPhoneDivider,
          profileDetailsContainer, profileEmail, profileFullName, profileInternalNotes,
          profileInternalTags, profileLastOrder, profileOrders, profileOrdersDivider,
          profileOrdersSpacer, profileScrollView, profileShippingAddress,
          profileShippingAddressDivider, profileShippingHeader, profileShippingPhone,
          profileShippingPhoneDivider, profileSubscriptions, profileSubscriptionsDivider,
          profileTotalOrders, profileTotalSpent, binding_progress);
    }
    // Reached only through a break, with id holding the failed lookup. The resource name comes
    // from rootView's Resources and is appended to a fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
