/*
 * Declares a single method that injects a BlogEditorOptInDialogFragment's dependencies.
 */
package com.lorroza.android.squarespaceapp.ui.fragments;

public interface BlogEditorOptInDialogFragment_GeneratedInjector {
  void injectBlogEditorOptInDialogFragment(BlogEditorOptInDialogFragment blogEditorOptInDialogFragment);
}
