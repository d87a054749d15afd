/*
 * Binds the onboarding landing layout: a FrameLayout root holding one OnboardingView under the id
 * libOnboardingView. inflate loads the layout and delegates to bind. bind finds that view below
 * the root and throws a NullPointerException naming its id if the view is absent.
 */
package com.lorroza.android.squarespaceapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.onboarding.views.OnboardingView;
import com.lorroza.android.squarespaceapp.R;

public final class OnboardingFragmentLandingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final OnboardingView libOnboardingView;

  private OnboardingFragmentLandingBinding(@NonNull FrameLayout rootView,
      @NonNull OnboardingView libOnboardingView) {
    this.rootView = rootView;
    this.libOnboardingView = libOnboardingView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingFragmentLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingFragmentLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters, while attachToRoot false keeps the FrameLayout as the
    // returned view. Asking to attach with a null parent fails at addView.
    View root = inflater.inflate(R.layout.onboarding_fragment_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingFragmentLandingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view to report it.
    int id;
    missingId: {
      id = R.id.libOnboardingView;
      // findChildViewById returns its match typed by inference. A view under this id that is not
      // an OnboardingView therefore fails with ClassCastException at this assignment.
      OnboardingView libOnboardingView = ViewBindings.findChildViewById(rootView, id);
      if (libOnboardingView == null) {
        break missingId;
      }

      return new OnboardingFragmentLandingBinding((FrameLayout) rootView, libOnboardingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
