package com.lorroza.android.squarespaceapp.viewmodel.editor

/**
 * Highest progress value meant to be shown, one below 100.
 */
private const val MAX_VISIBLE_PROGRESS = 99
