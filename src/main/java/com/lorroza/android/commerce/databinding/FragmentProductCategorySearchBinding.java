/*
 * Wraps the inflated category search layout, rooted in a FrameLayout, with typed fields for the
 * list, the empty-state views and a progress view. inflate creates the tree and passes its root to
 * bind. bind looks up four ids, reuses the root itself as categoryListContainer, and throws naming
 * the first missing id. So categoryListContainer and getRoot always return the same view.
 */
package com.lorroza.android.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.commerce.R;
import com.lorroza.android.commerce.common.ui.view.ProgressView;

public final class FragmentProductCategorySearchBinding implements ViewBinding {
  /**
   * The same object as categoryListContainer, since bind passes the root into both parameters.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView categoryList;

  /**
   * Never looked up by id; it is the root view cast to FrameLayout, so it cannot be reported as
   * missing.
   */
  @NonNull
  public final FrameLayout categoryListContainer;

  @NonNull
  public final FrameLayout emptyListContainer;

  @NonNull
  public final TextView emptyListMessage;

  @NonNull
  public final ProgressView progressContainer;

  private FragmentProductCategorySearchBinding(@NonNull FrameLayout rootView,
      @NonNull ListView categoryList, @NonNull FrameLayout categoryListContainer,
      @NonNull FrameLayout emptyListContainer, @NonNull TextView emptyListMessage,
      @NonNull ProgressView progressContainer) {
    this.rootView = rootView;
    this.categoryList = categoryList;
    this.categoryListContainer = categoryListContainer;
    this.emptyListContainer = emptyListContainer;
    this.emptyListMessage = emptyListMessage;
    this.progressContainer = progressContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductCategorySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductCategorySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here so the inflater returns the layout root for bind; a non-null parent only
    // provides layout params.
    View root = inflater.inflate(R.layout.fragment_product_category_search, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductCategorySearchBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      // The layout id category_list becomes the camel-cased field categoryList; progress_container
      // below maps the same way.
      id = R.id.category_list;
      ListView categoryList = ViewBindings.findChildViewById(rootView, id);
      if (categoryList == null) {
        break missingId;
      }

      // This cast happens after only one lookup, so a root that is not a FrameLayout throws
      // ClassCastException here, before the remaining ids are checked.
      FrameLayout categoryListContainer = (FrameLayout) rootView;

      id = R.id.emptyListContainer;
      FrameLayout emptyListContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyListContainer == null) {
        break missingId;
      }

      id = R.id.emptyListMessage;
      TextView emptyListMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyListMessage == null) {
        break missingId;
      }

      // id is still updated before this lookup so a break reports progress_container by name.
      id = R.id.progress_container;
      ProgressView progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      return new FragmentProductCategorySearchBinding((FrameLayout) rootView, categoryList,
          categoryListContainer, emptyListContainer, emptyListMessage, progressContainer);
    }
    // Reached only by a break; id then holds the last id tried, which is the one not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
