/*
 * Binds the item_add_collection layout, whose ConstraintLayout root is also the
 * addCollectionContainer view, plus two required children, a spacer and a text view. inflate
 * inflates the layout and calls bind; bind takes the container by casting the root, then looks up
 * the two children in order and throws a NullPointerException naming the first missing id.
 */
package com.lorroza.android.squarespaceapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.squarespaceapp.R;

public final class ItemAddCollectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as the root returned by getRoot, because bind takes it from rootView
   * instead of looking it up.
   */
  @NonNull
  public final ConstraintLayout addCollectionContainer;

  @NonNull
  public final View addCollectionStartSpacer;

  @NonNull
  public final TextView addCollectionText;

  private ItemAddCollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addCollectionContainer, @NonNull View addCollectionStartSpacer,
      @NonNull TextView addCollectionText) {
    this.rootView = rootView;
    this.addCollectionContainer = addCollectionContainer;
    this.addCollectionStartSpacer = addCollectionStartSpacer;
    this.addCollectionText = addCollectionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens through addView below rather than the inflater, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_add_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddCollectionBinding bind(@NonNull View rootView) {
    // The container id belongs to the root itself, so the container is obtained by casting
    // rootView; this cast runs before any lookup, so a non-ConstraintLayout root fails before a
    // missing child is reported.
    ConstraintLayout addCollectionContainer = (ConstraintLayout) rootView;

    int id;
    // id holds the id being looked up, so after a break it identifies the missing child, for
    // example R.id.addCollectionText if only the text view is absent.
    missingId: {
      id = R.id.addCollectionStartSpacer;
      View addCollectionStartSpacer = ViewBindings.findChildViewById(rootView, id);
      if (addCollectionStartSpacer == null) {
        break missingId;
      }

      id = R.id.addCollectionText;
      TextView addCollectionText = ViewBindings.findChildViewById(rootView, id);
      if (addCollectionText == null) {
        break missingId;
      }

      return new ItemAddCollectionBinding((ConstraintLayout) rootView, addCollectionContainer,
          addCollectionStartSpacer, addCollectionText);
    }
    // Only the spacer and text lookups can reach here; the container never can, since it is not
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
