/*
 * Layout column holding optional blocks or nested rows, with a span that defaults to 12.
 */
package com.lorroza.android.squarespaceapp.blogeditor

data class BlogPostColumn(
    val blocks: List<Block>? = null,
    val rows: List<BlogPostRow>? = null,
    val span: Int = 12
)
