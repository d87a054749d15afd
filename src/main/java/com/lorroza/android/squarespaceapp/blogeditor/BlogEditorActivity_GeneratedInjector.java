/*
 * Declares the one method used to fill a BlogEditorActivity's injected members.
 */
package com.lorroza.android.squarespaceapp.blogeditor;

public interface BlogEditorActivity_GeneratedInjector {
  void injectBlogEditorActivity(BlogEditorActivity blogEditorActivity);
}
