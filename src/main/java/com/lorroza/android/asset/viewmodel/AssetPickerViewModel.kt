package com.lorroza.android.asset.viewmodel

/**
 * Selection caps: nine items by default, one for an asset drop.
 */
private const val DEFAULT_IMAGE_SELECTION_LIMIT = 9
private const val ASSET_DROP_SELECTION_LIMIT = 1
