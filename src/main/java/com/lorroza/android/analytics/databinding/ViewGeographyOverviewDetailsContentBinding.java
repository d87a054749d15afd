/*
 * Binds a content layout whose root is a LinearLayout holding a TableView. inflate inflates
 * without attaching, optionally adds the root to the given parent, and passes the root to bind.
 * bind exposes the root twice, through getRoot and as geographyDetailsLayout, and requires a table
 * child.
 */
package com.lorroza.android.analytics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.ui.views.bar.TableView;

public final class ViewGeographyOverviewDetailsContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout geographyDetailsLayout;

  @NonNull
  public final TableView table;

  private ViewGeographyOverviewDetailsContentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout geographyDetailsLayout, @NonNull TableView table) {
    this.rootView = rootView;
    this.geographyDetailsLayout = geographyDetailsLayout;
    this.table = table;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGeographyOverviewDetailsContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGeographyOverviewDetailsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_geography_overview_details_content, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGeographyOverviewDetailsContentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its ID.
    int id;
    missingId: {
      // This cast runs before any ID lookup, so a root that is not a LinearLayout fails with a
      // ClassCastException rather than the missing-view error; the same object later becomes
      // rootView too.
      LinearLayout geographyDetailsLayout = (LinearLayout) rootView;

      // table is the only ID checked, so it is the only ID the error message can name.
      id = R.id.table;
      TableView table = ViewBindings.findChildViewById(rootView, id);
      if (table == null) {
        break missingId;
      }

      return new ViewGeographyOverviewDetailsContentBinding((LinearLayout) rootView,
          geographyDetailsLayout, table);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
