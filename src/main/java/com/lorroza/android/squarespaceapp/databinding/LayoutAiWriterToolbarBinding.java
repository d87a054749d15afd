/*
 * Wraps an inflated layout_ai_writer_toolbar view and gives typed access to its ConstraintLayout
 * root and ten descendants: a prompt EditText, a submit Button, a character count TextView, an
 * icon ImageView, a loading ProgressBar, a RecyclerView, a plain scrim View and three container
 * layouts. Both inflate overloads create the view unattached, optionally add it to a parent, and
 * hand it to bind. bind looks up the ten children one by one and builds the instance only when all
 * are found. aiWriterToolbar is the root itself, so it and getRoot return the same object.
 */
package com.lorroza.android.squarespaceapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.squarespaceapp.R;

/**
 * A view binding class for the layout_ai_writer_toolbar.xml layout file.
 */
public final class LayoutAiWriterToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView aiWriterCharCountText;

  @NonNull
  public final Button aiWriterSubmitButton;

  @NonNull
  public final ConstraintLayout aiWriterSubmitCharCountContainer;

  /**
   * Same object as rootView, since bind passes the cast root for both; a change made through one
   * shows through the other.
   */
  @NonNull
  public final ConstraintLayout aiWriterToolbar;

  @NonNull
  public final ImageView aiWriterToolbarIcon;

  @NonNull
  public final FrameLayout aiWriterToolbarIconContainer;

  @NonNull
  public final ProgressBar aiWriterToolbarLoadingIcon;

  @NonNull
  public final EditText aiWriterToolbarPrompt;

  @NonNull
  public final FrameLayout aiWriterToolbarPromptContainer;

  /**
   * Typed as plain View, so bind accepts any view class carrying this id; callers that need a
   * subtype must cast it themselves.
   */
  @NonNull
  public final View aiWriterToolbarPromptScrim;

  @NonNull
  public final RecyclerView aiWriterToolbarRecyclerView;

  private LayoutAiWriterToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView aiWriterCharCountText, @NonNull Button aiWriterSubmitButton,
      @NonNull ConstraintLayout aiWriterSubmitCharCountContainer,
      @NonNull ConstraintLayout aiWriterToolbar, @NonNull ImageView aiWriterToolbarIcon,
      @NonNull FrameLayout aiWriterToolbarIconContainer,
      @NonNull ProgressBar aiWriterToolbarLoadingIcon, @NonNull EditText aiWriterToolbarPrompt,
      @NonNull FrameLayout aiWriterToolbarPromptContainer, @NonNull View aiWriterToolbarPromptScrim,
      @NonNull RecyclerView aiWriterToolbarRecyclerView) {
    this.rootView = rootView;
    this.aiWriterCharCountText = aiWriterCharCountText;
    this.aiWriterSubmitButton = aiWriterSubmitButton;
    this.aiWriterSubmitCharCountContainer = aiWriterSubmitCharCountContainer;
    this.aiWriterToolbar = aiWriterToolbar;
    this.aiWriterToolbarIcon = aiWriterToolbarIcon;
    this.aiWriterToolbarIconContainer = aiWriterToolbarIconContainer;
    this.aiWriterToolbarLoadingIcon = aiWriterToolbarLoadingIcon;
    this.aiWriterToolbarPrompt = aiWriterToolbarPrompt;
    this.aiWriterToolbarPromptContainer = aiWriterToolbarPromptContainer;
    this.aiWriterToolbarPromptScrim = aiWriterToolbarPromptScrim;
    this.aiWriterToolbarRecyclerView = aiWriterToolbarRecyclerView;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAiWriterToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAiWriterToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. The add is deferred to the check below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_ai_writer_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAiWriterToolbarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // With ten lookups, a layout missing both aiWriterSubmitButton and aiWriterToolbarRecyclerView
    // reports only aiWriterSubmitButton; once that is added, binding again reports the next one.
    missingId: {
      id = R.id.aiWriterCharCountText;
      TextView aiWriterCharCountText = ViewBindings.findChildViewById(rootView, id);
      if (aiWriterCharCountText == null) {
        break missingId;
      }

      id = R.id.aiWriterSubmitButton;
      Button aiWriterSubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (aiWriterSubmitButton == null) {
        break missingId;
      }

      id = R.id.aiWriterSubmitCharCountContainer;
      ConstraintLayout aiWriterSubmitCharCountContainer = ViewBindings.findChildViewById(rootView, id);
      if (aiWriterSubmitCharCountContainer == null) {
        break missingId;
      }

      // The root is taken by cast, not by lookup, because it is the toolbar itself. No id is
      // assigned here, so a cast failure throws ClassCastException instead of the missing-view
      // error.
      ConstraintLayout aiWriterToolbar = (ConstraintLayout) rootView;

      id = R.id.aiWriterToolbarIcon;
      ImageView aiWriterToolbarIcon = ViewBindings.findChildViewById(rootView, id);
      if (aiWriterToolbarIcon == null) {
        break missingId;
      }

      id = R.id.aiWriterToolbarIconContainer;
      FrameLayout aiWriterToolbarIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (aiWriterToolbarIconContainer == null) {
        break missingId;
      }

      id = R.id.aiWriterToolbarLoadingIcon;
      ProgressBar aiWriterToolbarLoadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (aiWriterToolbarLoadingIcon == null) {
        break missingId;
      }

      id = R.id.aiWriterToolbarPrompt;
      EditText aiWriterToolbarPrompt = ViewBindings.findChildViewById(rootView, id);
      if (aiWriterToolbarPrompt == null) {
        break missingId;
      }

      id = R.id.aiWriterToolbarPromptContainer;
      FrameLayout aiWriterToolbarPromptContainer = ViewBindings.findChildViewById(rootView, id);
      if (aiWriterToolbarPromptContainer == null) {
        break missingId;
      }

      id = R.id.aiWriterToolbarPromptScrim;
      View aiWriterToolbarPromptScrim = ViewBindings.findChildViewById(rootView, id);
      if (aiWriterToolbarPromptScrim == null) {
        break missingId;
      }

      id = R.id.aiWriterToolbarRecyclerView;
      // This only finds the RecyclerView; no adapter or layout manager is set on it here.
      RecyclerView aiWriterToolbarRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (aiWriterToolbarRecyclerView == null) {
        break missingId;
      }

      // All ten lookups succeeded. The root is cast again for the private field, and the same
      // object is also passed as aiWriterToolbar.
      return new LayoutAiWriterToolbarBinding((ConstraintLayout) rootView, aiWriterCharCountText,
          aiWriterSubmitButton, aiWriterSubmitCharCountContainer, aiWriterToolbar,
          aiWriterToolbarIcon, aiWriterToolbarIconContainer, aiWriterToolbarLoadingIcon,
          aiWriterToolbarPrompt, aiWriterToolbarPromptContainer, aiWriterToolbarPromptScrim,
          aiWriterToolbarRecyclerView);
    }
    // getResourceName gives a name of the form package:id/entry for the id left by the failed
    // lookup. The missing view is reported through a NullPointerException carrying that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
