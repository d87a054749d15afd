/*
 * Gives typed access to the views of the fragment_ai_writer_bottomsheet layout: the prompt area,
 * the toolbar icons, the submit controls and a recycler. inflate builds the layout and passes its
 * root to bind. bind looks up ten children by id in a fixed order, then calls the private
 * constructor with all of them. The root itself fills two fields, rootView and aiWriterToolbar. If
 * any lookup returns null, bind stops and throws a NullPointerException carrying the resource name
 * of that id, so it never returns a partly filled binding.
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
 * Binding class for the fragment_ai_writer_bottomsheet layout.
 */
public final class FragmentAiWriterBottomsheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView aiWriterCharCountText;

  @NonNull
  public final Button aiWriterSubmitButton;

  @NonNull
  public final ConstraintLayout aiWriterSubmitCharCountContainer;

  /**
   * This is the same object as rootView; bind fills it by casting the root, with no id lookup.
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
   * It is typed as a plain View, so any view class under this id is accepted.
   */
  @NonNull
  public final View aiWriterToolbarPromptScrim;

  @NonNull
  public final RecyclerView aiWriterToolbarRecyclerView;

  private FragmentAiWriterBottomsheetBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull TextView aiWriterCharCountText,
      @NonNull Button aiWriterSubmitButton,
      @NonNull ConstraintLayout aiWriterSubmitCharCountContainer,
      @NonNull ConstraintLayout aiWriterToolbar,
      @NonNull ImageView aiWriterToolbarIcon,
      @NonNull FrameLayout aiWriterToolbarIconContainer,
      @NonNull ProgressBar aiWriterToolbarLoadingIcon,
      @NonNull EditText aiWriterToolbarPrompt,
      @NonNull FrameLayout aiWriterToolbarPromptContainer,
      @NonNull View aiWriterToolbarPromptScrim,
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiWriterBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiWriterBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater create layout params for that
    // parent; the root is added below only when attachToParent is true, and a null parent then
    // throws.
    View root = inflater.inflate(R.layout.fragment_ai_writer_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiWriterBottomsheetBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in declaration order and stop at the first null, so later ids are never
      // checked once one is missing.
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
      // A view under an id that is not of the declared class fails with ClassCastException at the
      // assignment, not with the missing-view exception.
      ConstraintLayout aiWriterSubmitCharCountContainer = ViewBindings.findChildViewById(rootView, id);
      if (aiWriterSubmitCharCountContainer == null) {
        break missingId;
      }

      // The toolbar is the root itself, so this step needs no lookup and has no missing-view path;
      // a root that is not a ConstraintLayout throws ClassCastException here, before the remaining
      // lookups.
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
      // The recycler is the last child checked, so reaching the constructor means all ten lookups
      // succeeded.
      RecyclerView aiWriterToolbarRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (aiWriterToolbarRecyclerView == null) {
        break missingId;
      }

      // The root was already cast once above, so this second cast cannot fail.
      return new FragmentAiWriterBottomsheetBinding((ConstraintLayout) rootView, aiWriterCharCountText,
          aiWriterSubmitButton, aiWriterSubmitCharCountContainer, aiWriterToolbar, aiWriterToolbarIcon,
          aiWriterToolbarIconContainer, aiWriterToolbarLoadingIcon, aiWriterToolbarPrompt,
          aiWriterToolbarPromptContainer, aiWriterToolbarPromptScrim, aiWriterToolbarRecyclerView);
    }
    // id holds whichever id was assigned last before the break, so the message gives the full
    // resource name of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
