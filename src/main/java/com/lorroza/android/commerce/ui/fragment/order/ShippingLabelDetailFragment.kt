package com.lorroza.android.commerce.ui.fragment.order

/**
 * File name parts for a label; the .pdf suffix pairs with MIME_TYPE_PDF.
 */
private const val LABEL_FILE_PREFIX = "label"
private const val LABEL_FILE_SUFFIX = ".pdf"

private const val MIME_TYPE_PDF = "application/pdf"
