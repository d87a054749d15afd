/*
 * Gives typed, direct access to the views of R.layout.fragment_dialog_blog_editor_opt, whose top
 * view is a LinearLayout holding two text views, an image and three buttons. Both inflate
 * overloads end in bind, which can also be called on a view inflated elsewhere. bind looks up
 * every child before building anything, so an instance exists only when all six were found, which
 * is why each public field can be final and non-null.
 */
package com.lorroza.android.squarespaceapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.squarespaceapp.R;

public final class FragmentDialogBlogEditorOptBinding implements ViewBinding {
  /**
   * Private, and reached through getRoot, whose LinearLayout return type spares callers a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView body;

  @NonNull
  public final Button dismissButton;

  @NonNull
  public final ImageView heroImage;

  @NonNull
  public final Button optInButton;

  @NonNull
  public final Button optOutButton;

  @NonNull
  public final TextView title;

  private FragmentDialogBlogEditorOptBinding(@NonNull LinearLayout rootView,
      @NonNull TextView body, @NonNull Button dismissButton, @NonNull ImageView heroImage,
      @NonNull Button optInButton, @NonNull Button optOutButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.body = body;
    this.dismissButton = dismissButton;
    this.heroImage = heroImage;
    this.optInButton = optInButton;
    this.optOutButton = optOutButton;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  @SuppressWarnings("ConstantConditions")
  public static FragmentDialogBlogEditorOptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @SuppressWarnings("ConstantConditions")
  public static FragmentDialogBlogEditorOptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps root as the layout's own top view, since
    // LayoutInflater returns the parent instead when it attaches; the parent is still passed so
    // root gets matching layout params. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dialog_blog_editor_opt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @SuppressWarnings("ConstantConditions")
  public static FragmentDialogBlogEditorOptBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each failed check breaks out to the throw below, so the constructor runs only after all six
    // succeed. With body found but dismissButton absent, id still holds R.id.dismissButton at the
    // break, and that name is reported.
    missingId: {
      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.dismissButton;
      Button dismissButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      id = R.id.heroImage;
      ImageView heroImage = ViewBindings.findChildViewById(rootView, id);
      if (heroImage == null) {
        break missingId;
      }

      id = R.id.optInButton;
      Button optInButton = ViewBindings.findChildViewById(rootView, id);
      if (optInButton == null) {
        break missingId;
      }

      id = R.id.optOutButton;
      Button optOutButton = ViewBindings.findChildViewById(rootView, id);
      if (optOutButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top view is not a LinearLayout.
      return new FragmentDialogBlogEditorOptBinding((LinearLayout) rootView, body, dismissButton,
          heroImage, optInButton, optOutButton, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
