/*
 * Holds typed references to the views of the product description layout. inflate loads the layout
 * and hands its root to bind, which looks up each required child by id and builds the binding only
 * if all seven are present. The root must be a LinearLayout, and each public field is set once in
 * the private constructor, so a returned binding holds no null view. When a child is missing, bind
 * throws with the resource name of the first id it failed to find.
 */
package com.lorroza.android.inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import com.lorroza.android.inventory.ui.view.RichTextEditorView;
import com.lorroza.android.inventory.R;

public final class ActivityProductDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar richTextEditorToolbarView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout productDescriptionContainer;

  @NonNull
  public final FloatingActionButton richTextEditorDevFabView;

  @NonNull
  public final RichTextEditorView richTextEditorView;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final FrameLayout reactContainer;

  private ActivityProductDescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull Toolbar richTextEditorToolbarView,
      @NonNull Toolbar toolbar,
      @NonNull FrameLayout productDescriptionContainer,
      @NonNull FloatingActionButton richTextEditorDevFabView,
      @NonNull RichTextEditorView richTextEditorView,
      @NonNull FrameLayout loadingView,
      @NonNull FrameLayout reactContainer) {
    this.rootView = rootView;
    this.richTextEditorToolbarView = richTextEditorToolbarView;
    this.toolbar = toolbar;
    this.productDescriptionContainer = productDescriptionContainer;
    this.richTextEditorDevFabView = richTextEditorDevFabView;
    this.richTextEditorView = richTextEditorView;
    this.loadingView = loadingView;
    this.reactContainer = reactContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from it, while false keeps
    // the returned view as the root itself, which bind needs; the view is added by hand only on
    // request.
    View root = inflater.inflate(R.layout.activity_product_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductDescriptionBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still names the missing view. For example,
    // if toolbar is absent, the exception reports R.id.toolbar's resource name, and the four views
    // after it are never searched.
    int id;
    missingId: {
      id = R.id.richTextEditorToolbarView;
      Toolbar richTextEditorToolbarView = ViewBindings.findChildViewById(rootView, id);
      if (richTextEditorToolbarView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.productDescriptionContainer;
      FrameLayout productDescriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (productDescriptionContainer == null) {
        break missingId;
      }

      id = R.id.richTextEditorDevFabView;
      FloatingActionButton richTextEditorDevFabView = ViewBindings.findChildViewById(rootView, id);
      if (richTextEditorDevFabView == null) {
        break missingId;
      }

      id = R.id.richTextEditorView;
      RichTextEditorView richTextEditorView = ViewBindings.findChildViewById(rootView, id);
      if (richTextEditorView == null) {
        break missingId;
      }

      id = R.id.loadingView;
      FrameLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.reactContainer;
      FrameLayout reactContainer = ViewBindings.findChildViewById(rootView, id);
      if (reactContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityProductDescriptionBinding((LinearLayout) rootView, richTextEditorToolbarView, toolbar, productDescriptionContainer, richTextEditorDevFabView, richTextEditorView, loadingView, reactContainer);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
