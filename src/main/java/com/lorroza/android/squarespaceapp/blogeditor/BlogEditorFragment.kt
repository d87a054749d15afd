package com.lorroza.android.squarespaceapp.blogeditor

private const val ARG_BLOG_ID = "arg_blogEditor_blogId"
private const val ARG_POST_ID = "arg_blogEditor_postId"
private const val ARG_IS_WIP = "arg_blogEditor_isWip"
/**
 * Debounce window for cursor-position updates; moves within it collapse into one.
 */
private const val TEXT_CURSOR_POSITION_DEBOUNCE = 100L
