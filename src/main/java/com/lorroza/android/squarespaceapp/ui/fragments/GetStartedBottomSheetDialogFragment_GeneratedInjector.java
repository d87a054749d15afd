/*
 * Declares one method that injects a GetStartedBottomSheetDialogFragment's dependencies, taking
 * the fragment.
 */
package com.lorroza.android.squarespaceapp.ui.fragments;

public interface GetStartedBottomSheetDialogFragment_GeneratedInjector {
  void injectGetStartedBottomSheetDialogFragment(
      GetStartedBottomSheetDialogFragment getStartedBottomSheetDialogFragment);
}
