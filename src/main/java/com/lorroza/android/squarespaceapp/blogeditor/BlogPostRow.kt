/*
 * Layout row whose columns default to a single default column.
 */
package com.lorroza.android.squarespaceapp.blogeditor

data class BlogPostRow(
    val columns: List<BlogPostColumn> = listOf(BlogPostColumn())
)
