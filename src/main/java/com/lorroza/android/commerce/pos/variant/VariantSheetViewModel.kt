package com.lorroza.android.commerce.pos.variant

/**
 * Edit mode depends only on whether a sku was supplied.
 */
private fun isEditMode(sku: String?): Boolean = sku != null
