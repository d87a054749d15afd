/*
 * Declares one injection method taking a BlogManagerFragment to fill.
 */
package com.lorroza.android.squarespaceapp.ui.fragments;

public interface BlogManagerFragment_GeneratedInjector {
  void injectBlogManagerFragment(BlogManagerFragment blogManagerFragment);
}
