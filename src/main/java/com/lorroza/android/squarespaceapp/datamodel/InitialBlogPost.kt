/*
 * Starting values for a post; states are integers, title defaults empty.
 */
package com.lorroza.android.squarespaceapp.datamodel

data class InitialBlogPost (
        val authorId: String,
        val workflowState: Int,
        val commentState: Int,
        val title: String = ""
)
