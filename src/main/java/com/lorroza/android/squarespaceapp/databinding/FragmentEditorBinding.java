/*
 * Gives typed access to R.layout.fragment_editor, rooted in a CoordinatorLayout and holding eleven
 * bound children, several of them custom view classes from this app. Two children, failedView and
 * toolbarLayout, come from included layouts and are exposed as their own binding objects rather
 * than raw views. bind resolves each child in turn, wrapping the included ones as it goes, and
 * only builds the object once all eleven are found. Any miss ends in one exception naming that id.
 */
package com.lorroza.android.squarespaceapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.squarespaceapp.R;
import com.lorroza.android.squarespaceapp.ui.views.EditorRteToolbarView;
import com.lorroza.android.squarespaceapp.ui.views.webview.EditorWebView;
import com.lorroza.reactnative.navigation.NavigationController;

public final class FragmentEditorBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout blockMenuLayout;

  @NonNull
  public final RecyclerView blockMenuRecyclerView;

  @NonNull
  public final FrameLayout blockMenuToolbar;

  @NonNull
  public final CoordinatorLayout bottomSheet;

  @NonNull
  public final EditorWebView editorWebView;

  /**
   * Holds the binding for the included layout at R.id.failedView, not the view itself; that
   * layout's root and children are reached through this object.
   */
  @NonNull
  public final ViewGenericErrorBinding failedView;

  @NonNull
  public final NavigationController navigationController;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final EditorRteToolbarView rteToolbar;

  /**
   * Like failedView, a nested binding for an included layout, built from the view found at
   * R.id.toolbarLayout.
   */
  @NonNull
  public final ToolbarEditorBinding toolbarLayout;

  @NonNull
  public final FrameLayout webviewContainer;

  private FragmentEditorBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout blockMenuLayout, @NonNull RecyclerView blockMenuRecyclerView,
      @NonNull FrameLayout blockMenuToolbar, @NonNull CoordinatorLayout bottomSheet,
      @NonNull EditorWebView editorWebView, @NonNull ViewGenericErrorBinding failedView,
      @NonNull NavigationController navigationController,
      @NonNull ConstraintLayout parentLayout, @NonNull EditorRteToolbarView rteToolbar,
      @NonNull ToolbarEditorBinding toolbarLayout, @NonNull FrameLayout webviewContainer) {
    this.rootView = rootView;
    this.blockMenuLayout = blockMenuLayout;
    this.blockMenuRecyclerView = blockMenuRecyclerView;
    this.blockMenuToolbar = blockMenuToolbar;
    this.bottomSheet = bottomSheet;
    this.editorWebView = editorWebView;
    this.failedView = failedView;
    this.navigationController = navigationController;
    this.parentLayout = parentLayout;
    this.rteToolbar = rteToolbar;
    this.toolbarLayout = toolbarLayout;
    this.webviewContainer = webviewContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  @SuppressWarnings("ConstantConditions")
  public static FragmentEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @SuppressWarnings("ConstantConditions")
  public static FragmentEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and calling addView afterwards keeps root as the CoordinatorLayout,
    // which bind then casts; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @SuppressWarnings("ConstantConditions")
  public static FragmentEditorBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A miss anywhere breaks to the throw, so the constructor never sees a partial set. With
    // blockMenuLayout and blockMenuRecyclerView found but blockMenuToolbar absent, the message
    // names blockMenuToolbar and nothing after it is looked up.
    missingId: {
      id = R.id.blockMenuLayout;
      LinearLayout blockMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (blockMenuLayout == null) {
        break missingId;
      }

      id = R.id.blockMenuRecyclerView;
      RecyclerView blockMenuRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (blockMenuRecyclerView == null) {
        break missingId;
      }

      id = R.id.blockMenuToolbar;
      FrameLayout blockMenuToolbar = ViewBindings.findChildViewById(rootView, id);
      if (blockMenuToolbar == null) {
        break missingId;
      }

      id = R.id.bottomSheet;
      CoordinatorLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.editorWebView;
      EditorWebView editorWebView = ViewBindings.findChildViewById(rootView, id);
      if (editorWebView == null) {
        break missingId;
      }

      id = R.id.failedView;
      // Looked up as a plain View, since only ViewGenericErrorBinding.bind needs its children; the
      // null check runs before wrapping, so a missing include is still reported by this id.
      View failedView = ViewBindings.findChildViewById(rootView, id);
      if (failedView == null) {
        break missingId;
      }
      // The wrapping happens inside the block, before navigationController is looked up, so any
      // exception from the nested bind surfaces ahead of the later lookups here.
      ViewGenericErrorBinding binding_failedView = ViewGenericErrorBinding.bind(failedView);

      id = R.id.navigationController;
      NavigationController navigationController = ViewBindings.findChildViewById(rootView, id);
      if (navigationController == null) {
        break missingId;
      }

      id = R.id.parentLayout;
      ConstraintLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.rteToolbar;
      EditorRteToolbarView rteToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rteToolbar == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Same pattern as failedView: the raw view is handed to the nested bind, and only the
      // resulting binding is kept for the constructor.
      ToolbarEditorBinding binding_toolbarLayout = ToolbarEditorBinding.bind(toolbarLayout);

      id = R.id.webviewContainer;
      FrameLayout webviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webviewContainer == null) {
        break missingId;
      }

      // Receives the two nested bindings in place of the found views; the cast assumes the
      // layout's top view is a CoordinatorLayout.
      return new FragmentEditorBinding((CoordinatorLayout) rootView, blockMenuLayout,
          blockMenuRecyclerView, blockMenuToolbar, bottomSheet, editorWebView, binding_failedView,
          navigationController, parentLayout, rteToolbar, binding_toolbarLayout, webviewContainer);
    }
    // id still names the failed lookup, including failedView or toolbarLayout when an include
    // itself is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
