/*
 * Binds the ten required child views of the fragment_edit_organization_new layout to final public
 * fields under a ConstraintLayout root. These are an app bar layout, a toolbar, two divider views,
 * a loading layout, a progress bar, and caption-plus-TwoLineView pairs for categories and tags.
 * Both inflate overloads delegate to bind. bind looks each view up by ID in a fixed order and
 * either returns a fully populated instance or throws naming the first ID it could not find. The
 * private constructor keeps every instance on that checked path.
 */
package com.lorroza.android.inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.lorroza.android.inventory.R;
import com.lorroza.android.inventory.ui.view.TwoLineView;

public final class FragmentEditOrganizationNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Typed as plain View, so any view class carrying this ID satisfies bind. The same holds for
   * dividerTags.
   */
  @NonNull
  public final View dividerCategories;

  @NonNull
  public final View dividerTags;

  @NonNull
  public final FrameLayout loadingLayout;

  @NonNull
  public final TextView productCategoriesCaption;

  /**
   * Declared as the app's TwoLineView. If a view with this ID has a different class, the typed
   * lookup in bind fails with a ClassCastException instead of a missing-view error.
   */
  @NonNull
  public final TwoLineView productCategoriesLabel;

  @NonNull
  public final TextView productTagsCaption;

  @NonNull
  public final TwoLineView productTagsLabel;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Receives views bind has already checked for null. The constructor only stores them and does no
   * checking of its own.
   */
  private FragmentEditOrganizationNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull View dividerCategories,
      @NonNull View dividerTags, @NonNull FrameLayout loadingLayout,
      @NonNull TextView productCategoriesCaption, @NonNull TwoLineView productCategoriesLabel,
      @NonNull TextView productTagsCaption, @NonNull TwoLineView productTagsLabel,
      @NonNull ProgressBar progressBar, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.dividerCategories = dividerCategories;
    this.dividerTags = dividerTags;
    this.loadingLayout = loadingLayout;
    this.productCategoriesCaption = productCategoriesCaption;
    this.productCategoriesLabel = productCategoriesLabel;
    this.productTagsCaption = productTagsCaption;
    this.productTagsLabel = productTagsLabel;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditOrganizationNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, so the root gets no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditOrganizationNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when the caller asks to attach. With attachToRoot true,
    // LayoutInflater returns the parent rather than the new root, and bind must receive the new
    // root. Calling with attachToParent true and a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_edit_organization_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditOrganizationNewBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // The lookups follow the field declaration order. When several views are missing, the
      // exception reports the earliest in this sequence. If both appBarLayout and toolbar were
      // absent, appBarLayout is the one named.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.dividerCategories;
      View dividerCategories = ViewBindings.findChildViewById(rootView, id);
      if (dividerCategories == null) {
        break missingId;
      }

      id = R.id.dividerTags;
      View dividerTags = ViewBindings.findChildViewById(rootView, id);
      if (dividerTags == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      FrameLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.productCategoriesCaption;
      TextView productCategoriesCaption = ViewBindings.findChildViewById(rootView, id);
      if (productCategoriesCaption == null) {
        break missingId;
      }

      id = R.id.productCategoriesLabel;
      TwoLineView productCategoriesLabel = ViewBindings.findChildViewById(rootView, id);
      if (productCategoriesLabel == null) {
        break missingId;
      }

      id = R.id.productTagsCaption;
      TextView productTagsCaption = ViewBindings.findChildViewById(rootView, id);
      if (productTagsCaption == null) {
        break missingId;
      }

      id = R.id.productTagsLabel;
      TwoLineView productTagsLabel = ViewBindings.findChildViewById(rootView, id);
      if (productTagsLabel == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // By this point all ten lookups are non-null. The only remaining requirement is that the
      // root itself is a ConstraintLayout, or this cast throws.
      return new FragmentEditOrganizationNewBinding((ConstraintLayout) rootView, appBarLayout,
          dividerCategories, dividerTags, loadingLayout, productCategoriesCaption,
          productCategoriesLabel, productTagsCaption, productTagsLabel, progressBar, toolbar);
    }
    // id was left at the failed lookup by the break, so getResourceName turns that integer into a
    // readable resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
