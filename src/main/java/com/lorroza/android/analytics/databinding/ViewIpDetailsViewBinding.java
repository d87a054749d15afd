/*
 * Binds a layout whose one required child is a RecyclerView with id log_list, inflated straight
 * into a parent the caller supplies, which then serves as the binding's root.
 */
package com.lorroza.android.analytics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.analytics.R;

import java.util.Objects;

public final class ViewIpDetailsViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView logList;

  private ViewIpDetailsViewBinding(@NonNull View rootView, @NonNull RecyclerView logList) {
    this.rootView = rootView;
    this.logList = logList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIpDetailsViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here, since the layout's views are attached to parent and parent is what
    // bind receives.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_ip_details_view, parent);
    // getRoot therefore returns parent, not a view created by the inflater.
    return bind(parent);
  }

  @NonNull
  public static ViewIpDetailsViewBinding bind(@NonNull View rootView) {
    // The first missing child breaks out of the block; id then names that view.
    int id;
    missingId: {
      id = R.id.log_list;
      RecyclerView logList = ViewBindings.findChildViewById(rootView, id);
      if (logList == null) {
        break missingId;
      }

      return new ViewIpDetailsViewBinding(rootView, logList);
    }
    // Reached only when log_list is absent, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
