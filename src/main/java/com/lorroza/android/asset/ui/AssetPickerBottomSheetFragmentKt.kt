/*
 * Declares a file-private grid column count of three.
 */
package com.lorroza.android.asset.ui

private const val IMAGE_PICKER_SPAN_COUNT = 3
