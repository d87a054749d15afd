/*
 * Declares the method through which a BlogCommentsActivity receives its injected dependencies.
 */
package com.lorroza.android.squarespaceapp.ui.activities;

public interface BlogCommentsActivity_GeneratedInjector {
  void injectBlogCommentsActivity(BlogCommentsActivity blogCommentsActivity);
}
