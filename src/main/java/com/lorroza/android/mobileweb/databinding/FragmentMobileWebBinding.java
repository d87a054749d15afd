/*
 * Holds typed references to the views of the fragment_mobile_web layout, whose root is a
 * CoordinatorLayout. inflate() creates the layout and passes it to bind(), which finds the close
 * button, loading bar, web view, parent layout and toolbar by id. bind() fails with the resource
 * name of the first view that is missing, and the fields are fixed once the binding is built.
 */
package com.lorroza.android.mobileweb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.mobileweb.R;
import com.lorroza.android.mobileweb.ui.views.MobileWebView;

public final class FragmentMobileWebBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final ImageView closeBtn;

  public final ProgressBar loadingView;

  public final MobileWebView mobileWebView;

  public final ConstraintLayout parentLayout;

  public final Toolbar toolbar;

  private FragmentMobileWebBinding(CoordinatorLayout rootView,
      ImageView closeBtn, ProgressBar loadingView,
      MobileWebView mobileWebView, ConstraintLayout parentLayout,
      Toolbar toolbar) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.loadingView = loadingView;
    this.mobileWebView = mobileWebView;
    this.parentLayout = parentLayout;
    this.toolbar = toolbar;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static FragmentMobileWebBinding inflate(LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  public static FragmentMobileWebBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, so the layout params
    // come from parent but the adding is done by hand below; parent must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_mobile_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentMobileWebBinding bind(View rootView) {
    // Looks up each required child view; the first one missing ends the block with its id.
    int id;
    missingId: {
      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.loadingView;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.mobileWebView;
      MobileWebView mobileWebView = ViewBindings.findChildViewById(rootView, id);
      if (mobileWebView == null) {
        break missingId;
      }

      id = R.id.parentLayout;
      ConstraintLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CoordinatorLayout; any other root type throws
      // ClassCastException here.
      return new FragmentMobileWebBinding((CoordinatorLayout) rootView, closeBtn, loadingView,
          mobileWebView, parentLayout, toolbar);
    }
    // id still holds the last id tried, so if loadingView is absent the message names the resource
    // for R.id.loadingView, not the one for closeBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
