/*
 * Binds a WorkManager request to the tag used as its unique-work name.
 */
package com.lorroza.android.work

import androidx.work.WorkRequest

data class TaggedWork constructor(val tag: String, val request: WorkRequest)
