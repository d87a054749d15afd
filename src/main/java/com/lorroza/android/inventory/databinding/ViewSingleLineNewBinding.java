/*
 * Binds the new single-line layout: a ConstraintLayout Barrier, an end icon, and title and
 * subtitle TextViews. inflate attaches the layout's views to the caller's parent and binds on that
 * parent, which becomes the root. bind looks up all four children in turn. It throws on the first
 * one it cannot find, naming that id, so a binding never holds a null field.
 */
package com.lorroza.android.inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.inventory.R;

import java.util.Objects;

public final class ViewSingleLineNewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * A ConstraintLayout helper rather than a visible widget; it is still required, so bind throws
   * if its id is missing.
   */
  @NonNull
  public final Barrier endBarrier;

  @NonNull
  public final ImageView endIcon;

  @NonNull
  public final TextView singleLineSubtitle;

  @NonNull
  public final TextView singleLineTitle;

  private ViewSingleLineNewBinding(@NonNull View rootView, @NonNull Barrier endBarrier,
      @NonNull ImageView endIcon, @NonNull TextView singleLineSubtitle,
      @NonNull TextView singleLineTitle) {
    this.rootView = rootView;
    this.endBarrier = endBarrier;
    this.endIcon = endIcon;
    this.singleLineSubtitle = singleLineSubtitle;
    this.singleLineTitle = singleLineTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSingleLineNewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with the message "parent" before anything is inflated into it.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_single_line_new, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewSingleLineNewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Checked in the order barrier, icon, subtitle, title; the first null breaks out with id
    // naming that child, and the later lookups are skipped.
    missingId: {
      id = R.id.endBarrier;
      Barrier endBarrier = ViewBindings.findChildViewById(rootView, id);
      if (endBarrier == null) {
        break missingId;
      }

      id = R.id.endIcon;
      ImageView endIcon = ViewBindings.findChildViewById(rootView, id);
      if (endIcon == null) {
        break missingId;
      }

      id = R.id.singleLineSubtitle;
      TextView singleLineSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (singleLineSubtitle == null) {
        break missingId;
      }

      id = R.id.singleLineTitle;
      TextView singleLineTitle = ViewBindings.findChildViewById(rootView, id);
      if (singleLineTitle == null) {
        break missingId;
      }

      return new ViewSingleLineNewBinding(rootView, endBarrier, endIcon, singleLineSubtitle,
          singleLineTitle);
    }
    // For example, with the barrier and icon found but the subtitle missing, id is
    // R.id.singleLineSubtitle here, so the message names the subtitle even if the title is missing
    // too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
