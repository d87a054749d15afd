/*
 * Blog settings with defaults: an empty call gives an enabled, unprotected blog titled Blog.
 */
package com.lorroza.android.squarespaceapp.datamodel

data class BlogRequest(
  val title: String = "Blog",
  val navigationTitle: String = "Blog",
  val description: String = "",
  val enabled: Boolean = true,
  val isPasswordProtected: Boolean = false,
  val urlId: String = "blog"

)
