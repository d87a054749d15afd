/*
 * Binds the editor toolbar layout: a FrameLayout root holding three ThemedToolbar instances (edit,
 * edit override and preview), an overlay view and a MaterialProgressBar. bind resolves the five
 * children in a fixed order: toolbarEdit, toolbarEditOverride, toolbarOverlay, toolbarPreview,
 * webViewProgressBar. It stops at the first absent one and names it in a NullPointerException.
 * Both inflate overloads load the layout and end in bind.
 */
package com.lorroza.android.squarespaceapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.squarespaceapp.R;
import com.lorroza.android.squarespaceapp.ui.views.toolbar.ThemedToolbar;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class ToolbarEditorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ThemedToolbar toolbarEdit;

  @NonNull
  public final ThemedToolbar toolbarEditOverride;

  /**
   * This field is typed only as View, so bind accepts any view class under this id.
   */
  @NonNull
  public final View toolbarOverlay;

  @NonNull
  public final ThemedToolbar toolbarPreview;

  @NonNull
  public final MaterialProgressBar webViewProgressBar;

  private ToolbarEditorBinding(@NonNull FrameLayout rootView,
      @NonNull ThemedToolbar toolbarEdit, @NonNull ThemedToolbar toolbarEditOverride,
      @NonNull View toolbarOverlay, @NonNull ThemedToolbar toolbarPreview,
      @NonNull MaterialProgressBar webViewProgressBar) {
    this.rootView = rootView;
    this.toolbarEdit = toolbarEdit;
    this.toolbarEditOverride = toolbarEditOverride;
    this.toolbarOverlay = toolbarOverlay;
    this.toolbarPreview = toolbarPreview;
    this.webViewProgressBar = webViewProgressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters, but attachToRoot false makes the inflater return the
    // FrameLayout root that bind expects. Attaching happens afterwards and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.toolbar_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarEditorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view to report it.
    int id;
    missingId: {
      id = R.id.toolbarEdit;
      ThemedToolbar toolbarEdit = ViewBindings.findChildViewById(rootView, id);
      if (toolbarEdit == null) {
        break missingId;
      }

      id = R.id.toolbarEditOverride;
      ThemedToolbar toolbarEditOverride = ViewBindings.findChildViewById(rootView, id);
      if (toolbarEditOverride == null) {
        break missingId;
      }

      id = R.id.toolbarOverlay;
      View toolbarOverlay = ViewBindings.findChildViewById(rootView, id);
      if (toolbarOverlay == null) {
        break missingId;
      }

      id = R.id.toolbarPreview;
      ThemedToolbar toolbarPreview = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPreview == null) {
        break missingId;
      }

      // If the first four children are found but webViewProgressBar is missing, id is
      // R.id.webViewProgressBar when the break happens, so the message names that resource. The
      // children already found are discarded.
      id = R.id.webViewProgressBar;
      MaterialProgressBar webViewProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (webViewProgressBar == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException after every child
      // lookup has succeeded.
      return new ToolbarEditorBinding((FrameLayout) rootView, toolbarEdit, toolbarEditOverride,
          toolbarOverlay, toolbarPreview, webViewProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
