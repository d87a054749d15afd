package com.lorroza.android.platform.activity

import android.content.Intent

/**
 * The arguments of one onActivityResult call.
 */
data class ActivityResult(
    val requestCode: Int,
    val resultCode: Int,
    val data: Intent?
)
