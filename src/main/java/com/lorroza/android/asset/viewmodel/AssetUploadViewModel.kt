package com.lorroza.android.asset.viewmodel

/**
 * Progress percent on a 0 to 100 scale, the same value as the 98 threshold in updateProgressStep.
 */
private const val MAX_CANCEL_UPLOAD_PROGRESS = 98
