/*
 * Form field name under which both uploaders send the file part.
 */
package com.lorroza.android.asset.util

internal const val DEFAULT_FORM_DATA_NAME = "upload"
