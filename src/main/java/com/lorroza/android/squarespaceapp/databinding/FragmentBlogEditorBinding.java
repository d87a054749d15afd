/*
 * Wraps the blog editor layout so callers get typed, non-null references to its nineteen child
 * views instead of repeating id lookups. Callers either inflate the layout through one of the two
 * inflate methods, which both end in bind, or call bind directly on a view that already holds this
 * layout. bind resolves every id in a fixed order and builds an instance only once all nineteen
 * are found. The first missing id aborts with a NullPointerException that names it. An instance
 * keeps nothing but these final references, so it stays tied to the view tree it was built from.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.squarespaceapp.R;

/**
 * Immutable holder: every field is final and set once in the private constructor, so bind is the
 * only way to obtain an instance.
 */
public final class FragmentBlogEditorBinding implements ViewBinding {
  /**
   * bind casts the passed view to FrameLayout after all lookups succeed, so the layout's top view
   * must be a FrameLayout or bind throws ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView aiWriterCharCountText;

  @NonNull
  public final Button aiWriterSubmitButton;

  @NonNull
  public final ConstraintLayout aiWriterSubmitCharCountContainer;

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
   * Declared as plain View, so bind accepts any view class under this id, and callers get only
   * View methods unless they cast.
   */
  @NonNull
  public final View aiWriterToolbarPromptScrim;

  @NonNull
  public final RecyclerView aiWriterToolbarRecyclerView;

  @NonNull
  public final ConstraintLayout blockToolbar;

  @NonNull
  public final RecyclerView blockToolbarRecyclerView;

  @NonNull
  public final RecyclerView blocksRecyclerView;

  @NonNull
  public final ConstraintLayout blogPostContent;

  @NonNull
  public final TextView errorState;

  @NonNull
  public final ProgressBar loadingState;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final EditText title;

  /**
   * Private so that only bind, after checking every lookup, can build an instance; the arguments
   * are stored without checks because bind has already rejected nulls.
   */
  private FragmentBlogEditorBinding(@NonNull FrameLayout rootView,
      @NonNull TextView aiWriterCharCountText, @NonNull Button aiWriterSubmitButton,
      @NonNull ConstraintLayout aiWriterSubmitCharCountContainer,
      @NonNull ConstraintLayout aiWriterToolbar, @NonNull ImageView aiWriterToolbarIcon,
      @NonNull FrameLayout aiWriterToolbarIconContainer,
      @NonNull ProgressBar aiWriterToolbarLoadingIcon, @NonNull EditText aiWriterToolbarPrompt,
      @NonNull FrameLayout aiWriterToolbarPromptContainer,
      @NonNull View aiWriterToolbarPromptScrim,
      @NonNull RecyclerView aiWriterToolbarRecyclerView, @NonNull ConstraintLayout blockToolbar,
      @NonNull RecyclerView blockToolbarRecyclerView, @NonNull RecyclerView blocksRecyclerView,
      @NonNull ConstraintLayout blogPostContent, @NonNull TextView errorState,
      @NonNull ProgressBar loadingState, @NonNull NestedScrollView scrollView,
      @NonNull EditText title) {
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
    this.blockToolbar = blockToolbar;
    this.blockToolbarRecyclerView = blockToolbarRecyclerView;
    this.blocksRecyclerView = blocksRecyclerView;
    this.blogPostContent = blogPostContent;
    this.errorState = errorState;
    this.loadingState = loadingState;
    this.scrollView = scrollView;
    this.title = title;
  }

  /**
   * Returns the FrameLayout that bind cast at construction, typed more narrowly than the
   * interface's View so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater ignores the layout_ attributes on the root; callers
   * that later add the root to a container get that container's default params.
   */
  @NonNull
  public static FragmentBlogEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, it supplies the layout params for the root even when attachToParent is
   * false.
   */
  @NonNull
  public static FragmentBlogEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because LayoutInflater returns the parent instead of the
    // inflated view when it attaches; inflating detached keeps root as the layout's own top view,
    // which bind then casts.
    View root = inflater.inflate(R.layout.fragment_blog_editor, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it unchecked; parent
    // null with true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs the same id checks as a direct bind call, so a layout missing a required view fails
    // here, after it has already been attached if requested.
    return bind(root);
  }

  /**
   * Only looks views up and never changes the tree, so it can be applied to any view that already
   * holds this layout.
   */
  @NonNull
  public static FragmentBlogEditorBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    // Labeled block: each failed lookup breaks out to the error path below, and reaching the
    // return inside means all nineteen views were found.
    missingId: {
      id = R.id.aiWriterCharCountText;
      // The result is typed by this assignment, so a view of another class under this id throws
      // ClassCastException here instead of being reported as missing.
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

      id = R.id.aiWriterToolbar;
      ConstraintLayout aiWriterToolbar = ViewBindings.findChildViewById(rootView, id);
      if (aiWriterToolbar == null) {
        break missingId;
      }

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
      RecyclerView aiWriterToolbarRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (aiWriterToolbarRecyclerView == null) {
        break missingId;
      }

      // Lookups run in this fixed order and stop at the first failure, so if both blockToolbar and
      // title are absent, only blockToolbar is reported.
      id = R.id.blockToolbar;
      ConstraintLayout blockToolbar = ViewBindings.findChildViewById(rootView, id);
      if (blockToolbar == null) {
        break missingId;
      }

      id = R.id.blockToolbarRecyclerView;
      RecyclerView blockToolbarRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (blockToolbarRecyclerView == null) {
        break missingId;
      }

      id = R.id.blocksRecyclerView;
      RecyclerView blocksRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (blocksRecyclerView == null) {
        break missingId;
      }

      id = R.id.blogPostContent;
      ConstraintLayout blogPostContent = ViewBindings.findChildViewById(rootView, id);
      if (blogPostContent == null) {
        break missingId;
      }

      id = R.id.errorState;
      TextView errorState = ViewBindings.findChildViewById(rootView, id);
      if (errorState == null) {
        break missingId;
      }

      id = R.id.loadingState;
      ProgressBar loadingState = ViewBindings.findChildViewById(rootView, id);
      if (loadingState == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title;
      EditText title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Argument order must match the constructor, because several parameters share a type (four
      // ConstraintLayouts, three RecyclerViews, two EditTexts) and a swap would still compile.
      return new FragmentBlogEditorBinding((FrameLayout) rootView, aiWriterCharCountText,
          aiWriterSubmitButton, aiWriterSubmitCharCountContainer, aiWriterToolbar,
          aiWriterToolbarIcon, aiWriterToolbarIconContainer, aiWriterToolbarLoadingIcon,
          aiWriterToolbarPrompt, aiWriterToolbarPromptContainer, aiWriterToolbarPromptScrim,
          aiWriterToolbarRecyclerView, blockToolbar, blockToolbarRecyclerView, blocksRecyclerView,
          blogPostContent, errorState, loadingState, scrollView, title);
    }
    // Reached only through a break; getResourceName turns the id into its full resource name for
    // the message, and throws Resources.NotFoundException instead if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, at bind time, means no caller ever holds a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
