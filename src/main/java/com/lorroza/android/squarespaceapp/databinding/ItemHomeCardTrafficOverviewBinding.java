/*
 * Wraps the item_home_card_traffic_overview layout, whose root is a TrafficOverviewView, and
 * exposes that view through getRoot and as trafficOverviewView. inflate builds the layout
 * detached, attaches it only on request, and passes the root to bind.
 */
package com.lorroza.android.squarespaceapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroza.android.squarespaceapp.R;
import com.lorroza.android.squarespaceapp.ui.views.TrafficOverviewView;

public final class ItemHomeCardTrafficOverviewBinding implements ViewBinding {
  @NonNull
  private final TrafficOverviewView rootView;

  /**
   * The same object as rootView. bind fills both from one cast, so the two never differ.
   */
  @NonNull
  public final TrafficOverviewView trafficOverviewView;

  private ItemHomeCardTrafficOverviewBinding(@NonNull TrafficOverviewView rootView,
      @NonNull TrafficOverviewView trafficOverviewView) {
    this.rootView = rootView;
    this.trafficOverviewView = trafficOverviewView;
  }

  @Override
  @NonNull
  public TrafficOverviewView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeCardTrafficOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeCardTrafficOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_card_traffic_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeCardTrafficOverviewBinding bind(@NonNull View rootView) {
    // Casting null would not throw, so this check keeps both fields from being null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a TrafficOverviewView.
    TrafficOverviewView trafficOverviewView = (TrafficOverviewView) rootView;

    return new ItemHomeCardTrafficOverviewBinding((TrafficOverviewView) rootView,
        trafficOverviewView);
  }
}
