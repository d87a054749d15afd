/*
 * Binds the date picker overlay into an existing parent, exposing its content panel, scrim, tab
 * layout and non-swipeable view pager. inflate attaches the layout's views directly to parent and
 * then binds parent, so getRoot returns the parent rather than a view from the layout. bind finds
 * the four children in order and throws, naming the first one absent.
 */
package com.lorroza.android.analytics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.ui.views.components.NoSwipeViewPager;

public final class ViewDatePickerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout datePickerContent;

  @NonNull
  public final FrameLayout datePickerScrim;

  @NonNull
  public final TabLayout datePickerTabLayout;

  @NonNull
  public final NoSwipeViewPager datePickerViewPager;

  private ViewDatePickerBinding(@NonNull View rootView,
      @NonNull LinearLayout datePickerContent, @NonNull FrameLayout datePickerScrim,
      @NonNull TabLayout datePickerTabLayout, @NonNull NoSwipeViewPager datePickerViewPager) {
    this.rootView = rootView;
    this.datePickerContent = datePickerContent;
    this.datePickerScrim = datePickerScrim;
    this.datePickerTabLayout = datePickerTabLayout;
    this.datePickerViewPager = datePickerViewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is mandatory: it receives the inflated views and serves as the binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this inflate call attaches the views itself, so no addView follows.
    inflater.inflate(R.layout.view_date_picker, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewDatePickerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a miss reports its name.
    int id;
    // The lookup order is content, scrim, tab layout, view pager. Example: if datePickerTabLayout
    // is missing, the view pager is never checked and the message names the tab layout.
    missingId: {
      id = R.id.datePickerContent;
      LinearLayout datePickerContent = ViewBindings.findChildViewById(rootView, id);
      if (datePickerContent == null) {
        break missingId;
      }

      id = R.id.datePickerScrim;
      FrameLayout datePickerScrim = ViewBindings.findChildViewById(rootView, id);
      if (datePickerScrim == null) {
        break missingId;
      }

      id = R.id.datePickerTabLayout;
      TabLayout datePickerTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (datePickerTabLayout == null) {
        break missingId;
      }

      id = R.id.datePickerViewPager;
      NoSwipeViewPager datePickerViewPager = ViewBindings.findChildViewById(rootView, id);
      if (datePickerViewPager == null) {
        break missingId;
      }

      // rootView is passed uncast because the root here is the parent, typed only as View.
      return new ViewDatePickerBinding(rootView, datePickerContent, datePickerScrim,
          datePickerTabLayout, datePickerViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
