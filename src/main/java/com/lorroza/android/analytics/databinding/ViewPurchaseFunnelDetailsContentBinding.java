/*
 * Binds the view_purchase_funnel_details_content layout to typed fields so callers can reach its
 * funnel view, filter row, legend title and learn-more container without looking them up. Either
 * inflate overload builds the view tree and passes its root to bind, which finds each child by id
 * in a fixed order and returns a binding whose fields never change. The root LinearLayout is
 * exposed twice, through getRoot and as purchaseFunnelDetailsWrapper. A missing child stops
 * binding with a NullPointerException that names the first absent id.
 */
package com.lorroza.android.analytics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.ui.views.funnel.FunnelDetailView;

public final class ViewPurchaseFunnelDetailsContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FunnelDetailView funnelView;

  @NonNull
  public final LinearLayout funnelViewFilterContainer;

  @NonNull
  public final TextView funnelViewFilterText;

  @NonNull
  public final LinearLayout learnMoreIcon;

  @NonNull
  public final TextView legendTitle;

  /**
   * This is the same object as rootView, because bind assigns the cast root to both fields. It is
   * not a separate child.
   */
  @NonNull
  public final LinearLayout purchaseFunnelDetailsWrapper;

  /**
   * The constructor is private, so instances only come from bind, which has already checked that
   * every child is present.
   */
  private ViewPurchaseFunnelDetailsContentBinding(@NonNull LinearLayout rootView,
      @NonNull FunnelDetailView funnelView, @NonNull LinearLayout funnelViewFilterContainer,
      @NonNull TextView funnelViewFilterText, @NonNull LinearLayout learnMoreIcon,
      @NonNull TextView legendTitle, @NonNull LinearLayout purchaseFunnelDetailsWrapper) {
    this.rootView = rootView;
    this.funnelView = funnelView;
    this.funnelViewFilterContainer = funnelViewFilterContainer;
    this.funnelViewFilterText = funnelViewFilterText;
    this.learnMoreIcon = learnMoreIcon;
    this.legendTitle = legendTitle;
    this.purchaseFunnelDetailsWrapper = purchaseFunnelDetailsWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPurchaseFunnelDetailsContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPurchaseFunnelDetailsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view here, and parent only supplies layout params. Any
    // attaching is done by addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_purchase_funnel_details_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPurchaseFunnelDetailsContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so when a break leaves the block, id holds the first
    // missing view. For example, if funnelView exists but funnelViewFilterContainer does not, id
    // is R.id.funnelViewFilterContainer.
    missingId: {
      id = R.id.funnelView;
      FunnelDetailView funnelView = ViewBindings.findChildViewById(rootView, id);
      if (funnelView == null) {
        break missingId;
      }

      id = R.id.funnelViewFilterContainer;
      LinearLayout funnelViewFilterContainer = ViewBindings.findChildViewById(rootView, id);
      if (funnelViewFilterContainer == null) {
        break missingId;
      }

      id = R.id.funnelViewFilterText;
      TextView funnelViewFilterText = ViewBindings.findChildViewById(rootView, id);
      if (funnelViewFilterText == null) {
        break missingId;
      }

      id = R.id.learnMoreIcon;
      LinearLayout learnMoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreIcon == null) {
        break missingId;
      }

      id = R.id.legendTitle;
      TextView legendTitle = ViewBindings.findChildViewById(rootView, id);
      if (legendTitle == null) {
        break missingId;
      }

      // The wrapper is the root itself, so a root that is not a LinearLayout fails this cast with
      // ClassCastException.
      LinearLayout purchaseFunnelDetailsWrapper = (LinearLayout) rootView;

      return new ViewPurchaseFunnelDetailsContentBinding((LinearLayout) rootView, funnelView,
          funnelViewFilterContainer, funnelViewFilterText, learnMoreIcon, legendTitle,
          purchaseFunnelDetailsWrapper);
    }
    // Only a break reaches this line. getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
