/*
 * Gson-mapped post layout. The JSON field "columns" maps to columnCount, which defaults to 12, and
 * rows default to one row holding one default column.
 */
package com.lorroza.android.squarespaceapp.blogeditor

import com.google.gson.annotations.SerializedName

data class BlogPostLayout(
    @SerializedName("columns")
    val columnCount: Int = DEFAULT_COLUMN_COUNT,
    val rows: List<BlogPostRow> = listOf(BlogPostRow()),
    val legacyPromotedLayout: Boolean = true
) {
    companion object {
        const val DEFAULT_COLUMN_COUNT = 12
    }
}
