/*
 * Declares the one method used to fill a BlogEditorFragment's injected members.
 */
package com.lorroza.android.squarespaceapp.blogeditor;

public interface BlogEditorFragment_GeneratedInjector {
  void injectBlogEditorFragment(BlogEditorFragment blogEditorFragment);
}
