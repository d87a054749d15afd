package com.lorroza.android.squarespaceapp.ui.fragments

private const val SEARCH_RESULTS_ALPHA_ANIM_DURATION = 500L
/**
 * Queries shorter than three characters don't search. The clear threshold is one lower.
 */
private const val PERFORM_SEARCH_MIN_CHAR_COUNT = 3
private const val CLEAR_SEARCH_CHAR_COUNT = 2

private const val CLOSE_SEARCH_SCREEN_DELAY = 50L
