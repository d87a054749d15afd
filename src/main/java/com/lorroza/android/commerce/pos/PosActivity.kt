package com.lorroza.android.commerce.pos

/**
 * Request codes must stay distinct so each returned result can be told apart.
 */
const val AUTOCOMPLETE_REQUEST_CODE = 10014
private const val REQUEST_CODE_PERMISSIONS = 10
const val TAXES_CONFIG_REQUEST_CODE = 2000
