package com.lorroza.android.squarespaceapp.blogeditor

/**
 * File-private, so only this file can use this prompt constant.
 */
private const val EMPTY_PROMPT = ""
