/*
 * Groups wrapped comments under a collection id; Gson reads and writes this type through
 * BlogCommentsAdapter instead of reflection.
 */
package com.lorroza.android.squarespaceapp.datamodel

import com.google.gson.annotations.JsonAdapter
import com.lorroza.android.squarespaceapp.external.adapters.BlogCommentsAdapter

@JsonAdapter(BlogCommentsAdapter::class)
data class BlogComments(val collectionId: String, val comments: List<BlogCommentWrapper>)
